// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Unlike the AIDL interface it imitates, this one extends no IInterface, so it offers no asBinder.
 */
public interface IGroundOverlayDelegate {
    boolean equalsRemote(IGroundOverlayDelegate other) throws RemoteException;
    int hashCodeRemote() throws RemoteException;
    String getId() throws RemoteException;
    void remove() throws RemoteException;
    boolean isVisible() throws RemoteException;
    void setVisible(boolean visible) throws RemoteException;
    float getZIndex() throws RemoteException;
    void setZIndex(float zIndex) throws RemoteException;
    LatLng getPosition() throws RemoteException;
    void setPosition(LatLng position) throws RemoteException;
    float getWidth() throws RemoteException;
    float getHeight() throws RemoteException;
    void setDimensions(float width) throws RemoteException;
    void setDimensionsWithHeight(float width, float height) throws RemoteException;
    LatLngBounds getBounds() throws RemoteException;
    void setBounds(LatLngBounds bounds) throws RemoteException;
    float getBearing() throws RemoteException;
    void setBearing(float bearing) throws RemoteException;
    float getTransparency() throws RemoteException;
    void setTransparency(float transparency) throws RemoteException;
    void setImage(IObjectWrapper image) throws RemoteException;
}
