// Stand-in for the camera update factory of Google Maps (play-services-maps), which no registry
// here serves. Only the members the app calls.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class CameraFactory {

    private CameraFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // Unlike Google Maps, this works before the maps library is initialized.
        return new CameraUpdate(latLng, zoom);
    }
}
