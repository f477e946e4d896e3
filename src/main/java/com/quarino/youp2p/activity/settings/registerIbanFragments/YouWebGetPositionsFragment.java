/*
 * Asks the user for credentials through a YouWebUtils login dialog and, depending on the
 * reactivation flag, either completes an account reactivation or fetches the user's positions. In
 * the default flow, the entered user id, PIN and OTP, together with the stored phone number, go to
 * getPositions with this fragment as callback. A successful answer triggers a dynamic-chat lookup
 * for the returned positions before SelectPositionFragment is shown. With reactivation set, this
 * class sends the credentials nowhere: it dismisses the dialog and moves straight to
 * RechargeDefaultAccountFragment.
 */
package com.quarino.youp2p.activity.settings.registerIbanFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.YouWebCallback;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.activity.fuel.RechargeDefaultAccountFragment;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.YouWebUtils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsCallback;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsEnrollInput;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsEnrollOutput;
import it.zalravel.mobile.common.userprofile.services.output.Rapporto;

import java.util.ArrayList;

import unnamed.ChatCashServiceProvider;
import unnamed.SelectPositionFragment;
import unnamed.StepFragment;
import unnamed.UserProfileServices;

public class YouWebGetPositionsFragment extends StepFragment<IFuelOrSettingsStep> implements GetPositionsCallback {

    private YouWebUtils youWebUtils;
    private GetPositionsEnrollOutput getPositionsEnrollOutput;
    private boolean reactivation;
    private static final String REACTIVATION = "reactivation";

    /**
     * This creates the fragment without arguments, so onCreate finds no Bundle and the flow runs
     * as a refund rather than a reactivation.
     */
    public static YouWebGetPositionsFragment getInstance() {
        return new YouWebGetPositionsFragment();
    }

    public static YouWebGetPositionsFragment getInstance(boolean reactivate) {
        YouWebGetPositionsFragment fragment = new YouWebGetPositionsFragment();
        Bundle args = new Bundle();
        args.putBoolean(REACTIVATION, reactivate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard covers the argument-free getInstance path, where getArguments returns null and
        // reactivation keeps its false default.
        if (getArguments() != null)
            reactivation = getArguments().getBoolean(REACTIVATION, false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceSTate) {
        v = inflater.inflate(R.layout.fragment_youweb_credentials, container, false);
        // This callback fires when the user submits the credential dialog, and it reads the
        // reactivation flag that onCreate has already set.
        youWebUtils = new YouWebUtils(getActivity(), new YouWebCallback() {
            @Override
            public void onYouWebCredentialsInsert(LoginYouWebEnrollInput loginYouWebEnrollInput) {
                if (reactivation) {
                    //Caso in cui devo terminare la fase di ricomplemento del conto:
                    youWebUtils.dismissYouWeb();
                    // The reinstalled-app preference is cleared before the recharge screen is
                    // shown.
                    PreferencesManager.getInstance(getActivity()).setAppReinstallata(false);
                    step.showFragment(RechargeDefaultAccountFragment.getInstance(), null, false, null, null);
                }
                else {
                    GetPositionsEnrollInput input = new GetPositionsEnrollInput();
                    input.setPhoneNumber(PreferencesManager.getInstance(getActivity()).getPhoneNumber());
                    input.setUserId(loginYouWebEnrollInput.getUserId());
                    input.setPinCode(loginYouWebEnrollInput.getPinCode());
                    input.setOtpCode(loginYouWebEnrollInput.getOtpCode());
                    UserProfileServices.getInstance(getActivity()).getUserProfileService().getPositions(input, YouWebGetPositionsFragment.this);
                }
            }
        });
        // The dialog type follows the same flag, REACTIVATION or REFUND, so the dialog shown and
        // the callback branch taken always match.
        if (reactivation)
            youWebUtils.showYouWebLogin(YouWebUtils.YouWebType.REACTIVATION);
        else
            youWebUtils.showYouWebLogin(YouWebUtils.YouWebType.REFUND);
        return v;
    }

    @Override
    public void onGetPositionsSuccess(GetPositionsEnrollOutput output) {
        getPositionsEnrollOutput = output;
        // A null output or a null position list sends the user back to the main fragment. An empty
        // list is still sent to the chat service, with no entries.
        if (getPositionsEnrollOutput != null && getPositionsEnrollOutput.getPositions() != null) {
            RetrieveDynamicChatInput chatInput = new RetrieveDynamicChatInput();
            chatInput.setRetrieveDynamicChatInputObjectList(new ArrayList<RetrieveDynamicChatInputObject>());
            for (Rapporto rapporto : getPositionsEnrollOutput.getPositions()) {
                // Each position's chat id becomes a token and then a phone-number style
                // invocation, giving one input object per position in list order.
                String token = Utils.formatToDynamicChatConfigurationForCreditCards(rapporto.getIdChatRapp());
                String invocation = Utils.formatToDynamicChatPhoneNumberInvocation(token);
                RetrieveDynamicChatInputObject chatInputObject = new RetrieveDynamicChatInputObject();
                chatInputObject.setPhoneNumber(invocation);
                chatInput.getRetrieveDynamicChatInputObjectList().add(chatInputObject);
            }
            // Both success and failure of the chat lookup continue to stepSetPositions, so
            // position selection follows either way; only the success path calls
            // FetchDynamicChat.updateDynamicChat.
            ChatCashServiceProvider.getInstance(getActivity()).getDynamicChatService().getDynamicChats(chatInput, new GetDynamicChatsCallback() {
                @Override
                public void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput retrieveDynamicChatOutput) {
                    FetchDynamicChat.getInstance(getActivity()).updateDynamicChat(retrieveDynamicChatOutput.getRetrieveDynamicChatObjectList(), false, true);
                    stepSetPositions();
                }

                @Override
                public void onGetDynamicChatsFailed(ErrorBean error) {
                    stepSetPositions();
                }
            });

        } else {
            step.returnToMainFragment();
        }
        // The dialog is dismissed right after the chat request is issued, not when it answers, and
        // also on the return-to-main branch.
        youWebUtils.dismissYouWeb();
    }

    private void stepSetPositions() {
        DialogUtils.hide();
        // This reads the output stored in onGetPositionsSuccess, so it is reached only from the
        // chat callbacks started there.
        SelectPositionFragment fragment = SelectPositionFragment.newInstance(getPositionsEnrollOutput);
        step.showFragment(fragment, null, false, null, null);
    }

    @Override
    public void onGetPositionsFailed(ErrorBean error) {
        // On failure the credential fields are marked as wrong, the dialog is hidden, the error is
        // shown and the user returns to the main fragment; the login dialog is not dismissed here.
        youWebUtils.setErrorOnEditTexts();
        DialogUtils.hide();
        String title = getActivity().getResources().getString(R.string.servizio_error_getpositions_plus);
        AlertUtils.showAlert(getActivity(), title, error);
        step.returnToMainFragment();
    }
}
