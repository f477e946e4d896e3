// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;

import com.google.android.gms.fitness.result.DataSourcesResult;

public class ListenerBase {
    public abstract static class Stub extends Binder {
        public abstract void onResult(DataSourcesResult result);

        public interface Callback {
        }
    }
}
