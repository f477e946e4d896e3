// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface BootstrapService extends IInterface {
    final class Stub {
        public static BootstrapService asInterface(IBinder binder) {
            // Gives null for a remote binder, where a generated AIDL stub returns a proxy.
            return binder == null ? null : (BootstrapService) binder.queryLocalInterface("com.google.android.gms.nearby.bootstrap.internal.INearbyBootstrapService");
        }
    }
}
