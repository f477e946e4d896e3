// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.places.internal.PlacesParams;

public interface PlaceDetectionService extends IInterface {
    void getCurrentPlace(PlaceFilter placeFilter, PlacesParams params, PlaceCallbacks callbacks) throws RemoteException;
    void reportDeviceAtPlace(PlaceReport placeReport, PlacesParams params, PlaceCallbacks callbacks) throws RemoteException;
    final class Stub {
        public static PlaceDetectionService asInterface(IBinder binder) {
            // Generated AIDL asInterface wraps a remote binder in a proxy; this stub returns null
            // instead.
            return binder == null ? null : (PlaceDetectionService) binder.queryLocalInterface("com.google.android.gms.location.places.internal.IGooglePlaceDetectionService");
        }
    }
}
