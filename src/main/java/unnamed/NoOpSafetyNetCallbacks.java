/*
 * A callback stub whose two methods both throw UnsupportedOperationException, so a subclass must
 * override each reply it expects; any other reply arriving over the binder fails with that
 * exception.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.AttestationData;

public class NoOpSafetyNetCallbacks extends SafetyNetCallbacks.Stub {
    @Override
    public void onToken(String token) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(Status result, AttestationData response) {
        throw new UnsupportedOperationException();
    }
}
