// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.SessionStopResult;

public interface ISessionStopCallback {
    void ˎ(SessionStopResult result) throws RemoteException;

    abstract class SessionStopCallbackBase extends Binder implements ISessionStopCallback {
    }
}
