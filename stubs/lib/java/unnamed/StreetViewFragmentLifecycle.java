// Stand-in for the Street View fragment's lifecycle delegate type of Google Maps
// (play-services-maps), which no registry here serves.
package unnamed;

public interface StreetViewFragmentLifecycle extends LifecycleDelegate {
    void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback);
}
