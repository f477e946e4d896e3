// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;

import com.google.android.gms.common.api.Status;

public class SensorsCallbacks {
    public abstract static class Stub extends Binder {
        public abstract void onResult(Status status);

        public interface Callback {
        }
    }
}
