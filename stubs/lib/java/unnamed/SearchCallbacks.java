// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface SearchCallbacks {
    void onStatus(Status status) throws RemoteException;

    abstract class Stub implements SearchCallbacks {
    }
}
