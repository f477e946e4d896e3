/*
 * An unchecked wrapper that lets a delegate's RemoteException propagate without throws clauses.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(RemoteException cause) {
        super(cause);
    }
}
