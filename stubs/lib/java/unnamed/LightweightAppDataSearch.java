// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface LightweightAppDataSearch extends IInterface {
    class Stub {
        public static LightweightAppDataSearch asInterface(IBinder binder) {
            // This is always null, even for a live binder, while an AIDL stub returns a usable
            // interface.
            return null;
        }
    }
}
