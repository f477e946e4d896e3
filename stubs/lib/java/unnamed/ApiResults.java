// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ApiResults<O> {
    private final String name;
    private final ClientBuilder<?, O> builder;
    private final ClientKey<?> key;

    public <C extends ApiResult> ApiResults(String name, ClientBuilder<C, O> builder, ClientKey<C> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public interface ApiResult {
    }

    public interface ClientBuilder<C extends ApiResult, O> {
        int getPriority();

        C buildClient(Context context, Looper looper, ClientSettings settings, O options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }

    public static class ClientKey<C extends ApiResult> {
    }

    public interface ApiOptions {
        interface ClientOptions extends ApiOptions {
        }

        interface NotRequiredOptions extends ApiOptions {
        }
    }

    public interface Options {
        interface ClientOptions extends Options {
        }
    }
}
