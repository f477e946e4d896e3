// Stand-in for the map-ready callback of Google Maps' map fragment delegate (play-services-maps),
// which no registry here serves. MapFragment subclasses the stub to receive the map.
package unnamed;

import android.os.RemoteException;

public class MapRemoteCallbacks {

    public abstract static class MapReadyStub {
        public abstract void onMapReady(IGoogleMapDelegate googleMap) throws RemoteException;
    }
}
