// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public interface IProjectionDelegate {
    LatLng fromScreenLocation(IObjectWrapper point) throws RemoteException;
    IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;
    VisibleRegion getVisibleRegion() throws RemoteException;
}
