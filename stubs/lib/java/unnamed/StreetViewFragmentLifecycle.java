// Stand-in for the Street View fragment's lifecycle delegate type of Google Maps
// (play-services-maps), which no registry here serves.
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface StreetViewFragmentLifecycle extends LifecycleDelegate {
    void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback);
}
