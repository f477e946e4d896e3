// Stand-in for GoogleMap of Google Maps (play-services-maps), which no registry here serves.
// The map the app steers; everything it sets is kept by the IGoogleMapDelegate behind it, which
// draws nothing. Only the members the app calls.
package unnamed;

public class MapController {

    private final IGoogleMapDelegate map;

    MapController(IGoogleMapDelegate map) {
        this.map = map;
    }

    public void moveCamera(CameraUpdate update) {
        map.camera = update;
    }

    /** Nothing is drawn, so the camera is at the new place at once. */
    public void animateCamera(CameraUpdate update) {
        map.camera = update;
    }

    /** Removes what the app drew on the map; it draws nothing on it, so there is nothing to remove. */
    public void clear() {
    }

    /**
     * Only the flag is stored, while GoogleMap throws SecurityException here when the app lacks
     * location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        map.myLocationEnabled = enabled;
    }

    public Settings getUiSettings() {
        return map.uiSettings;
    }

    /** The map's on-screen controls and gestures that the app turns on or off. */
    public static final class Settings {
        boolean zoomControlsEnabled;
        boolean compassEnabled;
        boolean myLocationButtonEnabled;
        boolean rotateGesturesEnabled;

        public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }

        public void setCompassEnabled(boolean enabled) {
            compassEnabled = enabled;
        }

        public void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButtonEnabled = enabled;
        }

        public void setRotateGesturesEnabled(boolean enabled) {
            rotateGesturesEnabled = enabled;
        }
    }
}
