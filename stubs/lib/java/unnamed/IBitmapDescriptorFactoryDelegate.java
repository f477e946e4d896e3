// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;
import android.graphics.Bitmap;

/**
 * Unlike the real AIDL interface, it extends no IInterface.
 */
public interface IBitmapDescriptorFactoryDelegate {
    IObjectWrapper defaultMarker() throws RemoteException;
    IObjectWrapper defaultMarkerWithHue(float hue) throws RemoteException;
    IObjectWrapper fromAsset(String assetName) throws RemoteException;
    IObjectWrapper fromBitmap(Bitmap image) throws RemoteException;
    IObjectWrapper fromFile(String fileName) throws RemoteException;
    IObjectWrapper fromPath(String absolutePath) throws RemoteException;
    IObjectWrapper fromResource(int resourceId) throws RemoteException;
}
