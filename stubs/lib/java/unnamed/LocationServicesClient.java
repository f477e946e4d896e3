// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.location.LocationSettingsRequest;

public interface LocationServicesClient extends Api.Client {
    void checkLocationSettings(LocationSettingsRequest request, LocationApiCalls.BaseCall call, String tag) throws RemoteException;
}
