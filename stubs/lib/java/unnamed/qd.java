// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface qd extends IInterface {
    void ˏ(SafetyNetCallbacks callbacks, byte[] bytes) throws RemoteException;

    abstract class u2cb extends Binder implements qd {
        /**
         * A binder from another process gives null in this stub, since it only casts the local
         * interface, where an AIDL-generated stub would return a proxy.
         */
        public static qd ˊ(IBinder binder) {
            return binder == null ? null : (qd) binder.queryLocalInterface("com.google.android.gms.safetynet.internal.ISafetyNetService");
        }
    }
}
