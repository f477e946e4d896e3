// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface AccountStatusService extends IInterface {
    class AccountStatusServiceStub {
        public static AccountStatusService asInterface(IBinder binder) {
            return null;
        }
    }
}
