// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

public interface IMarkerDelegate {
    boolean equalsRemote(IMarkerDelegate other) throws RemoteException;
    int hashCodeRemote() throws RemoteException;
    String getId() throws RemoteException;
    String getTitle() throws RemoteException;
    void hideInfoWindow() throws RemoteException;
}
