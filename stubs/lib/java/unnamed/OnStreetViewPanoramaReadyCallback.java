// Stand-in for OnStreetViewPanoramaReadyCallback of Google Maps (play-services-maps), which no
// registry here serves.
package unnamed;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
