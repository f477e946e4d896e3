/*
 * Hosts a street-view panorama inside a platform Fragment by passing lifecycle events to a
 * StreetViewFragmentDelegate helper. That helper builds a StreetViewFragmentDelegateImpl around a
 * remote IStreetViewFragmentDelegate from ModuleFactory once both an activity and a creator
 * listener are set. Until then it queues panorama-ready callbacks and replays them in arrival
 * order. The impl forwards each call through ObjectWrapper and rethrows RemoteException as
 * RemoteRuntimeException. Options reach saved state from the fragment arguments under
 * StreetViewPanoramaOptions, while inflation sends the remote side null options.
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

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import java.util.ArrayList;
import java.util.List;

public class StreetViewFragment extends Fragment
{
    /**
     * Helper holding the lazily built impl and the callbacks waiting for it; created in the
     * constructor so lifecycle calls always find it.
     */
    private final StreetViewFragmentDelegate delegate;
    /**
     * Cached wrapper handed out by getStreetViewPanorama; replaced only when the remote panorama's
     * binder changes.
     */
    private StreetViewPanorama streetViewPanorama;

    public StreetViewFragment()
    {
        delegate = new StreetViewFragmentDelegate(this);
    }

    /**
     * Puts the options in the arguments under StreetViewPanoramaOptions, the key the impl copies
     * into saved state.
     */
    public static StreetViewFragment newInstance(StreetViewPanoramaOptions options)
    {
        StreetViewFragment result = new StreetViewFragment();

        Bundle args = new Bundle();

        args.putParcelable("StreetViewPanoramaOptions", options);

        result.setArguments(args);

        return result;
    }

    public static StreetViewFragment newInstance()
    {
        // No arguments are set, so nothing is copied into saved state under the options key.
        return new StreetViewFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // This class's loader lets the platform unmarshal parcelables such as
        // StreetViewPanoramaOptions on restore; a null bundle is skipped.
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(StreetViewFragment.class.getClassLoader());
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The activity is one of the two inputs the helper needs before it can build the impl.
        delegate.setActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs after the base class has handled the saved bundle.
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The helper's view is returned as is; no touch flag is set on it here.
        return delegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        // Teardown reaches the helper before the base class, the reverse of setup in onCreate and
        // onResume.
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

        // Setting the activity during inflation lets initialization go ahead without depending on
        // onAttach.
        delegate.setActivity(activity);

        // The bundle passed on is empty: no options are read from the XML attributes, and the
        // impl's onInflate does not read this bundle.
        Bundle args = new Bundle();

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
        // Pause reaches the helper before the base class; resume below reaches it after.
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
        if (outState != null) {
            // Same class loader as onActivityCreated, set before the base class or the helper
            // write into the bundle.
            outState.setClassLoader(StreetViewFragment.class.getClassLoader());
        }
        super.onSaveInstanceState(outState);

        // The helper receives the bundle after the base class has written its own state into it.
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
    }

    /**
     * Synchronous access: it returns null while there is no remote fragment delegate or no remote
     * panorama. The wrapper is reused while the panorama's binder is the same object. For example,
     * repeated calls that see one binder return one StreetViewPanorama, and a new binder yields a
     * new wrapper.
     */
    @Deprecated
    public final StreetViewPanorama getStreetViewPanorama()
    {
        IStreetViewFragmentDelegate fragmentDelegate = getDelegate();
        if (fragmentDelegate == null) {
            return null;
        }
        IStreetViewPanoramaDelegate panoramaDelegate;
        try
        {
            panoramaDelegate = fragmentDelegate.getStreetViewPanorama();
        }
        catch (RemoteException e)
        {
            throw new RemoteRuntimeException(e);
        }
        if (panoramaDelegate == null) {
            return null;
        }
        if ( (this.streetViewPanorama == null) ||
                (this.streetViewPanorama.getDelegate().asBinder() != panoramaDelegate.asBinder()) ) {
            this.streetViewPanorama = new StreetViewPanorama(panoramaDelegate);
        }
        return this.streetViewPanorama;
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback)
    {
        // The callback runs now if the impl exists, or later when initialize replays the queue.
        Preconditions.checkMainThread("getStreetViewPanoramaAsync() must be called on the main thread");

        this.delegate.getStreetViewPanoramaAsync(callback);
    }

    /**
     * Calls initialize first so earlier inputs can build the impl, then returns the raw remote
     * interface or null if there is still no impl.
     */
    protected IStreetViewFragmentDelegate getDelegate()
    {
        delegate.initialize();
        if (delegate.getDelegate() == null) {
            return null;
        }
        return delegate.getDelegate().getDelegateInstance();
    }

    /**
     * DelegateHelper specialised for the panorama impl; it keeps what initialize needs and the
     * callbacks that arrive too early.
     */
    static class StreetViewFragmentDelegate extends DelegateHelper<StreetViewFragment.StreetViewFragmentDelegateImpl>
    {
        private final Fragment fragment;
        private Activity activity;
        /**
         * Receives the impl once it is built; while it is null, initialize does nothing.
         */
        protected OnDelegateCreatedListener<StreetViewFragment.StreetViewFragmentDelegateImpl> creator;
        /**
         * Callbacks queued before the impl exists, in arrival order; duplicates are each replayed.
         */
        private final List<OnStreetViewPanoramaReadyCallback> pendingCallbacks;

        StreetViewFragmentDelegate(Fragment fragment)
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
         * repeated calls after creation do nothing.
         */
        public void initialize()
        {
            if ( (this.activity == null) || (this.creator == null) || (getDelegate() != null) ) {
                return;
            }
            try
            {
                // The maps module is initialized before the factory is asked for a delegate.
                MapsInitializer.initialize(this.activity);

                IStreetViewFragmentDelegate delegateImpl =
                        ModuleFactory.getInstance(this.activity).
                                newStreetViewFragmentDelegate(ObjectWrapper.wrap(this.activity));

                // The creator must receive the impl before the replay loop, because that loop
                // reads it back through getDelegate.
                this.creator.onDelegateCreated(
                        new StreetViewFragment.StreetViewFragmentDelegateImpl(this.fragment, delegateImpl));

                for (OnStreetViewPanoramaReadyCallback callback : this.pendingCallbacks) {
                    getDelegate().getStreetViewPanoramaAsync(callback);
                }
                // Cleared only after every queued callback has been passed to the impl; if an
                // exception is thrown or swallowed above, the queue stays intact.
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

        @Override
        protected void setCreator(OnDelegateCreatedListener<StreetViewFragmentDelegateImpl> creator) {
            this.creator = creator;
            initialize();
        }

        /**
         * Forwards to an existing impl, otherwise queues the callback for initialize to replay.
         */
        public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback)
        {
            StreetViewFragmentDelegateImpl d = getDelegate();
            if (d != null) {
                d.getStreetViewPanoramaAsync(callback);
            }
            else {
                this.pendingCallbacks.add(callback);
            }
        }
    }

    /**
     * Adapts fragment lifecycle calls to the remote IStreetViewFragmentDelegate, rethrowing each
     * RemoteException as RemoteRuntimeException.
     */
    static class StreetViewFragmentDelegateImpl implements StreetViewFragmentLifecycle
    {
        private final IStreetViewFragmentDelegate delegate;
        /**
         * Parent fragment; read only in onSaveInstanceState to fetch its arguments.
         */
        private final Fragment fragment;

        public StreetViewFragmentDelegateImpl(Fragment fragment, IStreetViewFragmentDelegate delegate)
        {
            this.delegate = Preconditions.checkNotNull(delegate);

            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            try
            {
                // The inflater and container travel wrapped, and the returned object is unwrapped
                // and cast to View.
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
            try
            {
                // Options are always sent as null here, whatever the options bundle holds.
                this.delegate.onInflate(ObjectWrapper.wrap(activity), null, savedInstanceState);
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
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
         * Low-memory notices are not forwarded either.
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
                // A null bundle is replaced so that the copy and the remote call always have one.
                if (savedInstanceState == null) {
                    savedInstanceState = new Bundle();
                }
                // Options stored by newInstance go from the arguments into the saved state, so the
                // remote delegate receives them with its own state; fragments without the key skip
                // this.
                Bundle fragmentArguments = this.fragment.getArguments();
                if ( (fragmentArguments != null) && (fragmentArguments.containsKey("StreetViewPanoramaOptions")) ) {
                    BundleUtil.put(savedInstanceState, "StreetViewPanoramaOptions",
                            fragmentArguments.getParcelable("StreetViewPanoramaOptions"));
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
        public void getStreetViewPanoramaAsync(final OnStreetViewPanoramaReadyCallback callback)
        {
            try
            {
                // The remote side invokes the stub when the panorama is ready, and each call
                // builds a new StreetViewPanorama separate from the cached one.
                this.delegate.getStreetViewPanoramaAsync(
                        new StreetViewRemoteCallbacks.StreetViewPanoramaReadyStub()
                        {
                            @Override
                            public void onStreetViewPanoramaReady(IStreetViewPanoramaDelegate panorama)
                                    throws RemoteException
                            {
                                callback.onStreetViewPanoramaReady(new StreetViewPanorama(panorama));
                            }
                        });
            }
            catch (RemoteException e)
            {
                throw new RemoteRuntimeException(e);
            }
        }

        /**
         * Exposes the raw remote interface for the fragment's getDelegate and
         * getStreetViewPanorama.
         */
        public IStreetViewFragmentDelegate getDelegateInstance() {
            return this.delegate;
        }
    }
}
