// Stand-in for the deferred fragment lifecycle helper of Google Play services, which no registry
// here serves. The fragment hands each lifecycle step to it; on the first step it asks the
// subclass (setCreator) to create the delegate, then passes the steps on to that delegate.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;

public abstract class DelegateHelper<T extends LifecycleDelegate> {

    private T delegate;
    private boolean creatorSet;

    /** The subclass creates the delegate once it can and hands it to creator. */
    protected abstract void setCreator(OnDelegateCreatedListener<T> creator);

    public T getDelegate() {
        return delegate;
    }

    /** Asks for the delegate once; null while it can't be created yet. */
    private T delegate() {
        // Steps that come before the delegate exists are dropped here, unlike the deferred
        // lifecycle helper of Play services, which queues them and replays them once the delegate
        // is created.
        if (!creatorSet) {
            creatorSet = true;
            setCreator(new OnDelegateCreatedListener<T>() {
                @Override
                public void onDelegateCreated(T created) {
                    delegate = created;
                }
            });
        }
        return delegate;
    }

    public void onInflate(Activity activity, Bundle options, Bundle savedInstanceState) {
        if (delegate() != null) {
            delegate.onInflate(activity, options, savedInstanceState);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (delegate() != null) {
            delegate.onCreate(savedInstanceState);
        }
    }

    /** Without a delegate the fragment shows an empty frame. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (delegate() != null) {
            return delegate.onCreateView(inflater, container, savedInstanceState);
        }
        return new FrameLayout(inflater.getContext());
    }

    public void onResume() {
        if (delegate() != null) {
            delegate.onResume();
        }
    }

    public void onPause() {
        if (delegate != null) {
            delegate.onPause();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }

    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void onDestroyView() {
        if (delegate != null) {
            delegate.onDestroyView();
        }
    }

    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }
}
