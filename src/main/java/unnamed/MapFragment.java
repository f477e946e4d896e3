/*
 * Hosts a map inside a platform Fragment by passing each lifecycle event to a MapFragmentDelegate
 * helper. That helper builds a MapFragmentDelegateImpl around a remote IMapFragmentDelegate
 * obtained from ModuleFactory. It does so only once both the host Activity (from onAttach or
 * onInflate) and a creator listener (from setCreator) are known. Until then it queues getMapAsync
 * callbacks and replays them in arrival order. The impl turns each call into a remote call,
 * wrapping platform objects with ObjectWrapper and rethrowing RemoteException as
 * RemoteRuntimeException. Map options travel between newInstance, inflation and saved state under
 * the bundle key MapOptions.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment
{
    /**
     * Helper that owns the lazily built impl and the callbacks waiting for it; created in the
     * constructor so it exists before any lifecycle call arrives.
     */
    private final MapFragmentDelegate delegate;

    /**
     * Cached wrapper handed out by getMap; rebuilt only when the remote map's binder changes.
     */
    private GoogleMap map;

    public MapFragment()
    {
        delegate = new MapFragmentDelegate(this);
    }

    /**
     * Stores the options in the fragment arguments under MapOptions, the same key the impl's
     * onSaveInstanceState later copies into saved state.
     */
    public static MapFragment newInstance(GoogleMapOptions options)
    {
        MapFragment result = new MapFragment();

        Bundle args = new Bundle();

        args.putParcelable("MapOptions", options);
        result.setArguments(args);

        return result;
    }

    /**
     * No arguments are set, so no MapOptions entry is ever copied into saved state for this
     * fragment.
     */
    public static MapFragment newInstance()
    {
        return new MapFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Giving the bundle this class's loader lets the platform unmarshal parcelables such as
        // GoogleMapOptions on restore; a null bundle on first creation is skipped.
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(MapFragment.class.getClassLoader());
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Supplying the activity is one of the two inputs the helper waits for, so this may
        // complete its initialization.
        delegate.setActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        delegate.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = delegate.onCreateView(inflater, container, savedInstanceState);

        // A clickable view consumes touch events, so touches on the map do not fall through to
        // views beneath the fragment.
        view.setClickable(true);

        return view;
    }

    @Override
    public void onDestroy()
    {
        // Teardown reaches the helper before the base class, the reverse of the order used in
        // onCreate and onResume.
        delegate.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        delegate.onDestroyView();

        super.onDestroyView();
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState)
    {
        super.onInflate(activity, attrs, savedInstanceState);

        // Setting the activity here lets initialization proceed from layout inflation without
        // depending on onAttach.
        delegate.setActivity(activity);

        // Options are built from the XML attributes and handed over in a fresh bundle under
        // MapOptions, the key the impl's onInflate reads; the fragment's own arguments are left
        // untouched.
        GoogleMapOptions options = GoogleMapOptions.createFromAttributes(activity, attrs);
        Bundle args = new Bundle();

        args.putParcelable("MapOptions", options);
        delegate.onInflate(activity, args, savedInstanceState);
    }

    @Override
    public void onLowMemory()
    {
        delegate.onLowMemory();

        super.onLowMemory();
    }

    @Override
    public void onPause()
    {
        // Pause reaches the helper before the base class, while resume below reaches it after.
        delegate.onPause();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        delegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Uses the same class loader as onActivityCreated, set before the base class or the helper
        // write into the bundle.
        if (outState != null) {
            outState.setClassLoader(MapFragment.class.getClassLoader());
        }
        super.onSaveInstanceState(outState);

        // The helper receives the bundle only after the base class has written its own state into
        // it.
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
    }

    public void getMapAsync(OnMapReadyCallback callback)
    {
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");

        // If the impl does not exist yet the helper queues the callback, and it runs once
        // initialization succeeds.
        delegate.getMapAsync(callback);
    }

    /**
     * Synchronous access: it returns null while there is no remote fragment delegate or no remote
     * map yet. The wrapper is reused while the remote map's binder stays the same object. For
     * example, two calls that see the same binder return the same GoogleMap, and a different
     * binder produces a new one.
     */
    @Deprecated
    public final GoogleMap getMap()
    {
        IMapFragmentDelegate fragmentDelegate = getDelegate();

        if (fragmentDelegate == null) {
            return null;
        }
        IGoogleMapDelegate mapDelegate;
        try
        {
            mapDelegate = fragmentDelegate.getMap();
        }
        catch (RemoteException e)
        {
            throw new RemoteRuntimeException(e);
        }
        if (mapDelegate == null) {
            return null;
        }
        if ( (this.map == null) || (this.map.getDelegate().asBinder() != mapDelegate.asBinder()) ) {
            this.map = new GoogleMap(mapDelegate);
        }
        return this.map;
    }

    /**
     * Calls initialize first so an activity and creator set earlier get a chance to build the
     * impl. It then returns the raw remote interface, or null when no impl exists, for example
     * after PlayServicesUnavailableException was swallowed.
     */
    protected IMapFragmentDelegate getDelegate()
    {
        delegate.initialize();
        if (delegate.getDelegate() == null) {
            return null;
        }
        return delegate.getDelegate().getDelegateInstance();
    }

    /**
     * DelegateHelper specialised for the map impl; it keeps the inputs initialize needs and the
     * callbacks that arrive before the impl does.
     */
    static class MapFragmentDelegate extends DelegateHelper<MapFragment.MapFragmentDelegateImpl>
    {
        private final Fragment fragment;
        private Activity activity;
        /**
         * Receives the impl once it is built; while it is null, initialize does nothing.
         */
        protected OnDelegateCreatedListener<MapFragment.MapFragmentDelegateImpl> creator;
        /**
         * Callbacks requested before the impl exists, in arrival order; duplicates are kept and
         * each entry is replayed separately.
         */
        private final List<OnMapReadyCallback> pendingCallbacks;

        MapFragmentDelegate(Fragment fragment)
        {
            this.pendingCallbacks = new ArrayList();

            this.fragment = fragment;
        }

        private void setActivity(Activity activity)
        {
            this.activity = activity;
            initialize();
        }

        /**
         * Returns at once unless the activity and creator are both set and no impl exists yet, so
         * calls made after creation are no-ops.
         */
        public void initialize()
        {
            if ( (this.activity == null) || (this.creator == null) || (getDelegate() != null) ) {
                return;
            }
            try
            {
                // The maps module is initialized before ModuleFactory is asked for a delegate.
                MapsInitializer.initialize(this.activity);

                IMapFragmentDelegate delegateImpl =
                        ModuleFactory.getInstance(this.activity).
                        newMapFragmentDelegate(ObjectWrapper.wrap(this.activity));
                // A null factory result leaves all state unchanged; queued callbacks stay pending
                // for a later initialize.
                if (delegateImpl == null) {
                    return;
                }
                this.creator.onDelegateCreated(
                        new MapFragment.MapFragmentDelegateImpl(this.fragment, delegateImpl));
                // Replay reads the impl back through getDelegate, so it must come after
                // onDelegateCreated; the queue is cleared only once every entry has been passed
                // on.
                for (OnMapReadyCallback callback : this.pendingCallbacks) {
                    getDelegate().getMapAsync(callback);
                }
                this.pendingCallbacks.clear();
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
            catch (PlayServicesUnavailableException ignored)
            {
                // Without Google Play services the delegate is left uncreated
            }
        }

        /**
         * Forwards straight to an existing impl; otherwise it queues the callback for initialize
         * to replay.
         */
        public void getMapAsync(OnMapReadyCallback callback)
        {
            MapFragmentDelegateImpl d = getDelegate();
            if (d != null) {
                d.getMapAsync(callback);
            }
            else {
                this.pendingCallbacks.add(callback);
            }
        }

        /**
         * The creator is the other input initialize waits for, so initialization is retried as
         * soon as it is stored.
         */
        @Override
        protected void setCreator(OnDelegateCreatedListener<MapFragmentDelegateImpl> creator) {
            this.creator = creator;
            initialize();
        }
    }

    /**
     * Adapts fragment lifecycle calls to the remote IMapFragmentDelegate, rethrowing each
     * RemoteException as the unchecked RemoteRuntimeException.
     */
    static class MapFragmentDelegateImpl implements FragmentLifecycle
    {
        private final IMapFragmentDelegate delegate;
        /**
         * Parent fragment; read only in onSaveInstanceState to fetch its arguments.
         */
        private final Fragment fragment;

        public MapFragmentDelegateImpl(Fragment parentFragment, IMapFragmentDelegate d)
        {
            this.delegate = Preconditions.checkNotNull(d);
            this.fragment = Preconditions.checkNotNull(parentFragment);
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            try
            {
                this.delegate.onCreate(savedInstanceState);
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            try
            {
                // The inflater and container cross to the remote side as wrapped objects, and the
                // returned object is unwrapped and cast to View.
                return (View)ObjectWrapper.unwrap(this.delegate.onCreateView(ObjectWrapper.wrap(inflater),
                        ObjectWrapper.wrap(container), savedInstanceState));
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onInflate(Activity activity, Bundle options, Bundle savedInstanceState)
        {
            // Bundle.getParcelable gives null when the key is absent, so a bundle without
            // MapOptions reaches the remote delegate as null options.
            GoogleMapOptions mapOptions = (GoogleMapOptions)options.getParcelable("MapOptions");
            try
            {
                this.delegate.onInflate(ObjectWrapper.wrap(activity), mapOptions, savedInstanceState);
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        /**
         * View destruction is not forwarded to the remote delegate.
         */
        @Override
        public void onDestroyView() {}

        @Override
        public void onDestroy()
        {
            try
            {
                this.delegate.onDestroy();
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        /**
         * Low-memory notices are likewise not forwarded.
         */
        @Override
        public void onLowMemory() {}

        @Override
        public void onResume()
        {
            try
            {
                this.delegate.onResume();
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle savedInstanceState)
        {
            try
            {
                // A null bundle is replaced so that the options copy and the remote call always
                // have one to work on.
                if (savedInstanceState == null) {
                    savedInstanceState = new Bundle();
                }
                // Options stored by newInstance are copied from the arguments into the saved
                // state, so the remote delegate gets them alongside its own state; fragments
                // without that key skip the copy.
                Bundle fragmentArguments = this.fragment.getArguments();
                if ( (fragmentArguments != null) && (fragmentArguments.containsKey("MapOptions")) ) {
                    BundleUtil.put(
                            savedInstanceState, "MapOptions", fragmentArguments.getParcelable("MapOptions"));
                }
                this.delegate.onSaveInstanceState(savedInstanceState);
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onPause()
        {
            try
            {
                this.delegate.onPause();
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onStart()
        {
            try
            {
                this.delegate.onStart();
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void onStop()
        {
            try
            {
                this.delegate.onStop();
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        @Override
        public void getMapAsync(final OnMapReadyCallback callback)
        {
            try
            {
                // The remote side invokes the stub when the map is ready; each call wraps the
                // delegate in a new GoogleMap, separate from the one getMap caches.
                this.delegate.getMapAsync(new MapRemoteCallbacks.MapReadyStub()
                {
                    @Override
                    public void onMapReady(IGoogleMapDelegate googleMap) throws RemoteException {
                        callback.onMapReady(new GoogleMap(googleMap));
                    }
                });
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        /**
         * Exposes the raw remote interface, used by the fragment's getDelegate and through it by
         * getMap.
         */
        public IMapFragmentDelegate getDelegateInstance() {
            return this.delegate;
        }
    }
}
