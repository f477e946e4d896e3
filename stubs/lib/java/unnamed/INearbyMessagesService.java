// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface INearbyMessagesService extends IInterface {
    final class Stub {
        public static INearbyMessagesService asInterface(IBinder binder) {
            return binder == null ? null : (INearbyMessagesService) binder.queryLocalInterface("com.google.android.gms.nearby.messages.internal.INearbyMessagesService");
        }
    }
}
