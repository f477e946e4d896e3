// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.request.SessionRegistrationRequest;
import com.google.android.gms.fitness.request.SessionStartRequest;
import com.google.android.gms.fitness.request.SessionStopRequest;
import com.google.android.gms.fitness.request.SessionUnregistrationRequest;

public interface SessionService {
    void ˊ(SessionStopRequest request) throws RemoteException;

    void ˋ(SessionStartRequest request) throws RemoteException;

    void ˊ(SessionRegistrationRequest request) throws RemoteException;

    void ˊ(SessionInsertRequest request) throws RemoteException;

    void ˏ(SessionReadRequest request) throws RemoteException;

    void ˎ(SessionUnregistrationRequest request) throws RemoteException;
}
