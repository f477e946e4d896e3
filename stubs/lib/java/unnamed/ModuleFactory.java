// Stand-in for the maps module loader of Google Play services (play-services-maps), which no
// registry here serves. Instead of loading the renderer from Play services it hands out the
// local stand-in delegates.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class ModuleFactory {

    private static final ModuleFactory INSTANCE = new ModuleFactory();

    private ModuleFactory() {
    }

    /** The real loader throws when Play services are missing; the stand-in is always there. */
    public static ModuleFactory getInstance(Context context) throws PlayServicesUnavailableException {
        return INSTANCE;
    }

    public IMapFragmentDelegate newMapFragmentDelegate(IObjectWrapper activity) throws RemoteException {
        return new IMapFragmentDelegate();
    }

    public IStreetViewFragmentDelegate newStreetViewFragmentDelegate(IObjectWrapper activity) throws RemoteException {
        return new IStreetViewFragmentDelegate();
    }
}
