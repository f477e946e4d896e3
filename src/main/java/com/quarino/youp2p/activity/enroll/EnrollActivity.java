/*
 * Drives a multi-step enrollment wizard inside one activity by swapping fragments into a container
 * and recording the current position in the step field. Fragments call back through the
 * IEnrollStep methods to advance: credentials, phone number, activation-code check, optional
 * position and notification selection, terms acceptance, and passcode. Fields collected along the
 * way are bundled in finalizeEnroll into one service request. On success the wizard shows a done
 * screen. Back navigation first lets the current fragment veto. It then moves the step field one
 * slot back along a fixed chain and pops the fragment back stack. onResume also checks for missing
 * runtime permissions.
 */
package com.quarino.youp2p.activity.enroll;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.BaseActivity;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.IEnrollStep;
import com.quarino.youp2p.activity.callback.IRapportiPlusStep;
import com.quarino.youp2p.fragments.EnrollStepInsertPhoneNumberFragment;
import com.quarino.youp2p.fragments.EnrollStepManageNotificationPositionsPlusFragment;
import com.quarino.youp2p.fragments.EnrollStepPersonalDataFragment;
import com.quarino.youp2p.fragments.EnrollStepVerifyActivationNumberFragment;
import com.quarino.youp2p.fragments.EnrollYouWebCredentialsFragment;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;
import com.quarino.youp2p.view.ToastUtils;

import it.zalravel.mobile.common.enroll.services.callbacks.FinalizeEnrollPlusCallback;
import it.zalravel.mobile.common.enroll.services.input.EnrollUserInput;
import it.zalravel.mobile.common.enroll.services.input.FinalizeEnrollPlusInput;
import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.enroll.services.output.FinalizeEnrollPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;

import java.util.ArrayList;
import java.util.List;

import unnamed.StepFragment;
import unnamed.AskSelectPositionsFragment;
import unnamed.EnrollDoneFragment;
import unnamed.EnrollGoToBankFragment;
import unnamed.EnrollCredentialsFragment;
import unnamed.SelectRapportoPlusFragment;
import unnamed.EnrollPassCodeHandler;
import unnamed.AcceptTermsFragment;
import unnamed.WebViewFragment;
import unnamed.EnrollServiceProvider;

public class EnrollActivity extends BaseActivity implements IEnrollStep, ConfirmAlertDialogCallback {

    /**
     * Current wizard position; onBackPressed and onBackStep branch on it, so every step method
     * must set it to match the fragment it shows.
     */
    private EnrollStep step = EnrollStep.ENROLL_STEP_EMPTY;
    private TextView titleActivity;
    /**
     * Step that was active when the terms screen opened, so leaving the terms screen can restore
     * it; cleared afterwards.
     */
    private EnrollStep backStep;

    private EnrollUserInput enrollUserInput;
    private EnrollUserOutput enrollUserOutput;
    /**
     * Fragment whose allowBackPressed gates the back key; null for screens without that gate (web
     * view, passcode).
     */
    private StepFragment<? extends IRapportiPlusStep> currentFragment;
    private String rapportoPrincipaleId;
    private String rapportoPrincipaleTipo;

    private List<RapportoNotificationPlus> rapportoNotificationPlusList;

    /**
     * Taken from the activation-number result; when true the position and terms steps are skipped
     * and the passcode runs at once.
     */
    private boolean isClientP2P;
    /**
     * True only when getEligibleForPlus returned "1"; it selects the manage-notifications route in
     * setPositionsPlus.
     */
    private boolean rapportiPrincipaliYouWeb;
    /**
     * Set once the credentials fragment has been shown, so a later pass through
     * stepNextToVerificationNumber reuses the stored positions instead of asking again.
     */
    private boolean hasYouWebCredentialsShown;

    private GetPositionsPlusOutput getPositionsPlusOutput;
    /**
     * Distinguishes the credentials screens shown before the phone check from those shown after
     * it, and makes setPositionsPlus fall back to phone entry while still false.
     */
    private boolean isNumberVerified = false;

    private boolean isFirstFragment;
    private boolean isFirstEnroll;

    /**
     * Order here is not used; the back-navigation chain is written out by hand in onBackStep.
     */
    private enum EnrollStep {
        ENROLL_STEP_EMPTY,
        ENROLL_STEP_TERM_COND,
        ENROLL_STEP_WEBVIEW,
        ENROLL_STEP_ASK_FOR_CREDENTIALS,
        ENROLL_STEP_CREDENTIALS,
        ENROLL_STEP_PHONE_NUMBER,
        ENROLL_STEP_VERIFY_ACTIVATION_NUMBER,
        ENROLL_STEP_ASK_FOR_SELECT_POSITIONS,
        ENROLL_STEP_YOUWEB_ACCESS,
        ENROLL_STEP_MANAGE_NOTIFICATIONS,
        ENROLL_STEP_SELECT_POSITION,
        ENROLL_STEP_END,
        ENROLL_STEP_PASSCODE
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_master_conteiner);

        // The shared layout may hold a second child in this frame; it is removed so only the
        // enrollment content stays.
        FrameLayout enrollFram = (FrameLayout) findViewById(R.id.enroll_activity_conteiner);
        if (enrollFram.getChildCount() > 1) {
            enrollFram.removeViewAt(1);
        }

        titleActivity = (TextView) findViewById(R.id.title_layout);
        ImageView backButton = (ImageView) findViewById(R.id.back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // The wizard always begins at the credentials question, whatever state was saved.
        stepAskForCredentials();
    }

    @Override
    public void showWebViewFragment(String urlHtml) {
        // The web view is not a StepFragment, so currentFragment is cleared and back presses are
        // not vetoed while it is visible.
        AlertUtils.hideDialogIfExist();
        currentFragment=null;
        // Passing true selects the vertical slide animation instead of the horizontal one.
        executeTransition(WebViewFragment.newInstance(urlHtml, true), true);
        step = EnrollStep.ENROLL_STEP_WEBVIEW;
    }

    @Override
    public void stepAcceptTermsConditions() {

        currentFragment = AcceptTermsFragment.newInstance();
        executeTransition(currentFragment);
        // Captured before step is overwritten, so it holds the screen the terms were reached from,
        // e.g. MANAGE_NOTIFICATIONS.
        backStep = step;
        step = EnrollStep.ENROLL_STEP_TERM_COND;
    }

    @Override
    public void stepAskForCredentials() {

        currentFragment = EnrollCredentialsFragment.newInstance();
        executeTransition(currentFragment);
        step = EnrollStep.ENROLL_STEP_ASK_FOR_CREDENTIALS;
    }


    @Override
    public void stepPersonalData() {
        titleActivity.setText(R.string.enrollment_title);
        currentFragment = EnrollStepPersonalDataFragment.getInstance();
        executeTransition(currentFragment);
        step = EnrollStep.ENROLL_STEP_CREDENTIALS;
    }

    @Override
    public void stepInsertPhoneNumber(boolean showAlert) {

        // Fragment transactions are skipped while the app is in the background; step is left
        // unchanged in that case.
        if (!Utils.isAppInForeground(this))
            return;

        currentFragment = EnrollStepInsertPhoneNumberFragment.getInstance(showAlert);
        executeTransition(currentFragment);
        // With the alert variant the step becomes EMPTY, so a back press from this screen finishes
        // the activity instead of stepping back.
        if(showAlert){
            step = EnrollStep.ENROLL_STEP_EMPTY;
        }else{
            step = EnrollStep.ENROLL_STEP_PHONE_NUMBER;
        }

    }

    @Override
    public void stepVerifiedPhoneNumber(EnrollUserInput enrollUserInput) {
        // Stored for finalizeEnroll, which reads the phone number from it; without this call
        // finalizeEnroll would have no input.
        this.enrollUserInput = enrollUserInput;
        stepVerifyActivationNumber();
    }

    private void stepVerifyActivationNumber() {

        if (!Utils.isAppInForeground(this))
            return;

        currentFragment = EnrollStepVerifyActivationNumberFragment.getInstance(enrollUserInput);
        executeTransition(currentFragment);
        step = EnrollStep.ENROLL_STEP_VERIFY_ACTIVATION_NUMBER;
    }

    @Override
    public void stepVerifiedActivationNumber(EnrollUserOutput enrollUserOutput) {

        // Marks the phone as verified, which changes how stepYouWebCredentials and
        // setPositionsPlus behave from now on.
        isNumberVerified = true;
        this.enrollUserOutput = enrollUserOutput;
        isClientP2P = enrollUserOutput.isClientP2P();

        if (isClientP2P) {
            stepPasscode();
        } else {
            stepNextToVerificationNumber();
        }
    }

    private void stepNextToVerificationNumber() {

        // Eligibility routing: "2" shows the position question with false, "1" shows it with true
        // (or, if credentials were already shown, reuses getPositionsPlusOutput), and any other
        // value, including null, goes straight to terms.
        rapportiPrincipaliYouWeb = "1".equals(enrollUserOutput.getEligibleForPlus());

        if ("2".equals(enrollUserOutput.getEligibleForPlus())) {
            currentFragment = AskSelectPositionsFragment.newInstance(false);
            step = EnrollStep.ENROLL_STEP_ASK_FOR_SELECT_POSITIONS;
            executeTransition(currentFragment);
        } else {
            if (rapportiPrincipaliYouWeb) {
                if (!hasYouWebCredentialsShown) {
                    currentFragment = AskSelectPositionsFragment.newInstance(true);
                    step = EnrollStep.ENROLL_STEP_ASK_FOR_SELECT_POSITIONS;
                    executeTransition(currentFragment);
                } else {
                    // Reuses the positions stored by an earlier setPositionsPlus or
                    // stepManagedNotificationsPositionsPlus; they may still be null, which
                    // setPositionsPlus handles.
                    setPositionsPlus(getPositionsPlusOutput);
                }

            } else {
                stepAcceptTermsConditions();
            }
        }
    }

    @Override
    public void stepYouWebCredentials() {

        // 0 before phone verification and 1 after; the same value also decides which step name the
        // back chain uses.
        int stepPass;
        if (!isNumberVerified) {
            stepPass = 0;
            titleActivity.setText(R.string.enrollment_title);
            currentFragment = EnrollYouWebCredentialsFragment.getInstance(stepPass, true);
            step = EnrollStep.ENROLL_STEP_CREDENTIALS;
        } else {
            stepPass = 1;
            currentFragment = EnrollYouWebCredentialsFragment.getInstance(stepPass, true);
            step = EnrollStep.ENROLL_STEP_YOUWEB_ACCESS;
        }


        executeTransition(currentFragment);
        // Recorded after the transition so a later stepNextToVerificationNumber skips re-asking
        // for credentials.
        hasYouWebCredentialsShown = true;
    }

    @Override
    public void stepGoToBank() {
        // Step is not changed here, so back navigation follows whatever step was active before.
        currentFragment = EnrollGoToBankFragment.newInstance();
        executeTransition(currentFragment);
    }

    @Override
    public void setPositionsPlus(GetPositionsPlusOutput getPositionsPlusOutput) {

        // Before phone verification the positions result is ignored and the user is sent to phone
        // entry.
        if (!isNumberVerified) {
            stepInsertPhoneNumber(false);
        } else {

            this.getPositionsPlusOutput = getPositionsPlusOutput ;

            if (rapportiPrincipaliYouWeb) {
                // A null output selects the fragment's other constructor; a non-null one is passed
                // through to prefill it.
                if (this.getPositionsPlusOutput == null) {
                    currentFragment = EnrollStepManageNotificationPositionsPlusFragment.getInstance(true, true);
                } else {
                    currentFragment = EnrollStepManageNotificationPositionsPlusFragment.getInstance(this.getPositionsPlusOutput, true);

                }
                step = EnrollStep.ENROLL_STEP_MANAGE_NOTIFICATIONS;
                executeTransition(currentFragment);
            } else {
                stepAcceptTermsConditions();
            }
        }
    }

    @Override
    public void stepManagedNotificationsPositionsPlus(GetPositionsPlusOutput outputValue , List<RapportoNotificationPlus> selectedCheckboxAccounts)  {
        this.getPositionsPlusOutput = outputValue;
        // A non-null selection list, even an empty one, leads to the card-conditions dialog; null
        // skips straight to terms.
        if (selectedCheckboxAccounts != null) {
            rapportoNotificationPlusList = selectedCheckboxAccounts;
            stepSelectPositions();

        } else {
            stepAcceptTermsConditions();
        }
    }

    private void stepSelectPositions() {

        // Custom dialog body with a checkbox and a tappable text; tapping the text opens the terms
        // page in the web view.
        View view = View.inflate(this, R.layout.dialog_condition_carte_bp,null);
        final CheckBox termCheckBox = (CheckBox) view.findViewById(R.id.termCheckBox1);
        TextView termCheckboxText = (TextView) view.findViewById(R.id.termCheckBoxText1);
        termCheckboxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebViewFragment("Terms2_nominativo_definitivo.html");
            }
        });

        AlertUtils.showConfirmOperation(this, getResources().getString(R.string.alert_registrazione_carte_cc), null, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {

                // If the box is unchecked, OK does nothing and the user stays on the current
                // screen.
                if(termCheckBox.isChecked()) {
                    // Remembers that the card conditions were accepted before moving to position
                    // selection.
                    PreferencesManager.getInstance(EnrollActivity.this).setConditionsCardsBPShown(true);
                    currentFragment = SelectRapportoPlusFragment.newInstance(getPositionsPlusOutput,true);
                    step = EnrollStep.ENROLL_STEP_SELECT_POSITION;
                    executeTransition(currentFragment);
                }
            }
        }, true, null, false, view);
    }

    @Override
    public void stepSetRapportoPrincipale(String idRapporto, String tipoRapporto, boolean fromVerifyPhoneNumberStep) {

        // A chosen id always leads to the passcode; without one, the caller's origin decides
        // between terms and passcode.
        if (idRapporto != null) {

            this.rapportoPrincipaleId = idRapporto;
            this.rapportoPrincipaleTipo = tipoRapporto;

            stepPasscode();

        }else{

            if(fromVerifyPhoneNumberStep){
                stepAcceptTermsConditions();
            }else{
                stepPasscode();
            }

        }
    }

    /**
     * Sent as-is in finalizeEnroll; stays false unless stepOpenBorsellinoAnonimo sets it.
     */
    private boolean haveBorsellinoAnonimo =false;

    @Override
    public void stepOpenBorsellinoAnonimo(boolean hasNewBorsellinoAnonimo) {
        haveBorsellinoAnonimo = hasNewBorsellinoAnonimo;

        stepPasscode();
    }

    @Override
    public void stepPasscode() {

        // Hides the title bar and back button while the passcode handler runs.
        RelativeLayout headerContainer = (RelativeLayout) findViewById(R.id.enroll_header);
        headerContainer.setVisibility(View.GONE);

        // The handler receives this activity twice, as context and as the step callback; it is
        // expected to call finalizeEnroll with the passcode.
        EnrollPassCodeHandler enrollPassCodeHandler = new EnrollPassCodeHandler(this,this,isClientP2P);
        enrollPassCodeHandler.start();
        currentFragment = null;


        // PASSCODE makes onBackPressed ignore the back key entirely.
        step = EnrollStep.ENROLL_STEP_PASSCODE;
    }


    @Override
    public void onBackStep() {

        // Moves step one slot back on a fixed chain, e.g. SELECT_POSITION becomes
        // MANAGE_NOTIFICATIONS, regardless of which screens were actually visited; only TERM_COND
        // uses the recorded backStep.
        if (EnrollStep.ENROLL_STEP_CREDENTIALS == step) {
            step = EnrollStep.ENROLL_STEP_ASK_FOR_CREDENTIALS;
            titleActivity.setText(R.string.app_name);
        } else if (EnrollStep.ENROLL_STEP_PHONE_NUMBER == step) {
            step = EnrollStep.ENROLL_STEP_CREDENTIALS;
        } else if (EnrollStep.ENROLL_STEP_VERIFY_ACTIVATION_NUMBER == step) {
            step = EnrollStep.ENROLL_STEP_PHONE_NUMBER;
        } else if (EnrollStep.ENROLL_STEP_ASK_FOR_SELECT_POSITIONS == step) {
            step = EnrollStep.ENROLL_STEP_VERIFY_ACTIVATION_NUMBER;
        } else if (EnrollStep.ENROLL_STEP_YOUWEB_ACCESS == step) {
            step = EnrollStep.ENROLL_STEP_ASK_FOR_SELECT_POSITIONS;
        } else if (EnrollStep.ENROLL_STEP_MANAGE_NOTIFICATIONS == step) {
            step = EnrollStep.ENROLL_STEP_YOUWEB_ACCESS;
        } else if (EnrollStep.ENROLL_STEP_SELECT_POSITION == step) {
            step = EnrollStep.ENROLL_STEP_MANAGE_NOTIFICATIONS;
        } else if (EnrollStep.ENROLL_STEP_WEBVIEW == step) {
            step = EnrollStep.ENROLL_STEP_SELECT_POSITION;
        } else if (EnrollStep.ENROLL_STEP_TERM_COND == step) {
            step = backStep;
            backStep = null;
        }

        // Pops the last fragment transaction; each transition was added to the back stack, so this
        // shows the previous screen.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The visible step fragment can refuse the back press, for example while it is busy.
        if (currentFragment != null && !currentFragment.allowBackPressed()) {
            return;
        }

        // At the first screens back leaves the wizard, and on the done screen it proceeds to login
        // instead of going back.
        if (EnrollStep.ENROLL_STEP_EMPTY == step || EnrollStep.ENROLL_STEP_ASK_FOR_CREDENTIALS == step) {
            finishActivity();
        }else if (EnrollStep.ENROLL_STEP_END == step) {
            launchChatActivity();
        } else {
            if (EnrollStep.ENROLL_STEP_PASSCODE == step) {
                return;
            } else {
                onBackStep();
            }

        }

    }

    @Override
    public void finalizeEnroll(boolean isFirstEnroll, String userPassCode) {
        // Kept for stepEndEnroll, which passes it to the done fragment.
        this.isFirstEnroll = isFirstEnroll;

        // Progress dialog stays up until one of the two callbacks hides it.
        DialogUtils.show(this);
        FinalizeEnrollPlusInput finalizeEnrollInput = new FinalizeEnrollPlusInput();
        // Requires stepVerifiedPhoneNumber to have run first, because enrollUserInput is only set
        // there.
        finalizeEnrollInput.setPhoneNumber(enrollUserInput.getPhoneNumber());
        finalizeEnrollInput.setUserPasscode(userPassCode);

        // Missing values are sent as empty strings or an empty list, so a P2P client that skipped
        // selection still builds a complete request.
        if(rapportoPrincipaleId==null){
            rapportoPrincipaleId ="";
        }

        finalizeEnrollInput.setRapportoPrincipaleId(rapportoPrincipaleId);

        if(rapportoPrincipaleTipo ==null){
            rapportoPrincipaleTipo = "";
        }
        finalizeEnrollInput.setRapportoPrincipaleTipo(rapportoPrincipaleTipo);

        finalizeEnrollInput.setBorsellinoAnonimo(haveBorsellinoAnonimo);

        if(rapportoNotificationPlusList ==null) {
            rapportoNotificationPlusList = new ArrayList<>();
        }

        finalizeEnrollInput.setRapportoNotificationPlusList(rapportoNotificationPlusList);
        // Asynchronous call; the result arrives in the callback, which drives the next step.
        EnrollServiceProvider.getInstance(this).getEnrollService().finalizeEnrollPlus(finalizeEnrollInput, new FinalizeEnrollPlusCallback() {
            @Override
            public void onFinalizeEnrollPlusSuccess(FinalizeEnrollPlusOutput output) {

                // The enrolled flag is stored before the done screen is shown.
                PreferencesManager.getInstance(EnrollActivity.this).setEnrolled(true);

                DialogUtils.hide();
                stepEndEnroll();
            }

            @Override
            public void onFinalizeEnrollPlusError(ErrorBean errorBean) {
                DialogUtils.hide();

                // Both recognised code suffixes return the user to the passcode screen with a
                // specific toast; any other error, including a null errorBean, shows a generic
                // alert and also restarts the passcode.
                if (errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA1")) {
                    stepPasscode();
                    String errorMessage = getResources().getString(R.string.toast_alert_codice_errato);
                    new ToastUtils(EnrollActivity.this).showAlertToast(errorMessage);
                } else if (errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA2")) {
                    stepPasscode();
                    String errorMessage = getResources().getString(R.string.toast_alert_codice_esauriti);
                    new ToastUtils(EnrollActivity.this).showAlertToast(errorMessage);
                } else {
                    String message = getResources().getString(R.string.servizio_error_enroll);
                    AlertUtils.showAlert(EnrollActivity.this, message, errorBean);
                    stepPasscode();
                }
            }
        });


    }

    private void stepEndEnroll() {
        // Marks that enrollment data was updated; the progress dialog is hidden again in case it
        // is still showing.
        PreferencesManager.getInstance(this).setUpdatedPreviousEnroll(true);

        DialogUtils.hide();

        currentFragment = EnrollDoneFragment.newInstance(isFirstEnroll);
        // Placed in the outer activity container, not the inner step container, so it covers the
        // header area too.
        executeTransition(currentFragment, false, R.id.enroll_activity_conteiner);

        // With END, the next back press calls launchChatActivity.
        step = EnrollStep.ENROLL_STEP_END;
    }

    @Override
    public void launchChatActivity() {

        // Login takes over from here; this activity does not finish itself.
        DoLogin.getInstance(this).login();

    }

    @Override
    public void finish() {

        // Closes any open alert so it does not outlive the activity.
        AlertUtils.hideDialogIfExist();
        super.finish();
    }

    @Override
    public void finishActivity() {
        finish();
        // Reset after finish, which only schedules the activity's end, so the field is still
        // written.
        step = EnrollStep.ENROLL_STEP_EMPTY;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ensures the progress dialog is hidden if the activity is destroyed during the finalize
        // call.
        DialogUtils.hide();
    }

    /**
     * Set while a permission request is pending so the resume caused by the system permission
     * dialog does not request again.
     */
    private boolean permissionShowing = false;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        // Returns the permissions still missing on this device; an empty array means nothing to
        // do.
        final String[] permissions = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT,false);//controllo sul telefono i permessi che mancano
        if (permissions.length > 0 && !permissionShowing) { //se ne mancano alcuni richiedo i permessi
            permissionShowing = true;

            boolean isAnyNeverAskAgain = false;
            // Stops at the first permission that is in the never-ask-again state described below.
            for (int i = 0; i < permissions.length; i++) {
                boolean shouldRationale = false;
                shouldRationale = shouldShowRequestPermissionRationale(permissions[i]) ;
                boolean isDenied = checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED;
                // If a permission refused before (the splash remembers a refusal) is denied with no
                // rationale to show, the user chose never ask again. Requesting it again would have
                // no effect, so an explanatory dialog is shown instead.
                if (PreferencesManager.getInstance(this).permissionsAlreadyDenied() && !shouldRationale && isDenied) {
                    isAnyNeverAskAgain = true;
                    break;
                }
            }
            if(isAnyNeverAskAgain){
                // This activity is the callback, so the dialog's OK goes to pressOk, which leaves
                // through MainActivity.
                AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
            } else {
                // Request code 0 is ignored by the result handler.
                requestPermissions(permissions, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Cleared first so the next onResume may ask again if something is still missing.
        permissionShowing = false;
        boolean isAllGranted = true;

        // A single denied entry is enough to mark the whole request as not granted.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }

        if (!isAllGranted) {
            // Any refusal sends the user to MainActivity with CLEAR_TOP and the EXIT extra, ending
            // the enrollment flow.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void pressOk() {//callback bottone ok popup autorisation
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }


    /**
     * Default transition: horizontal slide into the inner step container.
     */
    private void executeTransition(Fragment fragment) {
        executeTransition(fragment, false);
    }
    private void executeTransition(Fragment fragment, boolean mustShowIsUpdated) {
        executeTransition(fragment, mustShowIsUpdated, R.id.enroll_conteiner);
    }

    /**
     * Every transition is added to the back stack, which is what onBackStep relies on when it
     * calls super.onBackPressed.
     */
    private void executeTransition(Fragment fragment, boolean mustShowIsUpdated, int idView) {

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (mustShowIsUpdated) {
            transaction.setCustomAnimations(R.animator.slide_to_up, R.animator.slide_from_bottom, R.animator.pop_slide_from_bottom, R.animator.pop_slide_to_up);

        } else {
            transaction.setCustomAnimations(R.animator.slide_to_left, R.animator.slide_from_right, R.animator.pop_slide_from_right, R.animator.pop_slide_to_left);
        }

        transaction.addToBackStack(null);
        transaction.replace(idView, fragment);
        // Commits even after the state has been saved, as can happen when the finalize callback
        // arrives in the background; such a change is not restored after recreation.
        transaction.commitAllowingStateLoss();
        // Runs the transaction at once, so the new fragment is attached before the caller changes
        // step or another transition is queued.
        fragmentManager.executePendingTransactions();
    }
}
