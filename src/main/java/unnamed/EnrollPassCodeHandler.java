/*
 * Runs the passcode part of enrollment or login by swapping PassCodeFragment screens into the
 * enroll container and reacting to their callbacks. For a new enrollment the user types a
 * passcode, then retypes it on a second screen; the handler itself is the callback of that second
 * screen and compares the two. For login it first fetches the profile to learn whether the
 * passcode is temporary, then asks for it once. Both paths end in finishEnroll, which encodes the
 * passcode with the device key and hands it to the enroll step.
 */
package unnamed;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.IEnrollStep;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.utils.PassCodeFragment;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.ToastUtils;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;

/**
 * Handler per la gestione delle parti di enroll e login con passcode
 */
public class EnrollPassCodeHandler implements PassCodeCallback {

    /**
     * Holds the passcode typed on the first enrollment screen, which the confirm screen's input is
     * compared against. It stays null on the login path.
     */
    private String passCode;
    /**
     * Chooses the path in start and is inverted into the first argument of finalizeEnroll.
     */
    private boolean login;

    private PassCodeFragment passCodeFragment;
    private IEnrollStep enrollStep;
    private EnrollActivity activity;

    public EnrollPassCodeHandler(EnrollActivity activity, final IEnrollStep enrollStep, boolean login) {
        this.enrollStep = enrollStep;
        this.activity = activity;
        this.login = login;
    }

    /**
     * Call once after construction. It only shows the first screen; the rest of the flow runs from
     * fragment callbacks.
     */
    public void start() {
        if (login)
            askLoginPassCode();
        else
            askNewPassCode();
    }

    private EnrollActivity getActivity() {
        return activity;
    }

    /**
     * chiede di digitare un nuovo passcode di abilitazione
     */
    private void askNewPassCode() {
        PassCodeFragment f = PassCodeFragment.getInstance(false, PassCodeUtils.PassCodeType.ENROLL);
        f.setPassCodeCallBack(new PassCodeCallback() {
            @Override
            public void gotPassCode(String s) {
                passCode = s;
                askConfirmPassCode();
            }
        });

        showFragment(f);
    }


    /**
     * chiede di ridigitare il passcode con la tastiera bianca
     */
    private void askConfirmPassCode() {
        passCodeFragment = PassCodeFragment.getInstance(false, PassCodeUtils.PassCodeType.WHITE);
        // Unlike the other screens, this one reports to this handler's own gotPassCode.
        passCodeFragment.setPassCodeCallBack(EnrollPassCodeHandler.this);
        showFragment(passCodeFragment);
    }


    private void showFragment(PassCodeFragment f) {
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Each screen goes on the back stack, so back returns to the previous passcode screen.
        // Calling executePendingTransactions after commit attaches the fragment before
        // showFragment returns.
        ft.addToBackStack(null);
        ft.setCustomAnimations(
                R.animator.slide_to_left,
                R.animator.slide_from_right,
                R.animator.pop_slide_from_right,
                R.animator.pop_slide_to_left);

        // cambio passcode fragment
        ft.replace(R.id.enroll_conteiner, f);
        ft.commit();
        fragmentManager.executePendingTransactions();
    }

    /**
     * recupera il profile plus e verifica se il passcode e' temporaneo o definitivo
     * utilizzato in caso di re-login
     */
    private void askLoginPassCode() {
        // controllo se il passcode e' temporaneo
        ProfileP2PPlus.getInstance(activity).fetchProfileP2PPlus(new GetProfilePlusCallback() {
            @Override
            public void getProfilePlus(final ProfileP2PPlusOutput profileP2PPlusOutput) {
                // digitare il passcode login
                PassCodeFragment f = PassCodeFragment.getInstance(Utils.isTemporaryPassCode(profileP2PPlusOutput), PassCodeUtils.PassCodeType.LOGIN);
                f.setPassCodeCallBack(new PassCodeCallback() {
                    @Override
                    public void gotPassCode(String s) {
                        finishEnroll(s);
                    }
                });
                showFragment(f);
            }
        });
    }

    @Override
    public void gotPassCode(String s) {
        // On a mismatch the confirm screen is shown again while the first passcode is kept, so the
        // user retypes only the confirmation. Example: first "1234", then "1243" shows the toast
        // and a fresh confirm screen.
        if (passCode.equals(s)) {
            finishEnroll(s);
        } else {
            askConfirmPassCode();
            new ToastUtils(getActivity()).showAlertToast(getActivity().getResources()
                    .getString(R.string.dialog_error_passcode_mismatch));
        }
    }


    private void finishEnroll(String s) {
        try {
            // If any of the four caught exceptions is thrown, the stack trace is printed and
            // finalizeEnroll is not called.
            String currentPasscode = CommonUtils.getEncodedFromDiffieHellman(s, CommonUtils.getChiaveDevice(getActivity()));
            // !login is true for a new enrollment and false for a re-login.
            enrollStep.finalizeEnroll(!login, currentPasscode);
        } catch (IOException e) {
            CommonUtils.printStackTrace(e);
        } catch (EncryptionException e) {
            CommonUtils.printStackTrace(e);
        } catch (IllegalStateException e) {
            CommonUtils.printStackTrace(e);
        } catch (CryptoException e) {
            CommonUtils.printStackTrace(e);
        }
    }
}
