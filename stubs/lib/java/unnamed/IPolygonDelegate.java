// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;

/**
 * Unlike the AIDL interface it imitates, this one extends no IInterface, so it offers no asBinder.
 */
public interface IPolygonDelegate {
    boolean equalsRemote(IPolygonDelegate other) throws RemoteException;
    int hashCodeRemote() throws RemoteException;
    String getId() throws RemoteException;
    void remove() throws RemoteException;
    boolean isVisible() throws RemoteException;
    void setVisible(boolean visible) throws RemoteException;
    float getZIndex() throws RemoteException;
    void setZIndex(float zIndex) throws RemoteException;
    List<LatLng> getPoints() throws RemoteException;
    void setPoints(List<LatLng> points) throws RemoteException;
    boolean isGeodesic() throws RemoteException;
    void setGeodesic(boolean geodesic) throws RemoteException;
    List<List<LatLng>> getHoles() throws RemoteException;
    void setHoles(List<? extends List<LatLng>> holes) throws RemoteException;
    int getStrokeColor() throws RemoteException;
    void setStrokeColor(int color) throws RemoteException;
    float getStrokeWidth() throws RemoteException;
    void setStrokeWidth(float width) throws RemoteException;
    int getFillColor() throws RemoteException;
    void setFillColor(int color) throws RemoteException;
}
