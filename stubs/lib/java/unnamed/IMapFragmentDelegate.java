// Stand-in for the map fragment delegate of Google Maps (play-services-maps), which no registry
// here serves. In place of the renderer's fragment it gives an empty view and one map
// (IGoogleMapDelegate) that keeps what the app sets; map-ready callbacks are called on the main
// thread once the view exists.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;
import java.util.List;

public class IMapFragmentDelegate {

    private final IGoogleMapDelegate map = new IGoogleMapDelegate();
    private final List<MapRemoteCallbacks.MapReadyStub> pendingCallbacks = new ArrayList<MapRemoteCallbacks.MapReadyStub>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout view;

    public IGoogleMapDelegate getMap() throws RemoteException {
        return map;
    }

    public void getMapAsync(MapRemoteCallbacks.MapReadyStub callback) throws RemoteException {
        if (view == null) {
            pendingCallbacks.add(callback);
        } else {
            postMapReady(callback);
        }
    }

    public void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState)
            throws RemoteException {
    }

    public void onCreate(Bundle savedInstanceState) throws RemoteException {
    }

    /**
     * Returns an empty FrameLayout on the inflater's context, where the Google Maps fragment
     * delegate returns a view that draws the map.
     */
    public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState)
            throws RemoteException {
        Context context = ((LayoutInflater) ObjectWrapper.unwrap(inflater)).getContext();
        view = new FrameLayout(context);
        for (MapRemoteCallbacks.MapReadyStub callback : pendingCallbacks) {
            postMapReady(callback);
        }
        pendingCallbacks.clear();
        return ObjectWrapper.wrap(view);
    }

    public void onStart() throws RemoteException {
    }

    public void onResume() throws RemoteException {
    }

    public void onPause() throws RemoteException {
    }

    public void onStop() throws RemoteException {
    }

    public void onSaveInstanceState(Bundle outState) throws RemoteException {
    }

    public void onDestroy() throws RemoteException {
        view = null;
    }

    private void postMapReady(final MapRemoteCallbacks.MapReadyStub callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onMapReady(map);
                } catch (RemoteException e) {
                    throw new RemoteRuntimeException(e);
                }
            }
        });
    }
}
