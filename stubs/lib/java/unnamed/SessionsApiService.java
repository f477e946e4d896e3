// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface SessionsApiService extends IInterface {
    abstract class Stub {
        /**
         * A binder from another process gives null in this stub, because it only casts the local
         * interface, unlike an AIDL-generated stub, which wraps such a binder in a proxy.
         */
        public static SessionsApiService asInterface(IBinder binder) {
            return binder == null ? null : (SessionsApiService) binder.queryLocalInterface("unnamed.SessionsApiService");
        }
    }
}
