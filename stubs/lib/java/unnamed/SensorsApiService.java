// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface SensorsApiService extends IInterface {
    abstract class Stub {
        public static SensorsApiService asInterface(IBinder binder) {
            // A remote binder gives null here, not the AIDL proxy.
            return binder == null ? null : (SensorsApiService) binder.queryLocalInterface("unnamed.SensorsApiService");
        }
    }
}
