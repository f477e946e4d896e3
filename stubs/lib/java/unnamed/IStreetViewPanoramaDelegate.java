// Stand-in for the panorama behind Google Maps' StreetViewPanorama (play-services-maps), which no
// registry here serves. Nothing is shown and the app sets nothing on it.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class IStreetViewPanoramaDelegate extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
