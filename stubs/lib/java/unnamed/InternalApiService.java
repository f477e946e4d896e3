// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface InternalApiService extends IInterface {
    abstract class Stub {
        public static InternalApiService asInterface(IBinder binder) {
            return binder == null ? null : (InternalApiService) binder.queryLocalInterface("com.google.android.gms.fitness.internal.IGoogleFitInternalApi");
        }
    }
}
