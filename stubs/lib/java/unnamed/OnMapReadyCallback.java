// Stand-in for OnMapReadyCallback of Google Maps (play-services-maps), which no registry here serves.
package unnamed;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
