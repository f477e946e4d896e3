// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface IStatusCallback {
    void ˏ(Status result) throws RemoteException;

    abstract class StatusCallbackBase extends Binder implements IStatusCallback {
    }
}
