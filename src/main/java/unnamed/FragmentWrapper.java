/*
 * Adapts a support-library Fragment to the FragmentHolder.Stub methods by forwarding each call to
 * the wrapped fragment. Returned objects such as the activity, resources and view are boxed with
 * ObjectWrapper.wrap, and incoming IObjectWrapper arguments are unboxed with ObjectWrapper.unwrap.
 * Related fragments (target and parent) are returned through wrap, so a missing fragment comes
 * back as null rather than as a wrapper.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public final class FragmentWrapper extends FragmentHolder.Stub {

    /**
     * The single wrapped fragment; it is set once in the constructor and every method reads from
     * it.
     */
    private final Fragment mFragment;

    /**
     * The constructor is private, so instances come only from wrap, which rejects null.
     */
    private FragmentWrapper(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Returns null for a null fragment, so the methods that wrap related fragments yield null when
     * no such fragment exists.
     */
    public static FragmentWrapper wrap(Fragment fragment) {
        if (fragment != null) return new FragmentWrapper(fragment);
        else return null;
    }

    @Override
    public IObjectWrapper getActivity() {
        // The activity is boxed in an IObjectWrapper instead of being returned directly; the same
        // applies to getResources and getView.
        return ObjectWrapper.wrap(mFragment.getActivity());
    }

    @Override
    public Bundle getArguments() {
        return mFragment.getArguments();
    }

    @Override
    public int getId() {
        return mFragment.getId();
    }

    @Override
    public IObjectWrapper getResources() {
        return ObjectWrapper.wrap(mFragment.getResources());
    }

    @Override
    public boolean getRetainInstance() {
        return mFragment.getRetainInstance();
    }

    @Override
    public String getTag() {
        return mFragment.getTag();
    }

    @Override
    public FragmentHolder getTargetFragmentWrapper() {
        // Goes through wrap, so a fragment with no target fragment returns null here.
        return wrap(mFragment.getTargetFragment());
    }

    @Override
    public int getTargetRequestCode() {
        return mFragment.getTargetRequestCode();
    }

    @Override
    public boolean getUserVisibleHint() {
        return mFragment.getUserVisibleHint();
    }

    @Override
    public IObjectWrapper getView() {
        return ObjectWrapper.wrap(mFragment.getView());
    }

    @Override
    public boolean isAdded() {
        return mFragment.isAdded();
    }

    @Override
    public boolean isDetached() {
        return mFragment.isDetached();
    }

    @Override
    public boolean isHidden() {
        return mFragment.isHidden();
    }

    @Override
    public boolean isInLayout() {
        return mFragment.isInLayout();
    }

    @Override
    public boolean isRemoving() {
        return mFragment.isRemoving();
    }

    @Override
    public boolean isResumed() {
        return mFragment.isResumed();
    }

    @Override
    public boolean isVisible() {
        return mFragment.isVisible();
    }

    @Override
    public void registerForContextMenu(IObjectWrapper iobjectwrapper) {
        // The unwrapped object is cast to View, so an IObjectWrapper holding anything other than a
        // View or null throws ClassCastException before the fragment is called.
        View view = (View) ObjectWrapper.unwrap(iobjectwrapper);
        mFragment.registerForContextMenu(view);
    }

    @Override
    public void setHasOptionsMenu(boolean flag) {
        mFragment.setHasOptionsMenu(flag);
    }

    @Override
    public void setMenuVisibility(boolean flag) {
        mFragment.setMenuVisibility(flag);
    }

    @Override
    public void setRetainInstance(boolean flag) {
        mFragment.setRetainInstance(flag);
    }

    @Override
    public void setUserVisibleHint(boolean flag) {
        mFragment.setUserVisibleHint(flag);
    }

    @Override
    public void startActivity(Intent intent) {
        mFragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
        mFragment.startActivityForResult(intent, i);
    }

    @Override
    public void unregisterForContextMenu(IObjectWrapper iobjectwrapper) {
        // Same unwrap and cast as registerForContextMenu, with the same ClassCastException for
        // non-View contents.
        View view = (View) ObjectWrapper.unwrap(iobjectwrapper);
        mFragment.unregisterForContextMenu(view);
    }

    @Override
    public FragmentHolder getParentFragmentWrapper() {
        // Goes through wrap, so a fragment without a parent returns null.
        return wrap(mFragment.getParentFragment());
    }
}
