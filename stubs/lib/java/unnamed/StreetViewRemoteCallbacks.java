// Stand-in for the panorama-ready callback of Google Maps' Street View fragment delegate
// (play-services-maps), which no registry here serves. StreetViewFragment subclasses the stub.
package unnamed;

import android.os.RemoteException;

public class StreetViewRemoteCallbacks {

    public abstract static class StreetViewPanoramaReadyStub {
        public abstract void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate panorama) throws RemoteException;
    }
}
