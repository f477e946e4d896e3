// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ApiDefinition {
    public interface ApiOptions {
        interface ClientOptions extends ApiOptions {
        }
    }

    public interface ClientBuilder<C, O> {
        C create(Context context, Looper mainLooper, ClientSettings clientSettings, O clientOptions, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener);

        int getMinApkVersion();
    }
}
