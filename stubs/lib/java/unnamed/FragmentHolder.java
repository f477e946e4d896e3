// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface FragmentHolder {
    IObjectWrapper getActivity();

    Bundle getArguments();

    int getId();

    IObjectWrapper getResources();

    boolean getRetainInstance();

    String getTag();

    FragmentHolder getTargetFragmentWrapper();

    int getTargetRequestCode();

    boolean getUserVisibleHint();

    IObjectWrapper getView();

    boolean isAdded();

    boolean isDetached();

    boolean isHidden();

    boolean isInLayout();

    boolean isRemoving();

    boolean isResumed();

    boolean isVisible();

    void registerForContextMenu(IObjectWrapper view);

    void setHasOptionsMenu(boolean hasMenu);

    void setMenuVisibility(boolean menuVisible);

    void setRetainInstance(boolean retain);

    void setUserVisibleHint(boolean isVisibleToUser);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void unregisterForContextMenu(IObjectWrapper view);

    FragmentHolder getParentFragmentWrapper();

    /**
     * Unlike an AIDL Stub, this one extends no Binder and has no asInterface.
     */
    abstract class Stub implements FragmentHolder {
    }
}
