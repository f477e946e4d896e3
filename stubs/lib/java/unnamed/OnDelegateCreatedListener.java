// Stand-in for the delegate-created listener of Google Play services' deferred fragment
// lifecycle, which no registry here serves.
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    void onDelegateCreated(T delegate);
}
