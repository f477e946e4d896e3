// Stand-in for the map behind Google Maps' GoogleMap (play-services-maps), which no registry here
// serves. In place of the renderer it keeps what the app sets on the map (camera, my-location
// layer, UI settings) and draws nothing.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class IGoogleMapDelegate extends Binder implements IInterface {

    final MapController.Settings uiSettings = new MapController.Settings();
    CameraUpdate camera;
    boolean myLocationEnabled;

    @Override
    public IBinder asBinder() {
        return this;
    }
}
