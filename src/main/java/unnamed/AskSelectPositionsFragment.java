/*
 * Enrollment screen driven by one argument: newInstance stores withYouWeb in the arguments Bundle,
 * and onCreateView reads it to choose the title and text and to route the continue button. Both
 * buttons report to the IEnrollStep held in step. The fields v and step come from StepFragment,
 * not from this class.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.IEnrollStep;

/**
 * Enrollment step that offers to link the user's bank positions. With YouWeb the positions are
 * read after the YouWeb login; without it the user is told to go to the bank first. "Not now"
 * goes on to the terms and conditions.
 */
public class AskSelectPositionsFragment extends StepFragment<IEnrollStep> {

    private static final String WITH_YOU_WEB = "withYouWeb";

    /**
     * Use this rather than the constructor, because onCreateView reads the flag from
     * getArguments(), which is null on a fragment with no arguments set.
     */
    public static AskSelectPositionsFragment newInstance(boolean withYouWeb) {
        Bundle args = new Bundle();
        args.putBoolean(WITH_YOU_WEB, withYouWeb);
        AskSelectPositionsFragment fragment = new AskSelectPositionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_enroll_ask_for_select_predefined_position, container, false);

        // Final so the click listener below can capture it; it is read from the arguments so the
        // value survives the fragment being recreated.
        final boolean withYouWeb = getArguments().getBoolean(WITH_YOU_WEB);

        TextView titleMessage = (TextView) v.findViewById(R.id.title_message);
        TextView descriptionMessage = (TextView) v.findViewById(R.id.description_message);
        if (withYouWeb) {
            titleMessage.setText(R.string.enroll_card_registration_title);
            descriptionMessage.setText(R.string.enroll_card_registration_text);
        } else {
            titleMessage.setText(R.string.enroll_card_registration_bank_title);
            descriptionMessage.setText(R.string.enroll_card_registration_bank_text);
        }

        Button continueButton = (Button) v.findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {

            // The listener's parameter v is the clicked button and hides the inflated view field
            // of the same name.
            @Override
            public void onClick(View v) {
                if (withYouWeb) {
                    step.stepYouWebCredentials();
                } else {
                    step.stepGoToBank();
                }
            }

        });

        // Not now skips both position routes, whatever the value of withYouWeb.
        Button notNowButton = (Button) v.findViewById(R.id.btn_enroll_not_now);
        notNowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                step.stepAcceptTermsConditions();
            }

        });

        return v;
    }
}
