/*
 * Gives each step screen a typed reference to its hosting activity, cast in onAttach, plus a hook
 * that lets the screen stop the default back handling.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.quarino.youp2p.activity.callback.IRapportiPlusStep;

/**
 * Base of the step screens of a flow (enrolment, wallet and settings). The hosting activity is
 * the flow: it is the step that the screen asks to show the next fragment or to go back.
 */
public abstract class StepFragment<T extends IRapportiPlusStep> extends Fragment {

    /** The flow this screen belongs to: the activity it is attached to. */
    protected T step;
    /** The screen's view, as the subclass inflates it. */
    protected View v;
    protected View rootView;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After erasure the cast checks only IRapportiPlusStep, so an activity lacking it fails
        // here with ClassCastException. A narrower T is checked only where step is used.
        step = (T) activity;
    }

    /** False when the screen has dealt with the back key itself and the flow must not. */
    public boolean allowBackPressed() {
        return true;
    }
}
