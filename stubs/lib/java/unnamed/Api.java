// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class Api<O> {
    private final String name;
    private final ClientBuilder builder;
    private final ClientKey<?> clientKey;
    public Api(String name, ClientBuilder builder, ClientKey<?> clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }
    public static class ApiOptions {
        public interface Optional {
        }
    }
    public interface ApiResult {
    }
    public interface Client {
    }
    public interface ClientBuilder {
        int getPriority();
        Client createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener);
    }
    public static class ClientKey<C extends Client> {
    }
}
