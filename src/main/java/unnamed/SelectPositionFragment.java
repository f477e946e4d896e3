/*
 * Lists the positions carried in a GetPositionsEnrollOutput and submits the one the user picks as
 * one step of the host flow. newInstance parcels the output into the arguments, onCreate pulls out
 * the list, and onCreateView wires the adapter, whose check events arrive in
 * onRapportoPlusChecked. Continue sends the chosen item's id and type, along with the stored phone
 * number, through the profile service. On success the step moves to RegisterIbanFullStep4Fragment;
 * on failure the user sees an alert and the step returns to its main fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.settings.registerIbanFullFragments.RegisterIbanFullStep4Fragment;
import com.quarino.youp2p.adapter.OnRapportoPlusClickListener;
import com.quarino.youp2p.adapter.RapportoPlusListAdapter;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionCallback;
import it.zalravel.mobile.common.userprofile.services.input.SelectPositionInput;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsEnrollOutput;
import it.zalravel.mobile.common.userprofile.services.output.Rapporto;

import java.util.List;

public class SelectPositionFragment extends StepFragment<IFuelOrSettingsStep> implements
        OnRapportoPlusClickListener<Rapporto> {

    private static final String rapportoKey = "RAPPORTO";
    /**
     * Updated by each check callback and overwritten on Continue by the first checked item the
     * adapter reports.
     */
    private Rapporto selectedRapporto;
    private Button continueButton;
    private RapportoPlusListAdapter<Rapporto> adapter;
    private List<Rapporto> positions;

    public static SelectPositionFragment newInstance(GetPositionsEnrollOutput output) {
        SelectPositionFragment fragment = new SelectPositionFragment();
        Bundle args = new Bundle();
        args.putParcelable(rapportoKey, output);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires creation through newInstance, which stores the parcelable under rapportoKey.
        GetPositionsEnrollOutput positionsOutput =
                getArguments().getParcelable(rapportoKey);
        positions = positionsOutput.getPositions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // v is the root view field inherited from StepFragment; the following lines hide the
        // layout's options that this flow does not use.
        v = inflater.inflate(R.layout.fragment_select_positions, container, false);
        v.findViewById(R.id.open_borsellino).setVisibility(View.GONE);
        v.findViewById(R.id.btn_enroll_not_now).setVisibility(View.GONE);
        continueButton = (Button) v.findViewById(R.id.btn_continue);

        TextView title = (TextView)v.findViewById(R.id.atm_ricarica_carta_title);
        title.setText(getResources().getString(R.string.portafoglio_borsellino_rimborso_disponibilita_header));

        View title_message_container = v.findViewById(R.id.title_message);
        title_message_container.setVisibility(View.GONE);
        TextView description_message = (TextView)v.findViewById(R.id.description_message);
        description_message.setText(getResources().getString(R.string.portafoglio_borsellino_seleziona_rapporto));


        //make back button active
        v.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The adapter reports check changes back to this fragment through onRapportoPlusChecked.
        adapter = new RapportoPlusListAdapter<Rapporto>(
                getActivity(), positions, this, false, false);

        ListView listView = (ListView) v.findViewById(R.id.positions_list);
        listView.setAdapter(adapter);

        // Prefers the adapter's first checked item. If none is reported, it falls back to the item
        // from the last check callback, and nothing is submitted when that is null.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Rapporto> selectedRs = adapter
                        .getRapportoPlusListChecked();
                if (!selectedRs.isEmpty()) {
                    selectedRapporto = selectedRs.get(0);
                }
                if (null != selectedRapporto) {
                    submitSelection();
                }
            }
        });
        return v;
    }

    /**
     * Enabling follows the latest event. For example, checking item A enables Continue and selects
     * A; unchecking A then disables Continue and clears the selection.
     */
    @Override
    public void onRapportoPlusChecked(Rapporto item, boolean isChecked) {
        continueButton.setEnabled(isChecked);
        if (isChecked) {
            selectedRapporto = item;
        } else {
            selectedRapporto = null;
        }
    }

    /**
     * Shows the progress dialog before the asynchronous call, and each callback hides it again.
     */
    private void submitSelection() {
        DialogUtils.show(getActivity());
        SelectPositionInput selectPositionsInput = new SelectPositionInput();
        selectPositionsInput.setPhoneNumber(PreferencesManager.getInstance(getActivity()).getPhoneNumber());
        selectPositionsInput.setPositionId(selectedRapporto.getId());
        selectPositionsInput.setPositionType(selectedRapporto.getTipologia());

        UserProfileServices
                .getInstance(getActivity())
                .getProfileService()
                .selectPositions(selectPositionsInput, new SelectPositionCallback() {

                    @Override
                    public void onSelectPositionsSuccess() {
                        DialogUtils.hide();
                        //go to next step
                        step.showFragment(RegisterIbanFullStep4Fragment.getInstance(), null, false, null, null);
                    }

                    @Override
                    public void onSelectPositionsFailed(ErrorBean error) {
                        DialogUtils.hide();

                        // Shows a fixed message together with the service's ErrorBean, then hands
                        // control back to the step's main fragment.
                        String alertMessage = getString(R.string.servizio_error_getpositions_plus);

                        AlertUtils.showAlert(SelectPositionFragment.this.getActivity(), alertMessage, error);
                        step.returnToMainFragment();
                    }
                });
    }
}
