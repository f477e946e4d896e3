/*
 * Thin wrapper over an IMarkerDelegate held in delegate2. It forwards id, title, info-window
 * hiding, equality and hashing to that delegate and rethrows RemoteException as
 * RemoteRuntimeException.
 */
package unnamed;

import android.os.RemoteException;

public final class Marker2 {
    private final IMarkerDelegate delegate2;

    public Marker2(IMarkerDelegate delegate) {
        // The constructor parameter is stored under the field name delegate2 after the null check.
        this.delegate2 = Preconditions.checkNotNull(delegate);
    }

    public String getId() {
        try {
            return this.delegate2.getId();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects that are not Marker2 are rejected locally, before the remote delegate
        // is touched.
        if (!(other instanceof Marker2)) {
            return false;
        }
        try {
            // Equality is decided on the remote side by comparing the two delegate2 objects.
            return this.delegate2.equalsRemote(((Marker2) other).delegate2);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            return this.delegate2.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public String getTitle() {
        try {
            return this.delegate2.getTitle();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void hideInfoWindow() {
        try {
            this.delegate2.hideInfoWindow();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
