/*
 * Runs a passcode reset in one of two modes chosen by the IS_ASK_NEW_PASSCODE extra. In the first
 * mode it fetches the user's profile, maps it to a regeneration type and shows the matching
 * fragment. In the second it asks for the new passcode twice through two PassCodeUtils prompts.
 * When both entries match, it sends the encrypted passcode with the RESET_TYPE flag to the
 * passcode service. On success, a confirmation fragment replaces the empty layout. On a service
 * error or a mismatch, both prompts are dismissed and the two-step entry starts over. Every
 * fragment is placed in the empty_layout container through executeTransition.
 */
package com.quarino.youp2p.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.settings.RegeneratePassCodeConfirmFragment;
import com.quarino.youp2p.activity.settings.RegeneratePassCodeFragment;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeWithResetCallback;
import it.zalravel.mobile.common.security.services.input.ModifyPasscodeWithResetInput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import unnamed.SecurityServiceProvider;

public class RegeneratePassCodeActivity extends Activity {

    private static final String TAG = RegeneratePassCodeActivity.class.getCanonicalName();

    /**
     * Boolean extra read once in onResume; true selects the profile path, false or absent selects
     * the new-passcode path.
     */
    public static final String IS_ASK_NEW_PASSCODE = "IS_ASK_NEW_PASSCODE";
    /**
     * Code of the passcode hand-back: callers start this activity for a result under it as the
     * request code, and the activity returns it as the result code with the new passcode in the
     * "passCode" extra.
     */
    public static final int PASSCODE_RETURN = 199;


    /**
     * String extra that becomes the reset flag sent with the new passcode.
     */
    public static final String RESET_TYPE = "RESET_TYPE";

    /**
     * Set only in getEligible to one of the REGENERATION_TYPE constants and passed to the
     * regeneration fragment.
     */
    private int regenerationType;

    /**
     * First prompt collects the passcode and the second confirms it; both are kept so every
     * outcome can dismiss both.
     */
    private PassCodeUtils passCodeUtils1;
    private PassCodeUtils passCodeUtils2;

    private String resetType;
    /**
     * First entry, held until the confirmation entry arrives for comparison.
     */
    private String passcode1;


    /**
     * onResume runs on every return to the foreground; this flag makes the flow start only on the
     * first one.
     */
    private boolean alreadyOpened = false;

    private boolean isAskNewPassCode;

    /**
     * Regeneration types chosen from the profile and handed to RegeneratePassCodeFragment.
     */
    public static final int REGENERATION_TYPE_SMS = 0;
    public static final int REGENERATION_TYPE_YOUWEB = 1;
    public static final int REGENERATION_TYPE_FILIALE = 2;


    public static final int FILIALE = 3;
    public static final int YOUWEB = 4;
    public static final int SMS = 5;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title bar
        setContentView(R.layout.empty_layout);
    }



    @Override
    protected void onResume() {
        super.onResume();
        if(!alreadyOpened){
            Bundle b = getIntent().getExtras();
            // Bundle.getBoolean returns false for a missing key, so an intent without this extra
            // takes the new-passcode path.
            isAskNewPassCode = b.getBoolean(IS_ASK_NEW_PASSCODE);
            if(isAskNewPassCode) {
                getEligible();
            }
            else{
                resetType = b.getString(RESET_TYPE);
                insertNewPasscode();
            }
        }
        alreadyOpened = true;
    }


    private void getEligible(){
        // The callback maps the profile to a type. "1" with the plus flag gives YOUWEB and reset
        // flag "Z", and "2" with the flag gives FILIALE. Any other value, or a false flag, gives
        // SMS.
        ProfileP2PPlus.getInstance(this).getProfilePlus(new GetProfilePlusCallback() {
            @Override
            public void getProfilePlus(ProfileP2PPlusOutput eligible) {
                if(eligible != null){
                    if("1".equals(eligible.getEligibleForPlus()) && eligible.isFlagRapportoPlus()){
                        regenerationType = REGENERATION_TYPE_YOUWEB;
                        resetType = "Z";
                    }
                    else if("2".equals(eligible.getEligibleForPlus()) && eligible.isFlagRapportoPlus()){
                        regenerationType = REGENERATION_TYPE_FILIALE;
                    }
                    else{
                        regenerationType = REGENERATION_TYPE_SMS;
                    }
                }
                // if it is null go to filiale...
                else{
                    regenerationType = REGENERATION_TYPE_FILIALE;
                }
                // Runs inside the callback, so the fragment appears only after the profile answer.
                regeneratePassCode();
            }
        });
    }

    private void regeneratePassCode(){
        RegeneratePassCodeFragment fragment = RegeneratePassCodeFragment.getInstance(regenerationType);
        executeTransition(fragment);
    }


    /**
     * Replaces whatever fragment fills the container; nothing is added to the back stack here.
     */
    private void executeTransition( Fragment fragment) {

        android.app.FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The four animators are, in order, enter, exit, pop enter and pop exit.
        transaction.setCustomAnimations(R.animator.slide_to_left ,  R.animator.slide_from_right,
                R.animator.pop_slide_from_right,
                R.animator.pop_slide_to_left);

        transaction.replace(R.id.empty_layout, fragment);
        // commitAllowingStateLoss does not throw when called from a service callback after the
        // state has been saved; the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Runs the transaction at once instead of on a later pass of the main thread.
        fragmentManager.executePendingTransactions();

    }

    public void insertNewPasscode(){
        // The prompts are chained: the first one's callback creates and shows the second, so the
        // confirmation never opens before the first entry is in.
        passCodeUtils1 = new PassCodeUtils(this, new PassCodeCallback() {
            @Override
            public void gotPassCode(String passcode) {
                passcode1 = passcode;
                passCodeUtils2 = new PassCodeUtils(RegeneratePassCodeActivity.this, new PassCodeCallback() {
                    @Override
                    public void gotPassCode(final String passcode2) {

                        // Plain string equality: entries "12345" and "12354" go to the mismatch
                        // alert, two "12345" entries go to the service.
                        if(passcode1.equals(passcode2)){
                            ModifyPasscodeWithResetInput modifyPasscodeWithResetInput = new  ModifyPasscodeWithResetInput();
                            // Only the encrypted form is sent; the plain passcode2 stays local for
                            // the confirmation fragment.
                            modifyPasscodeWithResetInput.setPasscodeNew(CommonUtils.encryptPassCode(RegeneratePassCodeActivity.this,passcode2));
                            // the old passcode is null because this is a reset
                            modifyPasscodeWithResetInput.setPasscodeOld(null);
                            modifyPasscodeWithResetInput.setResetFlag(resetType);
                            // The phone number stored in preferences identifies whose passcode is
                            // reset.
                            modifyPasscodeWithResetInput.setPhoneNumber(PreferencesManager.getInstance(RegeneratePassCodeActivity.this).getPhoneNumber());

                            // Progress dialog stays up until one of the two service callbacks
                            // hides it.
                            DialogUtils.show(RegeneratePassCodeActivity.this);
                            SecurityServiceProvider.getInstance(RegeneratePassCodeActivity.this).getPassCodeService().modifyPasscodeWithReset(modifyPasscodeWithResetInput, new ModifyPasscodeWithResetCallback() {
                                @Override
                                public void onModifyPasscodeWithResetSuccess() {
                                    DialogUtils.hide();

                                    // The confirmation fragment gets the plain new passcode; the
                                    // prompts are dismissed before it replaces the layout.
                                    RegeneratePassCodeConfirmFragment regeneratePassCodeConfirmFragment = RegeneratePassCodeConfirmFragment.getInstance(passcode2);
                                    passCodeUtils1.dismissPassCode();
                                    passCodeUtils2.dismissPassCode();
                                    executeTransition(regeneratePassCodeConfirmFragment);

                                }

                                @Override
                                public void onModifyPasscodeWithResetError(ErrorBean e) {
                                    DialogUtils.hide();
                                    passCodeUtils1.dismissPassCode();
                                    passCodeUtils2.dismissPassCode();
                                    AlertUtils.showConfirmOperation(RegeneratePassCodeActivity.this, getResources().getString(R.string.dialog_error_title), e.getErrorMessage(), new ConfirmAlertDialogCallback() {
                                        @Override
                                        public void pressOk() {
                                            // Confirming the error alert restarts the entry with
                                            // two fresh prompts; the failed entries are dropped.
                                            insertNewPasscode();
                                        }
                                    }, false);
                                }
                            });

                        }
                        else{
                            AlertUtils.showConfirmOperation(RegeneratePassCodeActivity.this,
                                    getResources().getString(R.string.passcodes_not_equals_alert_title),
                                    getResources().getString(R.string.passcodes_not_equals_alert_text),
                                    new ConfirmAlertDialogCallback() {
                                        @Override
                                        public void pressOk() {
                                            // Both old prompts are dismissed before new ones are
                                            // created, since insertNewPasscode replaces both
                                            // fields.
                                            passCodeUtils1.dismissPassCode();
                                            passCodeUtils2.dismissPassCode();
                                            insertNewPasscode();
                                        }
                                    }, false);
                        }
                    }
                });

                // Confirmation prompt, shown with the WHITE style; the first one uses ENROLL.
                passCodeUtils2.showPassCode(false, PassCodeUtils.PassCodeType.WHITE, false);
            }
        });

        // Entry point of the two-step flow; everything after this is driven by the prompt
        // callbacks.
        passCodeUtils1.showPassCode(false, PassCodeUtils.PassCodeType.ENROLL, false);
    }

    /**
     * View overload so a click handler can reach the same back logic.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        // With fragments on the back stack, back pops one; otherwise the default behaviour
        // finishes the activity.
        if(fragmentManager.getBackStackEntryCount() >= 1){
            fragmentManager.popBackStack();
        }
        else{
            super.onBackPressed();
        }
    }
}
