// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface HistoryApiService extends IInterface {
    abstract class Stub {
        public static HistoryApiService asInterface(IBinder binder) {
            return binder == null ? null : (HistoryApiService) binder.queryLocalInterface("unnamed.HistoryApiService");
        }
    }
}
