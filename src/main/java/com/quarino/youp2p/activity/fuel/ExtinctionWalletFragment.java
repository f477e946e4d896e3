/*
 * Closes the user's wallet, or hands off to a refund screen when money is left in it. On resume, a
 * profile lookup triggers two concurrent requests, one for the wallet balance and one for the fee
 * conditions, and their answers may come back in either order. The two "finished" flags and
 * checkError let whichever answer comes second act on a failure of the first by going back. Once
 * both succeed, the fee is picked and tryToExtinguish reads the profile again to get the account
 * id. A zero balance closes the wallet through the anonymous-wallet service. Otherwise the balance
 * must cover the fee before the refund screen is shown.
 */
package com.quarino.youp2p.activity.fuel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.settings.extinctionFragments.ExtinctionAskForRefundRapportoFragment;
import com.quarino.youp2p.activity.settings.extinctionFragments.ExtinctionDoneFragment;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.CloseAnonymWalletCallback;
import it.zalravel.mobile.chatcash.services.input.CloseAnonymWalletInput;
import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.ConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.output.ConditionsOutput;

import java.math.BigDecimal;

import unnamed.ChatCashServiceProvider;
import unnamed.CreditCardServiceProvider;
import unnamed.StepFragment;
import unnamed.UserProfileServices;

public class ExtinctionWalletFragment extends StepFragment<IFuelOrSettingsStep> implements ConditionsCallback, CloseAnonymWalletCallback, EditSettingCardPlusCallback {
    /**
     * Set only from a balance response that carries a non-null balance.
     */
    private BigDecimal balance;
    /**
     * Stays null when the conditions field chosen for this profile is null; tryToExtinguish relies
     * on that to detect missing fees.
     */
    private BigDecimal fees;
    /**
     * The profile's position id with whitespace removed, or null when the balance is zero and the
     * profile has no position id.
     */
    private String iban;
    private ConditionsOutput conditions;
    private boolean isBalanceServiceFinished = false;
    private boolean isConditionsServiceFinished = false;
    /**
     * Set by the first of the two requests to finish with a failure, so that the second one to
     * finish goes back; it also stops tryToExtinguish from proceeding.
     */
    private boolean checkError = false;
    /**
     * Lets tryToExtinguish tell "fees not looked up yet" apart from "looked up but absent".
     */
    private boolean isFeesLookupFinished = false;
    /**
     * True once the view has been destroyed, so that coming back to this fragment removes it
     * instead of loading again.
     */
    private boolean mIsRestoredFromBackstack;

    public static ExtinctionWalletFragment getInstance() {
        return new ExtinctionWalletFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A freshly created instance always runs the load in onResume.
        mIsRestoredFromBackstack = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsRestoredFromBackstack) {
            // Returning here from a later screen pops the top back-stack entry rather than
            // repeating the requests.
            getFragmentManager().popBackStack();
        } else {
            // The progress dialog stays up until one of the completion paths below hides it.
            DialogUtils.show(getActivity());
            ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
                @Override
                public void getProfilePlus(ProfileP2PPlusOutput response) {
                    // A null profile sends neither request.
                    if (response != null) {
                        // The balance arrives through onEditSettingCardPlusSuccess/Failed, keyed
                        // by the profile's getIdBorsellino value.
                        CreditCardServiceProvider.getInstance(ExtinctionWalletFragment.this.getActivity()).getEditSettingCardService()
                                .getEditSettingCardPlus("B", response.getIdBorsellino(), ExtinctionWalletFragment.this);
                        // Runs concurrently with the balance request, with no guaranteed order
                        // between the two answers.
                        UserProfileServices.getInstance(getActivity()).getUserProfileService().getConditions(ExtinctionWalletFragment.this);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Read by the next onResume.
        mIsRestoredFromBackstack = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.portafoglio_borsellino_estinzione, container, false);
    }

    /**
     * A balance within 0.0001 of zero counts as empty. For example, balance 10 and fees 1.5 give
     * diff 8.5, which opens the refund screen, while balance 1 and fees 2 give diff -1, which
     * shows the alert.
     */
    private void executeProceed() {
        if (Math.abs(balance.doubleValue()) < 0.0001) {
            CloseAnonymWalletInput input = new CloseAnonymWalletInput();
            input.setPhoneNumber(PreferencesManager.getInstance(getActivity()).getPhoneNumber());
            // The progress dialog stays shown, and the close callbacks hide it.
            ChatCashServiceProvider.getInstance(getActivity()).getAnonymWalletService().closeAnonymWallet(input, this);
        } else {
            DialogUtils.hide();
            // fees is non-null here, because tryToExtinguish returns early when fees is null and
            // the balance is non-zero.
            BigDecimal diff = balance.add(fees.negate());
            if (diff.doubleValue() < 0) {
                AlertUtils.showConfirmOperation(getActivity(), getString(R.string.dialog_alert), getString(R.string.extinction_not_available_for_amount), new ConfirmAlertDialogCallback() {
                    @Override
                    public void pressOk() {
                        // After the user confirms that the balance cannot cover the fee, the
                        // screen goes back.
                        getActivity().onBackPressed();
                    }
                }, false);
            } else {
                selectCertifiedIbanToFundTransfer();
            }
        }
    }

    private void selectCertifiedIbanToFundTransfer() {
        DialogUtils.hide();
        // Balance and fees are passed as strings. fees is non-null on both paths that reach here,
        // because of the early return in tryToExtinguish.
        ExtinctionAskForRefundRapportoFragment fragment = ExtinctionAskForRefundRapportoFragment.getInstance(balance.toString(), fees.toString(), iban);
        step.showFragment(fragment, null, false, null, null);
    }

    private void balanceSuccess(CreditCardProfilePlusOutput response) {
        isBalanceServiceFinished = true;
        // If a conditions failure arrived first (checkError), this second answer is the one that
        // goes back.
        if (isConditionsServiceFinished) {
            DialogUtils.hide();
            if (checkError) {
                Activity activity = getActivity();
                if (isAdded() && activity != null) {
                    activity.onBackPressed();
                }
            }
        }
        // A missing balance counts as a failure: an alert is shown, then the screen goes back if
        // conditions already finished, or the flag is left for them otherwise.
        if (response == null || response.getBalance() == null) {
            AlertUtils.show(getActivity(), getString(R.string.dialog_alert), getString(R.string.dialog_error_retrieving_information));
            if (isConditionsServiceFinished) {
                Activity activity = getActivity();
                if (isAdded() && activity != null) {
                    activity.onBackPressed();
                }
            } else {
                checkError = true;
            }
        } else {
            balance = response.getBalance();
            tryToExtinguish();
        }
    }

    /**
     * A balance failure shows no alert here; it goes back at once if conditions finished,
     * otherwise it only sets the flag.
     */
    private void balanceError() {
        isBalanceServiceFinished = true;
        if (isConditionsServiceFinished) {
            DialogUtils.hide();
            Activity activity = getActivity();
            if (isAdded() && activity != null) {
                activity.onBackPressed();
            }
        } else {
            checkError = true;
        }
    }

    @Override
    public void onConditionsSuccess(ConditionsOutput output) {
        conditions = output;
        isConditionsServiceFinished = true;
        // Mirrors balanceSuccess: if the balance side failed first, this second answer goes back.
        if (isBalanceServiceFinished) {
            DialogUtils.hide();
            if (checkError) {
                Activity activity = getActivity();
                if (isAdded() && activity != null) {
                    activity.onBackPressed();
                }
            }
        }
        // A profile with a non-empty position id takes its fee from getCaricoScaricoDaRapportoBP;
        // any other profile takes it from getBonificoInUscita. A null field leaves fees unchanged.
        if (conditions != null) {
            ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
                @Override
                public void getProfilePlus(ProfileP2PPlusOutput response) {
                    if (response != null && response.getPositionId() != null && response.getPositionId().length() > 0) {
                        if (conditions.getCaricoScaricoDaRapportoBP() != null) {
                            fees = conditions.getCaricoScaricoDaRapportoBP();
                        }
                    } else {
                        if (conditions.getBonificoInUscita() != null)
                            fees = conditions.getBonificoInUscita();
                    }
                    // Marked done even when fees stayed null, so that tryToExtinguish can report
                    // the missing fee instead of waiting.
                    isFeesLookupFinished = true;
                    tryToExtinguish();
                }
            });
        } else {
            // Null conditions are treated like a failure, using the same go-back-or-flag rule as
            // the balance side.
            DialogUtils.hide();
            AlertUtils.show(getActivity(), getString(R.string.dialog_alert), getString(R.string.dialog_error_retrieving_information));
            if (isBalanceServiceFinished) {
                Activity activity = getActivity();
                if (isAdded() && activity != null) {
                    activity.onBackPressed();
                }
            } else {
                checkError = true;
            }
        }
    }

    @Override
    public void onConditionsFailed(ErrorBean error) {
        // The error alert is shown only when this is the second answer; otherwise the failure is
        // only recorded for the balance side to act on.
        isConditionsServiceFinished = true;
        if (isBalanceServiceFinished) {
            DialogUtils.hide();
            String title = getActivity().getResources().getString(R.string.dialog_error_title);
            AlertUtils.showAlert(getActivity(), title, error);
            Activity activity = getActivity();
            if (isAdded() && activity != null) {
                activity.onBackPressed();
            }
        } else {
            checkError = true;
        }
    }

    private void tryToExtinguish() {
        // Called both after the balance arrives and after the fees lookup, so it proceeds only
        // once both requests have succeeded.
        if (isBalanceServiceFinished && isConditionsServiceFinished && !checkError) {
            // A non-zero balance needs the fees: wait for them, or go back if none were found.
            if (fees == null && Math.abs(balance.doubleValue()) >= 0.0001) {
                // While the fees lookup is still running, return silently: its callback calls this
                // method again.
                if (isFeesLookupFinished) {
                    AlertUtils.show(getActivity(), getString(R.string.dialog_alert), getString(R.string.dialog_error_retrieving_information));
                    Activity activity = getActivity();
                    if (isAdded() && activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            }
            // Earlier completion paths hid the dialog, so it is shown again for the profile
            // lookup.
            DialogUtils.show(getActivity());
            ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
                @Override
                public void getProfilePlus(ProfileP2PPlusOutput response) {
                    if (response != null && response.getPositionId() != null && response.getPositionId().length() > 0) {
                        // Whitespace is stripped, so "AB 12 34" becomes "AB1234".
                        iban = response.getPositionId().replaceAll("(\\s|\\n)", "");
                        executeProceed();
                    } else if (Math.abs(balance.doubleValue()) < 0.0001) {
                        iban = null;
                        executeProceed();
                    } else {
                        // A non-zero balance without a position id goes straight to the refund
                        // screen, skipping the balance-versus-fee check in executeProceed.
                        selectCertifiedIbanToFundTransfer();
                    }
                }
            });
        }
    }

    @Override
    public void onCloseAnonymWalletSuccess() {
        // chiudo il borsellino andando in schermata stato avanzamento
        DialogUtils.hide();
        // step hosts the fragment flow, and the done screen replaces this one.
        ExtinctionDoneFragment fragment = ExtinctionDoneFragment.getInstance();
        step.showFragment(fragment, null, false, null, null);
    }

    @Override
    public void onCloseAnonymWalletError(ErrorBean error) {
        DialogUtils.hide();
        String title = getActivity().getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(getActivity(), title, error);
        // After a failed close, the flow goes back to its main fragment instead of staying on this
        // screen.
        step.returnToMainFragment();
    }

    @Override
    public void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput creditCardProfilePlusOutput) {
        // The balance travels inside the card-profile output of the edit-setting request.
        balanceSuccess(creditCardProfilePlusOutput);
    }

    @Override
    public void onEditSettingCardPlusFailed(ErrorBean error) {
        // The error details are dropped; balanceError only applies the ordering rule.
        balanceError();
    }
}
