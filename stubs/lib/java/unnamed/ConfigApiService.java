// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ConfigApiService extends IInterface {
    abstract class Stub {
        public static ConfigApiService asInterface(IBinder binder) {
            // Gives null for a remote binder, where a generated AIDL stub returns a proxy.
            return binder == null ? null : (ConfigApiService) binder.queryLocalInterface("unnamed.ConfigApiService");
        }
    }
}
