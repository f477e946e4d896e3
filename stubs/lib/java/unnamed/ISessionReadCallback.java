// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.SessionReadResult;

public interface ISessionReadCallback {
    void ˊ(SessionReadResult result) throws RemoteException;

    abstract class SessionReadCallbackBase extends Binder implements ISessionReadCallback {
    }
}
