// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface qf extends IInterface {
    abstract class If extends Binder implements qf {
        /**
         * A binder from another process gives null here, since only the local interface is cast,
         * where an AIDL-generated stub returns a proxy.
         */
        public static qf ˋ(IBinder binder) {
            return binder == null ? null : (qf) binder.queryLocalInterface("com.google.android.gms.search.internal.ISearchAuthService");
        }
    }
}
