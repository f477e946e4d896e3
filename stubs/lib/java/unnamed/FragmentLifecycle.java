// Stand-in for the map fragment's lifecycle delegate type of Google Maps (play-services-maps),
// which no registry here serves.
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface FragmentLifecycle extends LifecycleDelegate {
    void getMapAsync(OnMapReadyCallback callback);
}
