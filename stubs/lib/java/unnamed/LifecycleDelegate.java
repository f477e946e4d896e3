// Stand-in for the fragment lifecycle delegate of Google Play services, which no registry here
// serves. The lifecycle steps that DelegateHelper passes on to the delegate it holds.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onInflate(Activity activity, Bundle options, Bundle savedInstanceState);

    void onDestroyView();

    void onDestroy();

    void onLowMemory();

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle savedInstanceState);

    void onStart();

    void onStop();
}
