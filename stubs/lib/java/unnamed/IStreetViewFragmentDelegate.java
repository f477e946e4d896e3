// Stand-in for the Street View fragment delegate of Google Maps (play-services-maps), which no
// registry here serves. It gives an empty view and one panorama; panorama-ready callbacks are
// called on the main thread once the view exists.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import java.util.ArrayList;
import java.util.List;

public class IStreetViewFragmentDelegate {

    private final IStreetViewPanoramaDelegate panorama = new IStreetViewPanoramaDelegate();
    private final List<StreetViewRemoteCallbacks.StreetViewPanoramaReadyStub> pendingCallbacks =
            new ArrayList<StreetViewRemoteCallbacks.StreetViewPanoramaReadyStub>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout view;

    public IStreetViewPanoramaDelegate getStreetViewPanorama() throws RemoteException {
        return panorama;
    }

    public void getStreetViewPanoramaAsync(StreetViewRemoteCallbacks.StreetViewPanoramaReadyStub callback)
            throws RemoteException {
        if (view == null) {
            pendingCallbacks.add(callback);
        } else {
            postPanoramaReady(callback);
        }
    }

    public void onInflate(IObjectWrapper activity, StreetViewPanoramaOptions options, Bundle savedInstanceState)
            throws RemoteException {
    }

    public void onCreate(Bundle savedInstanceState) throws RemoteException {
    }

    /**
     * Returns an empty FrameLayout on the inflater's context, where the Google Maps Street View
     * delegate returns a view that shows the panorama.
     */
    public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState)
            throws RemoteException {
        Context context = ((LayoutInflater) ObjectWrapper.unwrap(inflater)).getContext();
        view = new FrameLayout(context);
        for (StreetViewRemoteCallbacks.StreetViewPanoramaReadyStub callback : pendingCallbacks) {
            postPanoramaReady(callback);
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

    private void postPanoramaReady(final StreetViewRemoteCallbacks.StreetViewPanoramaReadyStub callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onStreetViewPanoramaReady(panorama);
                } catch (RemoteException e) {
                    throw new RemoteRuntimeException(e);
                }
            }
        });
    }
}
