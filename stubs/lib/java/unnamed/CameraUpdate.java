// Stand-in for CameraUpdate of Google Maps (play-services-maps), which no registry here serves.
// Where to put the map's camera: a target and a zoom level.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
