/*
 * Shows a single enrollment screen with a continue button that moves the flow on to the passcode
 * step through the inherited IEnrollStep callback; it keeps no state and takes no arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.IEnrollStep;

public class EnrollGoToBankFragment extends StepFragment<IEnrollStep> {

    public static EnrollGoToBankFragment newInstance() {
        EnrollGoToBankFragment fragment = new EnrollGoToBankFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_enroll_go_to_bank, container, false);

        Button continueButton = (Button) v.findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Navigation is left entirely to the callback; the fragment does not remove or
                // replace itself.
                step.stepPasscode();
            }

        });

        return v;
    }
}
