/*
 * Verifies the SMS activation code and finishes device enrollment through a chain of asynchronous
 * callbacks. Once six characters are typed, the EnrollUserInput received through the arguments is
 * sent to the enroll service with the code. A successful enroll starts the key-exchange service,
 * whose result is turned into encryptionKey. onDiffieHellmanCompleteSuccess then creates and
 * stores an RSA pair and registers the device; registration success asks for dhDelete, and delete
 * success passes enrollOutput to the host. The progress dialog opened before the enroll call stays
 * up across the chain and is hidden by the final success or by whichever handler ends it on error.
 */
package com.quarino.youp2p.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.IEnrollStep;
import com.quarino.youp2p.utils.NumericKeyboard;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.enroll.services.callbacks.EnrollCallback;
import it.zalravel.mobile.common.enroll.services.input.EnrollUserInput;
import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanComplete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanDelete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanStart;
import it.zalravel.mobile.common.security.services.callbacks.RegisterDeviceCallback;
import it.zalravel.mobile.common.security.services.input.RegisterDeviceInput;
import it.zalravel.mobile.common.security.services.output.DHOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;

import unnamed.StepFragment;
import unnamed.EnrollServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.Base64Codec;
import unnamed.KeyGenerationException;
import unnamed.CryptoException;
import unnamed.EncryptionException;

public class EnrollStepVerifyActivationNumberFragment extends StepFragment<IEnrollStep> implements EnrollCallback, DiffieHellmanStart, DiffieHellmanComplete, RegisterDeviceCallback, DiffieHellmanDelete {

    public static int PASS_CODE_REQUEST = 0;
    /**
     * Bundle key used by getInstance to store the serialized input and by onCreate to read it
     * back.
     */
    private static String userInputKey = "USER_INPUT";
    /**
     * Validity key passed to Utils for the activation code field.
     */
    private static String codeNumberKey = "code_number";
    private EditText codeEditText;
    private Button resendButton;
    private NumericKeyboard numericKeyboard;
    private String formattedPhoneNumber;
    /**
     * One request object shared by the automatic enroll and the resend button; its activation code
     * and privacy flag are overwritten before each call.
     */
    private EnrollUserInput enrollInput;
    /**
     * Output of the successful enroll, kept until onDiffieHellmanDeleteSuccess hands it to the
     * host.
     */
    private EnrollUserOutput enrollOutput;
    /**
     * Value returned by EncryptionUtils in onDiffieHellmanStartSuccess, needed later to build the
     * shared key sent at device registration.
     */
    private String encryptionKey;

    /**
     * The input goes into the fragment arguments, which Android keeps across fragment recreation.
     */
    public static EnrollStepVerifyActivationNumberFragment getInstance(EnrollUserInput enrollUserInput) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(userInputKey, enrollUserInput);
        EnrollStepVerifyActivationNumberFragment fragment = new EnrollStepVerifyActivationNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Needs the arguments set by getInstance; the bundle and the cast are not checked.
        enrollInput = (EnrollUserInput) bundle.getSerializable(userInputKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_enroll_verify_activation_number, container, false);

        formattedPhoneNumber = PreferencesManager.getInstance(getActivity()).getPhoneNumber();

        // Drops the first two characters, takes the next two as the prefix and keeps the rest; for
        // example, "00393331234567" becomes "+39 3331234567". The stored number must have at least
        // four characters.
        formattedPhoneNumber = "+" + formattedPhoneNumber.substring(2, 4) + " " + formattedPhoneNumber.substring(4);
        // phone number
        TextView phoneNumber = (TextView) v.findViewById(R.id.textView_cell_number);
        phoneNumber.setText(formattedPhoneNumber);

        codeEditText = (EditText) v.findViewById(R.id.edit_enroll_verify_code_from_sms);

        // This custom keyboard is the one hidden once six characters are typed and checked by
        // allowBackPressed.
        numericKeyboard = new NumericKeyboard(getActivity(), v, false);
        numericKeyboard.registerEditText(codeEditText);

        codeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Validate the activation code insert and automatically call the enroll
                if (s.length() == 6) {
                    // The code is submitted automatically at exactly six characters, with no
                    // button. Clearing the field in the enroll callbacks brings the length back to
                    // zero, so it does not submit again.
                    numericKeyboard.hideNumericKeyboard();
                    verifyCodeAndEnroll();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        resendButton = (Button) v.findViewById(R.id.btn_resend_code);
        resendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Execute a new enroll call without activation code
                enrollInput.setActivationCode(null);
                // The privacy flag is read from preferences again on every call, so later changes
                // are picked up.
                enrollInput.setFlagPrivacy(PreferencesManager.getInstance(getActivity()).isDatiPersonaliUtilizzoChecked());
                DialogUtils.show(getActivity(), 0);
                // On resend success only the dialog is hidden. The returned output is ignored and
                // enrollOutput is left as it was, so the user still has to type the new code.
                EnrollServiceProvider.getInstance(getActivity()).getEnrollService().enrollUser(enrollInput, new EnrollCallback() {

                    @Override
                    public void onEnrollSuccess(EnrollUserOutput enrollOutput) {
                        DialogUtils.hide();
                    }

                    @Override
                    public void onEnrollError(ErrorBean errorBean) {
                        DialogUtils.hide();
                        String message = getActivity().getResources().getString(R.string.servizio_error_enroll);
                        AlertUtils.showAlert(getActivity(), message, errorBean);
                    }
                });
            }
        });
        return v;
    }

    private void verifyCodeAndEnroll() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Also hides the system soft keyboard, in case one is showing next to the custom one.
        imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);

        boolean isCodeEmpty = "".equals(codeEditText.getText().toString());
        // Only emptiness is checked here; the length and characters of the code are not validated
        // locally.
        Utils.switchValidityEditText(getActivity(), !isCodeEmpty, codeEditText, codeNumberKey);

        if (isCodeEmpty) {
            AlertUtils.show(getActivity(), getResources().getString(R.string.dialog_alert), getResources().getString(R.string.verify_code));
            return;
        }

        // Execute a new enroll call with current activation code
        String activationCode = codeEditText.getText().toString();
        enrollInput.setActivationCode(activationCode);
        enrollInput.setFlagPrivacy(PreferencesManager.getInstance(getActivity()).isDatiPersonaliUtilizzoChecked());
        // This dialog is not hidden by onEnrollSuccess; it stays up until the chain ends in
        // success or an error handler hides it.
        DialogUtils.show(getActivity(), 0);
        EnrollServiceProvider.getInstance(getActivity()).getEnrollService().enrollUser(enrollInput, this);
    }

    @Override
    public void onEnrollSuccess(EnrollUserOutput enrollUserOutput) {

        // Clears the code and resets its highlight. The watcher sees length zero and does nothing.
        codeEditText.setText("");
        Utils.restoreNeutralEditText(getActivity(), codeEditText, codeNumberKey);

        // Saved for the final step, then the key-exchange start call follows with this fragment as
        // callback.
        enrollOutput = enrollUserOutput;

        // Diffie Hellman Client Start
        SecurityServiceProvider.getInstance(getActivity()).getDiffieHellmanService().dhStart(this);
    }

    @Override
    public void onEnrollError(ErrorBean errorBean) {

        // The code is cleared and marked invalid, so the user must retype all six characters,
        // which submits again.
        DialogUtils.hide();
        codeEditText.setText("");
        Utils.switchValidityEditText(getActivity(), false, codeEditText, codeNumberKey);

        String message = getActivity().getResources().getString(R.string.servizio_error_enroll);
        AlertUtils.showAlert(getActivity(), message, errorBean);
    }

    @Override
    public void onDiffieHellmanStartSuccess(DHOutput dhOutput) {

        try {
            // The fragment is passed as listener and the returned value is kept for registration.
            // On KeyGenerationException the chain stops with an alert and the dialog is hidden.
            encryptionKey = EncryptionUtils.generateAndRegistrateListener(getActivity(), EnrollStepVerifyActivationNumberFragment.this, dhOutput);
        } catch (KeyGenerationException e) {
            AlertUtils.show(getActivity(), getResources().getString(R.string.dialog_error_title), getResources().getString(R.string.dialog_error_dh_keygen));
            DialogUtils.hide();
        }
    }

    @Override
    public void onDiffieHellmanStartError(ErrorBean errorBean) {

        DialogUtils.hide();
        String message = getActivity().getResources().getString(R.string.dialog_error_dh_keygen);
        AlertUtils.showAlert(getActivity(), message, errorBean);
    }

    @Override
    public void onDiffieHellmanCompleteSuccess() {

        String deviceID = PreferencesManager.getInstance(getActivity()).getDeviceID();
        String phoneNumber = PreferencesManager.getInstance(getActivity()).getPhoneNumber();
        RegisterDeviceInput registerDeviceInput = new RegisterDeviceInput();

        // generates the RSA key pair for the chat

        KeyPair keyPair = null;
        // Becomes true only as the last statement of the try block, so any caught exception leaves
        // it false and takes the alert path below.
        boolean prepared = false;

        try {
            keyPair = EncryptionUtils.generateRSAKey();

            // The private key is stored as Base64 of its encoded form, and the public key as the
            // string EncryptionUtils builds from it.
            String pv = new String(Base64Codec.encode(keyPair.getPrivate().getEncoded()));
            String pb = EncryptionUtils.getPublicKeyString((RSAPublicKey) keyPair.getPublic());

            // Both keys are saved before the shared key is encoded, so they stay stored even if a
            // later step in this block throws.
            PreferencesManager.getInstance(getActivity()).setRSAPrivate(pv);
            PreferencesManager.getInstance(getActivity()).setRSAPublic(pb);

            registerDeviceInput.setPhoneNumber(phoneNumber);
            registerDeviceInput.setIdDevice(deviceID);
            // Encodes encryptionKey with the device key from CommonUtils; it depends on
            // onDiffieHellmanStartSuccess having set encryptionKey.
            String eEncKey = CommonUtils.getEncodedFromDiffieHellman(CommonUtils.getChiaveDevice(getActivity()), encryptionKey);
            registerDeviceInput.setEncryptionSharedKey(eEncKey);

            registerDeviceInput.setChatEncryptionPublicKey(pb);
            prepared = true;

        } catch (EncryptionException e) {
            CommonUtils.printStackTrace(e);
        } catch (IllegalStateException e) {
            CommonUtils.printStackTrace(e);
        } catch (CryptoException e) {
            CommonUtils.printStackTrace(e);
        } catch (UnsupportedEncodingException e) {
            CommonUtils.printStackTrace(e);
        } catch (IOException e) {
            CommonUtils.printStackTrace(e);
        } catch (NoSuchAlgorithmException e) {
            CommonUtils.printStackTrace(e);
        }

        // A failed preparation ends the chain here: the dialog is hidden and no registration
        // request is sent.
        if (!prepared) {
            DialogUtils.hide();
            AlertUtils.show(getActivity(), getResources().getString(R.string.dialog_error_title), getResources().getString(R.string.servizio_error_enroll));
            return;
        }

        // This call runs only when the try block above completed.
        SecurityServiceProvider.getInstance(getActivity()).getRegisterDeviceService().registerDevice(registerDeviceInput, this);
    }

    @Override
    public void onDiffieHellmanCompleteError(ErrorBean errorBean) {
        DialogUtils.hide();
        String message = getActivity().getResources().getString(R.string.servizio_error_publickeys);
        AlertUtils.showAlert(getActivity(), message, errorBean);
    }

    @Override
    public void onRegisterDeviceSuccess() {

        // The dialog stays open while the key-exchange state is deleted; only
        // onDiffieHellmanDeleteSuccess advances the flow.
        SecurityServiceProvider.getInstance(getActivity()).getDiffieHellmanService().dhDelete(this);
    }

    @Override
    public void onRegisterDeviceError(ErrorBean errorBean) {
        DialogUtils.hide();
        String message = getActivity().getResources().getString(R.string.servizio_error_enroll);
        AlertUtils.showAlert(getActivity(), message, errorBean);
    }

    @Override
    public void onDiffieHellmanDeleteSuccess() {

        DialogUtils.hide();
        // The only path that advances the flow, passing the output saved in onEnrollSuccess.
        step.stepVerifiedActivationNumber(enrollOutput);
    }

    @Override
    public void onDiffieHellmanDeleteError(ErrorBean errorBean) {
        DialogUtils.hide();
        String message = getActivity().getResources().getString(R.string.dialog_error_dh_keygen);
        AlertUtils.showAlert(getActivity(), message, errorBean);
    }

    @Override
    public boolean allowBackPressed() {

        // While the custom keyboard is visible, a back press only hides it and returns false; when
        // it is hidden, true is returned.
        if (numericKeyboard.isNumericKeyboardVisible()) {
            numericKeyboard.hideNumericKeyboard();
            return false;
        } else {
            return true;
        }
    }
}
