/*
 * Lets the user choose which Plus positions (RapportoPlus) send notifications, in an enrollment
 * mode or a settings mode picked by fromEnroll. onCreate reads the arguments, which hold either a
 * preloaded positions output or an explicit eligibility flag. An ineligible user gets a static
 * card layout and no requests. Otherwise positions are fetched when not preloaded, and dynamic
 * chats are requested for all of them. The filtered list and the continue button are set up only
 * after that succeeds. Each way forward ends in step.stepManagedNotificationsPositionsPlus with
 * positionsOutput and either a per-position notification list or null.
 */
package com.quarino.youp2p.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.IRapportiPlusStep;
import com.quarino.youp2p.activity.callback.NegativeAlertDialogCallback;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.adapter.OnRapportoPlusClickListener;
import com.quarino.youp2p.adapter.RapportoPlusListAdapter;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsPlusInput;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatCashServiceProvider;
import unnamed.StepFragment;
import unnamed.UserProfileServices;

public class EnrollStepManageNotificationPositionsPlusFragment extends StepFragment<IRapportiPlusStep> implements OnRapportoPlusClickListener<RapportoPlus>, GetPositionsPlusCallback {
    private static final String POSITIONS_PLUS_KEY = "POSITIONS_PLUS";
    private static final String FROM_ENROLL_KEY = "FROM_ENROLL";
    private static final String ELIGIBLE_FOR_PLUS_KEY = "ELIGIBLE_FOR_PLUS_YOU_WEB";
    /**
     * Passed unchanged to the step host; comes from the arguments or from the positions service.
     */
    private GetPositionsPlusOutput positionsOutput;
    /**
     * All positions; null until loaded, and whether it is null decides in onCreateView if the
     * service is called.
     */
    private List<RapportoPlus> positionsList;
    private RapportoPlusListAdapter<RapportoPlus> positionsAdapter;
    private Button continueButton;
    /**
     * Positions actually shown in the list; stays null until setupPositionsList runs.
     */
    private List<RapportoPlus> filteredPositions;
    private boolean fromEnroll;
    private Button notNowButton;
    private String userPhoneNumber;
    /**
     * False selects the static card layout in onCreateView.
     */
    private boolean eligibleForPlusYouWeb;

    /**
     * Factory for preloaded positions; it sets no eligibility key, so onCreate derives eligibility
     * from whether output is non-null.
     */
    public static EnrollStepManageNotificationPositionsPlusFragment getInstance(GetPositionsPlusOutput output, boolean fromEnroll) {
        EnrollStepManageNotificationPositionsPlusFragment fragment = new EnrollStepManageNotificationPositionsPlusFragment();
        Bundle args = new Bundle();
        args.putParcelable(POSITIONS_PLUS_KEY, output);
        args.putBoolean(FROM_ENROLL_KEY, fromEnroll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory without positions; maBeckRapporto is stored as the fromEnroll flag, and an eligible
     * screen then loads positions from the service.
     */
    public static EnrollStepManageNotificationPositionsPlusFragment getInstance(boolean eligibleForPlusYouWeb, boolean maBeckRapporto) {
        EnrollStepManageNotificationPositionsPlusFragment fragment = new EnrollStepManageNotificationPositionsPlusFragment();
        Bundle args = new Bundle();
        args.putBoolean(ELIGIBLE_FOR_PLUS_KEY, eligibleForPlusYouWeb);
        args.putBoolean(FROM_ENROLL_KEY, maBeckRapporto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments must be non-null, which both factories ensure; a missing key reads as
        // false.
        fromEnroll = args.getBoolean(FROM_ENROLL_KEY);
        if (args.containsKey(POSITIONS_PLUS_KEY)) {
            positionsOutput = args.getParcelable(POSITIONS_PLUS_KEY);
            if (positionsOutput != null) {
                // The new ArrayList is a separate list holding the same elements, so later code
                // never changes the output's own list object.
                positionsList = new ArrayList<>(positionsOutput.getRapportoPlusList());
            }
        }
        if (args.containsKey(ELIGIBLE_FOR_PLUS_KEY)) {
            eligibleForPlusYouWeb = args.getBoolean(ELIGIBLE_FOR_PLUS_KEY);
        } else {
            // For example, the first factory with a non-null output gives true, and with a null
            // output gives false and the static layout.
            eligibleForPlusYouWeb = positionsList != null;
        }
        filteredPositions = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ineligible path: only the header text depends on fromEnroll, nothing is requested, and
        // continueButton stays null.
        if (eligibleForPlusYouWeb == false) {
            v = inflater.inflate(R.layout.portafoglio_registra_carte, container, false);
            if (fromEnroll) {
                ((TextView) v.findViewById(R.id.header_title)).setText(getResources().getString(R.string.enrollment_title));
            } else {
                ((TextView) v.findViewById(R.id.header_title)).setText(getResources().getString(R.string.add_card_title));
            }
        } else {
            v = inflater.inflate(R.layout.fragment_select_positions, container, false);
            TextView title = ((TextView) v.findViewById(R.id.title_message));
            ((TextView) v.findViewById(R.id.open_borsellino)).setVisibility(View.GONE);
            TextView description = ((TextView) v.findViewById(R.id.description_message));
            // The stored phone number is read here for the positions request below.
            userPhoneNumber = PreferencesManager.getInstance(getActivity()).getPhoneNumber();
            continueButton = (Button) v.findViewById(R.id.btn_continue);
            notNowButton = (Button) v.findViewById(R.id.btn_enroll_not_now);
            // Enrollment mode hides the header and lets "not now" open the confirmation; settings
            // mode wires the back button to the activity's back handling and hides "not now".
            if (fromEnroll) {
                v.findViewById(R.id.header).setVisibility(View.GONE);
                title.setText(getActivity().getResources().getString(R.string.enroll_card_notification_title));
                description.setText(getActivity().getResources().getString(R.string.enroll_card_notification_text));
                notNowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNotificationConfirmDialog();
                    }
                });
            } else {
                title.setText(getActivity().getResources().getString(R.string.portafoglio_attiva_carte_title));
                description.setText(getActivity().getResources().getString(R.string.portafoglio_attiva_carte_info));
                ((TextView) v.findViewById(R.id.atm_ricarica_carta_title)).setText(getResources().getString(R.string.add_card_title));
                (v.findViewById(R.id.back_button)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });
                notNowButton.setVisibility(View.GONE);
            }
            // This progress dialog stays up across both calls; it is hidden by the positions
            // failure or by either dynamic-chat result.
            DialogUtils.show(getActivity());
            // Positions are fetched for the stored phone number, with this fragment as the
            // callback, unless onCreate already had them.
            if (positionsList == null) {
                GetPositionsPlusInput getPositionsPlusInput = new GetPositionsPlusInput();
                getPositionsPlusInput.setPhoneNumber(userPhoneNumber);
                UserProfileServices.getInstance(getActivity()).getUserProfileService().getPositionsPlus(getPositionsPlusInput, this);
            } else {
                loadDynamicChats();
            }
        }
        return v;
    }

    /**
     * Only OK does something: it passes positionsOutput with null in place of the notification
     * list; cancelling leaves the screen as it was.
     */
    private void showNotificationConfirmDialog() {
        String title = getActivity().getResources().getString(R.string.notifiche);
        String message = getActivity().getResources().getString(R.string.alert_not_enable_notification_text);
        AlertUtils.showConfirmOperation(getActivity(), title, message, new ConfirmAlertDialogCallback() {

            @Override
            public void pressOk() {
                step.stepManagedNotificationsPositionsPlus(positionsOutput, null);
            }
        }, true);
    }

    @Override
    public void onGetPositionsPlusSuccess(GetPositionsPlusOutput output) {
        // Replaces both the output and the position list, then continues to the dynamic-chat load,
        // keeping the progress dialog up.
        positionsOutput = output;
        positionsList = new ArrayList<>(output.getRapportoPlusList());
        loadDynamicChats();
    }


    /**
     * Builds one request entry per position, in list order, turning each chat id into a phone
     * number through two Utils formatters applied in sequence; an empty list sends an empty
     * request.
     */
    private void loadDynamicChats() {
        RetrieveDynamicChatInput dynamicChatInput = new RetrieveDynamicChatInput();
        dynamicChatInput.setRetrieveDynamicChatInputObjectList(new ArrayList<RetrieveDynamicChatInputObject>());
        for (RapportoPlus rp : positionsList) {
            String phoneNumber = Utils.formatToDynamicChatConfigurationForCreditCards(rp.getIdChatRapp());
            phoneNumber = Utils.formatToDynamicChatPhoneNumberInvocation(phoneNumber);
            RetrieveDynamicChatInputObject retrieveDynamicChatInputObject = new RetrieveDynamicChatInputObject();
            retrieveDynamicChatInputObject.setPhoneNumber(phoneNumber);

            dynamicChatInput.getRetrieveDynamicChatInputObjectList().add(retrieveDynamicChatInputObject);
        }
        ChatCashServiceProvider.getInstance(getActivity()).getDynamicChatService().getDynamicChats(dynamicChatInput, new GetDynamicChatsCallback() {
            @Override
            public void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput output) {
                // The list is built only after the chats are stored; on failure the list and the
                // continue button are never set up.
                FetchDynamicChat.getInstance(getActivity()).updateDynamicChat(output.getRetrieveDynamicChatObjectList(), false, true);
                DialogUtils.hide();
                setupPositionsList();
            }

            @Override
            public void onGetDynamicChatsFailed(ErrorBean error) {
                DialogUtils.hide();
                AlertUtils.showAlert(getActivity(), getString(R.string.dialog_error_title), error);
            }
        });
    }

    @Override
    public void onGetPositionsPlusFailed(ErrorBean error) {
        DialogUtils.hide();
        String title = getActivity().getResources().getString(R.string.servizio_error_getpositions_plus);
        AlertUtils.showAlert(getActivity(), title, error);
    }

    private void setupPositionsList() {
        // Enrollment shows only active positions; settings shows only those whose notifications
        // are off.
        filteredPositions = new ArrayList<>();
        if (fromEnroll) {
            for (RapportoPlus rp : positionsList) {
                if (rp.isActive()) {
                    filteredPositions.add(rp);
                }
            }
        } else {
            for (RapportoPlus rp : positionsList) {
                if (rp.isNotifiche() == false) {
                    filteredPositions.add(rp);
                }
            }
        }
        positionsAdapter = new RapportoPlusListAdapter<>(getActivity(), filteredPositions, this, true, true, false);
        positionsAdapter.setDisplayDetails(false);

        // The adapter's checked rows are what the continue button later reads as the selection.
        final ListView listView = ((ListView) v.findViewById(R.id.positions_list));
        listView.setAdapter(positionsAdapter);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filteredPositions is always set by now, so this proceeds when nothing is listed
                // or when at least one row is checked; for example, three listed rows with none
                // checked open the confirmation dialog instead.
                if (filteredPositions == null || filteredPositions.isEmpty() || !positionsAdapter.getRapportoPlusListChecked().isEmpty()) {
                    DialogUtils.show(v.getContext(), 0.0F);
                    List<RapportoPlus> selectedPositions = new ArrayList<>();
                    selectedPositions.addAll(positionsAdapter.getRapportoPlusListChecked());
                    //creo una lista di elementi di tipo RapportoNotificationPlus
                    List<RapportoNotificationPlus> rnpElementList = new ArrayList<>();
                    // Every position gets an entry with its index and id, not only the listed
                    // ones.
                    for (RapportoPlus rpl : positionsList) {
                        RapportoNotificationPlus rnpEl = new RapportoNotificationPlus();
                        rnpEl.setIndice(rpl.getIndice());
                        rnpEl.setIdRapporto(rpl.getIdRapportoPlus());
                        // In settings mode listed positions take their checked state and unlisted
                        // ones keep isNotifiche, which is true for them; for example A (on), B
                        // (off, checked) and C (off, unchecked) give true, true, false. contains
                        // matches by RapportoPlus.equals.
                        if (!fromEnroll) {
                            //il rapporto è presente nella lista dei rapporti filtrati (filteredPositions)
                            if (filteredPositions.contains(rpl)) {
                                rnpEl.setNotification(selectedPositions.contains(rpl));
                            } else {
                                rnpEl.setNotification(rpl.isNotifiche());
                            }
                        }else{
                            // In enrollment mode each position is on only if checked, so inactive
                            // positions, which are never listed, always get false.
                            rnpEl.setNotification(selectedPositions.contains(rpl));
                        }

                        rnpElementList.add(rnpEl);
                    }
                    //elimino il dialog di attesa
                    DialogUtils.hide();
                    // The dialog is shown and hidden inside this same synchronous handler before
                    // the list goes to the step host.
                    step.stepManagedNotificationsPositionsPlus(positionsOutput, rnpElementList);
                } else {
                    //nessun rapporto selezionato: viene prima chiesta la conferma
                    showNotificationConfirmDialog();
                }
            }
        });
    }

    @Override
    public void onRapportoPlusChecked(final RapportoPlus rapportoPlus, boolean isChecked) {
        // Only unchecking asks for confirmation; OK keeps the row unchecked, while cancel checks
        // it again. Checking a row does nothing here.
        if (isChecked == false) {
            //l'utente sta per disattivare un rapporto --> cioè sta indicando che non vorrà più ricevere le notifiche
            String title = getActivity().getResources().getString(R.string.notifiche);
            String message = getActivity().getResources().getString(R.string.disable_card_to_notification);
            AlertUtils.showConfirmOperation(getActivity(), title, message, new ConfirmAlertDialogCallback() {
                @Override
                public void pressOk() {
                }
            }, true, new NegativeAlertDialogCallback() {

                @Override
                public void pressCancel() {
                    //ripristino la selezione del rapporto
                    positionsAdapter.setRapportoPlusChecked(rapportoPlus);
                    // Refreshes the list so the restored check is drawn.
                    positionsAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
