/*
 * Builds the enrollment screen that asks how the user will identify themselves, and hands each
 * choice to the enrollment flow through the inherited step callback of type IEnrollStep. The
 * fragment holds no state of its own; it only inflates the layout and wires two buttons.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.IEnrollStep;

public class EnrollCredentialsFragment extends StepFragment<IEnrollStep> {

    public static EnrollCredentialsFragment newInstance() {
        EnrollCredentialsFragment fragment = new EnrollCredentialsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is stored in the inherited field v and returned at the end; the click
        // handlers' own View parameter shadows it.
        v = inflater.inflate(R.layout.fragment_enroll_ask_credentials, container, false);

        Button personalDataButton = (Button) v.findViewById(R.id.personal_data_credentials_button);
        Button youwebCredentialsButton = (Button) v.findViewById(R.id.you_web_credentials_button);


        personalDataButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                step.stepPersonalData();
            }

        });


        youwebCredentialsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                step.stepYouWebCredentials();
            }

        });

        return v;
    }
}
