/*
 * Shows the final enrollment screen: a welcome title and description chosen from the verification
 * result passed at creation, a profile picture or initial letter, and a button that hands control
 * to the step callback to open chat. The verification flag travels through the fragment arguments
 * into onCreate. onCreateView then reads the stored user name and tax code from PreferencesManager
 * and starts an asynchronous profile fetch whose callbacks fill the avatar views later. The texts
 * are set at once.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.IEnrollStep;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.RoundedImageView;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.output.UserInfo;

public class EnrollDoneFragment extends StepFragment<IEnrollStep> {
    private static String FEEDBACK_KEY = "FEEDBACK";
    private boolean verifyCompleted;
    private String imageBase64;

    /**
     * Stores the flag in the arguments bundle so onCreate can read it back; creating the fragment
     * without this factory leaves getArguments() null and onCreate fails.
     */
    public static EnrollDoneFragment newInstance(boolean verifyCompleted) {
        Bundle b = new Bundle();
        b.putBoolean(FEEDBACK_KEY, verifyCompleted);
        EnrollDoneFragment fragment = new EnrollDoneFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyCompleted = getArguments().getBoolean(FEEDBACK_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_enroll_done, container, false);
        TextView titleMessage = (TextView) v.findViewById(R.id.title_message);
        TextView descriptionMessage = (TextView) v.findViewById(R.id.description_message);
        final PreferencesManager preferencesManager = PreferencesManager.getInstance(getActivity());
        final String userName = preferencesManager.getUserName();

        // The result arrives through the callback after onCreateView has returned, so both
        // handlers look their views up again on the inflated layout rather than using locals.
        // userName is final so the anonymous class can read it.
        UserProfileServices.getInstance(getActivity()).getUserProfileService().getUserProfile(null, null, new GetUserProfileCallback() {

            @Override
            public void onGetUserProfileSuccess(UserInfo userInfo, String s) {
                imageBase64 = userInfo.getImage();

                TextView letter = (TextView) v.findViewById(R.id.profile_letter);
                RoundedImageView img = (RoundedImageView) v.findViewById(R.id.contact_photo);
                // A Base64 image replaces the letter placeholder. With no image, the first letter
                // of the stored user name is shown instead, the same fallback the failure handler
                // uses.
                if (imageBase64 != null) {
                    byte[] imgBytes = Base64.decode(imageBase64.getBytes(), Base64.DEFAULT);
                    img.setImageBitmap(BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length));
                    img.setVisibility(View.VISIBLE);
                    letter.setVisibility(View.GONE);
                } else { // No immagine
                    letter.setText(Utils.getFirstLetter(userName));
                    letter.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGetUserProfileFailed(ErrorBean errorBean) {
                TextView letter = (TextView) v.findViewById(R.id.profile_letter);
                letter.setText(Utils.getFirstLetter(userName));
                letter.setVisibility(View.VISIBLE);
                RoundedImageView img = (RoundedImageView) v.findViewById(R.id.contact_photo);
                img.setVisibility(View.GONE);
            }
        });

        String welcomeMessage;
        String descriptionMessageText;
        // Characters 9 and 10 of the stored tax code are parsed as a number. For example "45"
        // gives 45, which is above 40, so the flag is true and the *_female welcome strings are
        // used below. A code shorter than 11 characters, or non-digits at those places, make
        // substring or parseInt throw.
        boolean male = (Integer.parseInt(preferencesManager.getTaxCode().substring(9, 11))) > 40 ? true : false;

        if (verifyCompleted) {
            welcomeMessage = male ? getActivity().getResources().getString(R.string.welcome_with_name_female, userName)
                    : getActivity().getResources().getString(R.string.welcome_with_name, userName);
            descriptionMessageText = getActivity().getResources().getString(R.string.enroll_verify_completed);
        } else {
            welcomeMessage = male ? getActivity().getResources().getString(R.string.welcome_with_name_2_female, userName)
                    : getActivity().getResources().getString(R.string.welcome_with_name_2, userName);
            descriptionMessageText = getActivity().getResources().getString(R.string.enroll_verify_completed_2);
            // Only the branch for an incomplete verification records this preference flag.
            preferencesManager.setAppReinstallata(true);
        }

        titleMessage.setText(welcomeMessage);
        descriptionMessage.setText(descriptionMessageText);


        Button enter = (Button) v.findViewById(R.id.enter);
        enter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                step.launchChatActivity();
            }
        });

        return v;
    }
}
