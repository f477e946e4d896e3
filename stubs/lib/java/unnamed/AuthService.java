// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface AuthService extends IInterface {
    class AuthServiceStub {
        public static AuthService asInterface(IBinder binder) {
            // Always null, unlike a generated AIDL stub.
            return null;
        }
    }
}
