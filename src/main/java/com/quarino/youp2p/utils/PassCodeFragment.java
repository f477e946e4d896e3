/*
 * Runs a full-screen keypad dialog that collects a code of four, five or six key presses and hands
 * it to a callback, a server check or a passcode change request. onCreate reads the arguments that
 * pick a type. onCreateView inflates the keypad, sets the default length of five, and then lets
 * setLayout adapt the texts, resend controls and length for that type. Each key press fills a slot
 * through addNumber, and the last slot triggers a delayed delivery. For a change, a CHANGE
 * instance collects the new code and opens a WHITE instance that compares the repeat, sends the
 * encrypted request and, on success, shows a DONE_CHANGE screen.
 */
package com.quarino.youp2p.utils;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.RegeneratePassCodeActivity;
import com.quarino.youp2p.activity.SettingsActivity;
import com.quarino.youp2p.activity.SplashScreenActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.ResendOTPCallback;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;
import com.quarino.youp2p.view.ToastUtils;

import it.zalravel.mobile.common.security.services.callbacks.CheckTemporaryPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeCallback;
import it.zalravel.mobile.common.security.services.input.CheckTemporaryPassCodeInput;
import it.zalravel.mobile.common.security.services.input.ModifyPassCodeInput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import unnamed.SecurityServiceProvider;
import unnamed.EncryptionException;

/**
 * Classe che gestisce il passcode nell'applicazione
 * 
 */
public class PassCodeFragment extends DialogFragment implements CheckTemporaryPasscodeCallback,
	ModifyPasscodeCallback, PassCodeCallback {

    /**
     * Keys of this fragment's argument bundle; getInstance fills TYPE and IS_TEMPORARY, while
     * OLD_PASSCODE is only read in onCreate when present.
     */
    private static final String TYPE = "type";
    private static final String IS_TEMPORARY = "isTemporary";
    private static final String OLD_PASSCODE = "oldPassCode";
    /**
     * Extra that the regenerate screen's result must carry for onActivityResult to hand a code on.
     */
    public static final String PASSCODE = "passCode";
    /**
     * Index of the next slot to fill, from 0 to MAX_NUMBERS - 1; addNumber moves it up and wraps
     * it to 0 on the last slot, while removeNumber moves it down.
     */
    private Integer currentState = 0;

    /**
     * Dot images keyed by slot index 0 to 5; only the first MAX_NUMBERS take part in entry, and
     * setLayout hides the others where needed.
     */
    private SparseArray<ImageView> arrayfields;
    /**
     * Key codes entered so far, one per slot; a new array is allocated whenever MAX_NUMBERS
     * changes or resetPoint runs.
     */
    private Integer numbers[];
    private TextView titlePasscode;
    private TextView rigeneraPasscode;
    private PassCodeUtils.PassCodeType type;
    private Activity activity;
    /**
     * Code length; it is static, so all instances share it, and each onCreateView resets it to 5
     * before setLayout may change it to 4 or 6.
     */
    private static int MAX_NUMBERS = 5;
    /**
     * Receiver of the finished code; if it is still null at completion, addNumber points it at
     * this fragment, so gotPassCode here handles it.
     */
    private PassCodeCallback callback;
    private OnKeyboardActionListener basicOnKeyboardActionListener;
    /**
     * When true, onCreate replaces the requested type with TEMPORARY.
     */
    private boolean isTemporary;
    private RelativeLayout linearUp;
    private ImageView regenerateCode;
    private TextView bodyText;

    // helper variables
    private int POINT_WHITE_OUTLINE = R.drawable.round_drawable_bkg_blue;
    private int POINT_WHITE = R.drawable.round_drawable_blue_selected;
    private int POINT_BLUE_OUTLINE = R.drawable.round_drawable_bkg;
    private int POINT_BLUE = R.drawable.round_drawable_white_selected;
    /**
     * Drawable for empty slots and for every dot background, taken from the outline member of the
     * chosen colour pair in onCreateView.
     */
    private int POINT_USE;
    /**
     * Drawable painted on a slot when a key fills it.
     */
    private int POINT_OUTLINE_USE;

    /**
     * Second-step instance that the CHANGE callback creates.
     */
    private PassCodeFragment passCodeFragmentWhite;

    /**
     * view del fragment
     */
    private View contentView;
    /**
     * Code from the CHANGE step, written directly into the WHITE instance; gotPassCode compares
     * the repeated entry against it.
     */
    private String firstPasscode;

    /**
     * utilizzato per il change passcode al posto del vecchio old passcode
     */
    private String oldPassCode;

    /**
     * Must be set before the OTP resend controls are tapped, because their listener calls it with
     * no null check.
     */
    private ResendOTPCallback resendOTPCallback;

    /**
     * Read from preferences in onCreateView before setLayout runs, so the TEMPORARY reset helper
     * and the server check both receive it.
     */
    private String phoneNumber;

    /**
     * listener che gestisce la chiusura tramite il touch esterno al dialog
     */
    private android.content.DialogInterface.OnCancelListener cancelListener;

    /**
     * listener generico che ascolta la dismiss del dialog
     */
    private android.content.DialogInterface.OnDismissListener dismissListener;

    /**
     * Both flags always go into the arguments; passing isTemporary as true makes onCreate ignore
     * type and use TEMPORARY.
     */
    public static PassCodeFragment getInstance(boolean isTemporary, PassCodeUtils.PassCodeType type) {
	Bundle bundle = new Bundle();
	bundle.putBoolean(IS_TEMPORARY, isTemporary);
	bundle.putSerializable(TYPE, type);
	PassCodeFragment passCodeFragment = new PassCodeFragment();
	passCodeFragment.setArguments(bundle);
	return passCodeFragment;
    }

    /**
     * Hides any progress dialog first, then lets the base class cancel. An external cancel
     * listener, if one is set, takes the place of the conversation handling. Otherwise
     * setMessageToNotSend is called only when the host is a visible ConversationActivity or
     * ConversationGroupActivity.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
	if (DialogUtils.isShown()) {
	    DialogUtils.hide();
	}

	super.onCancel(dialog);

	if (cancelListener != null) {
	    // se viene settato un listener esterno esegue il suo codice
	    cancelListener.onCancel(dialog);
	} else if (activity != null && activity instanceof ConversationActivity && ConversationActivity.isVisible) {
	    ConversationActivity.setMessageToNotSend();
	} else if (activity != null && activity instanceof ConversationGroupActivity
		&& ConversationGroupActivity.isVisible) {
	    ConversationGroupActivity.setMessageToNotSend();
	}
    }

    /**
     * The base dismissal runs first, and the optional listener is told afterwards.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
	super.onDismiss(dialog);
	if (dismissListener != null) {
	    dismissListener.onDismiss(dialog);
	}
    }

    /**
     * setStyle is called here because it must run before the dialog is built. The host activity is
     * captured once and reused by later callbacks. The TYPE argument counts only when isTemporary
     * is false. If TYPE is missing, type stays null, and onCreateView needs it to be non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	int style = DialogFragment.STYLE_NO_FRAME;
	int theme = R.style.P2PTheme;
	setStyle(style, theme);

	activity = this.getActivity();

	Bundle bundle = this.getArguments();
	if (bundle != null && bundle.containsKey(IS_TEMPORARY)) {
	    isTemporary = bundle.getBoolean(IS_TEMPORARY);
	}
	if (bundle != null && bundle.containsKey(TYPE)) {
	    if (!isTemporary) {
		type = (PassCodeUtils.PassCodeType) bundle.getSerializable(TYPE);
	    } else {
		type = PassCodeUtils.PassCodeType.TEMPORARY;
	    }
	}

	if (bundle != null && bundle.containsKey(OLD_PASSCODE)) {
	    oldPassCode = bundle.getString(OLD_PASSCODE);
	}
    }

    /**
     * Every type except DONE_CHANGE gets the keypad. The order of steps matters: the length
     * defaults are set first, then the dot drawables, then setLayout, then changeColorScreen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	if (type != PassCodeUtils.PassCodeType.DONE_CHANGE) {
	    contentView = inflater.inflate(R.layout.passcode_keyboard, container, false);
	    linearUp = (RelativeLayout) contentView.findViewById(R.id.backRelativeLayout);
	    titlePasscode = (TextView) contentView.findViewById(R.id.title_passcode);
	    rigeneraPasscode = (TextView) contentView.findViewById(R.id.notRememberPs);
	    bodyText = (TextView) contentView.findViewById(R.id.body_text_down_point);
	    regenerateCode = (ImageView) contentView.findViewById(R.id.regenerate_code);

	    // Keys come from the keyboard_without_comma layout, with preview popups turned off, and
	    // presses go to the listener built by getBasicOnKeyboardActionListener.
	    Keyboard keyboard  = new Keyboard(activity, R.layout.keyboard_without_comma);
	    KeyboardView keyboardView = (KeyboardView) contentView.findViewById(R.id.keyboardView);
	    keyboardView.setPreviewEnabled(false);
	    keyboardView.setKeyboard(keyboard);
	    keyboardView.setOnKeyboardActionListener(getBasicOnKeyboardActionListener());

	    phoneNumber = PreferencesManager.getInstance(activity).getPhoneNumber();
	    // Length, buffer and state are reset to the five-slot default here; setLayout below may
	    // override the first two, so it must come after these lines.
	    MAX_NUMBERS = 5;
	    numbers = new Integer[MAX_NUMBERS];
	    currentState = 0;
	    arrayfields = new SparseArray<ImageView>();

	    // All six dots are registered even when fewer are used, because changeColorScreen walks
	    // every entry and the six-slot types need the last one.
	    arrayfields.put(0, (ImageView) contentView.findViewById(R.id.img_ps_1));
	    arrayfields.put(1, (ImageView) contentView.findViewById(R.id.img_ps_2));
	    arrayfields.put(2, (ImageView) contentView.findViewById(R.id.img_ps_3));
	    arrayfields.put(3, (ImageView) contentView.findViewById(R.id.img_ps_4));
	    arrayfields.put(4, (ImageView) contentView.findViewById(R.id.img_ps_5));
	    arrayfields.put(5, (ImageView) contentView.findViewById(R.id.img_ps_6));

	    boolean isInvertedColor = false;

	    // These types use the white background scheme; all other types use the cyan one.
	    if (type.equals(PassCodeUtils.PassCodeType.WHITE) || type.equals(PassCodeUtils.PassCodeType.OTP)
		    || type.equals(PassCodeUtils.PassCodeType.TEMPORARY)
		    || type.equals(PassCodeUtils.PassCodeType.OTP_PHYSICAL)
		    || type.equals(PassCodeUtils.PassCodeType.ACTIVATION_CARD)) {
		isInvertedColor = true;
	    }

	    // POINT_USE must be chosen before setLayout and changeColorScreen, since both paint dots
	    // with it.
	    if (isInvertedColor) {
		POINT_USE = POINT_WHITE_OUTLINE;
		POINT_OUTLINE_USE = POINT_WHITE;
	    } else {
		POINT_USE = POINT_BLUE_OUTLINE;
		POINT_OUTLINE_USE = POINT_BLUE;
	    }

	    setLayout(type);

	    changeColorScreen(isInvertedColor);
	    // check se dialog è ancora attivo
	    DialogUtils.hide();

	} else {
	    // DONE_CHANGE shows only the success screen. Both its back area and the hardware back key
	    // call returnToMainFragment, so the host must be a SettingsActivity.
	    contentView = inflater.inflate(R.layout.passcode_success_change, container, false);
	    contentView.findViewById(R.id.backRelativeLayout).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    ((SettingsActivity) PassCodeFragment.this.getActivity()).returnToMainFragment();
		}
	    });

	    // Focus is requested so the key listener below receives the back key.
	    contentView.setFocusableInTouchMode(true);
	    contentView.requestFocus();

	    contentView.setOnKeyListener(new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
		    boolean consumeEvent = false;
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
			((SettingsActivity) PassCodeFragment.this.getActivity()).returnToMainFragment();
			consumeEvent = true;
		    }
		    return consumeEvent;
		}
	    });
	}

	return contentView;
    }

    /**
     * metodo che mostra l'activity per la scelta del passcode dopo un temporary per passcode giusto
     */
    private void showChangePassCodeAfterTemporary() {
	// Opens the regenerate screen without asking for a new code and with reset type R; its result
	// comes back through onActivityResult.
	Intent changePassCodeIntent = new Intent(activity, RegeneratePassCodeActivity.class);
	changePassCodeIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	changePassCodeIntent.putExtra("IS_ASK_NEW_PASSCODE", false);
	changePassCodeIntent.putExtra("RESET_TYPE", "R");
	startActivityForResult(changePassCodeIntent, RegeneratePassCodeActivity.PASSCODE_RETURN);
    }

    /**
     * settaggio del listner
     * 
     * @param callback
     *            callback
     */
    public void setPassCodeCallBack(PassCodeCallback callback) {
	this.callback = callback;
    }

    /**
     * setta il listener per ricevere la callback di risend OTP
     * 
     * @param callback
     *            input
     */
    public void setResendOTPCallback(ResendOTPCallback callback) {
	resendOTPCallback = callback;

    }

    // gestori listener specializzati
    public void setCancelListener(android.content.DialogInterface.OnCancelListener cancelListener) {
	this.cancelListener = cancelListener;
    }

    public void setDismissListener(android.content.DialogInterface.OnDismissListener dismissListener) {
	this.dismissListener = dismissListener;
    }

    /**
     * Reached when the server accepts the six-slot temporary code sent from addNumber; the
     * progress dialog is closed before the next screen opens.
     */
    @Override
    public void onCheckTemporaryPasscodeSuccess() {
	// check se dialog è ancora attivo
	DialogUtils.hide();
	showChangePassCodeAfterTemporary();
    }

    /**
     * The passcode-visible flag is off while the alert is raised and on again afterwards;
     * resetPoint then clears the dots so the code can be typed again.
     */
    @Override
    public void onCheckTemporaryPasscodeFailed(ErrorBean error) {
	// check se dialog è ancora attivo
	DialogUtils.hide();
	PassCodeUtils.setPasscodeVisible(false);
	String showMessage = activity.getResources().getString(R.string.servizio_error_passcode);
	AlertUtils.showAlert(activity, showMessage, error);
	PassCodeUtils.setPasscodeVisible(true);
	resetPoint();
    }

    /**
     * rimuove il numero digitato
     */
    private void removeNumber() {
	// A backspace on an empty entry closes the dialog, except on the enrolment and splash screens,
	// where it does nothing; cancel() then leads to onCancel.
	if (this.currentState == 0) {
	    if (!(activity instanceof EnrollActivity || activity instanceof SplashScreenActivity)) {
		passCodeDismissOperations();
		this.getDialog().cancel();
	    }
	} else {
	    // Example: after three keys the state is 3; one backspace makes it 2, and onPress then
	    // clears slot 2.
	    this.currentState--;
	}
    }

    /**
     * aggiunge il numero digitato
     * 
     * @param primaryCode
     *            codice primario
     */
    private void addNumber(int primaryCode) {
	// The code is stored before the length test, so the last slot is kept as well.
	numbers[currentState] = primaryCode;
	// Example with five slots: the fifth press arrives at state 4, and the string is built in
	// order from all five stored codes.
	if (currentState == MAX_NUMBERS - 1) {
	    StringBuilder builder = new StringBuilder();
	    for (int i = 0; i < numbers.length; i++) {
		// Each stored code is appended as its decimal value.
		builder.append(numbers[i]);
	    }
	    final String passCode = builder.toString();

	    Handler handler = new Handler();
	    // Delivery runs 120 ms later on the thread that created the Handler; MAX_NUMBERS and type
	    // are read at that moment, not at the last press.
	    handler.postDelayed(new Runnable() {
		@Override
		public void run() {
		    // Only a six-slot TEMPORARY entry goes to the server; every other finished code goes
		    // to the callback.
		    boolean isTemporaryPassCode = MAX_NUMBERS == 6 && PassCodeUtils.PassCodeType.TEMPORARY.equals(type);
		    if (!isTemporaryPassCode) {
			if (callback == null) {
			    callback = PassCodeFragment.this;
			}
			callback.gotPassCode(passCode);
			PassCodeUtils.setPasscodeVisible(false);
		    } else {
			// The phone number and the code are sent for checking; the answer arrives in
			// onCheckTemporaryPasscodeSuccess or onCheckTemporaryPasscodeFailed, and both close
			// the progress dialog shown next.
			CheckTemporaryPassCodeInput input = new CheckTemporaryPassCodeInput();
			input.setPhoneNumber(phoneNumber);

			SecurityServiceProvider.getInstance(activity).getPassCodeService()
				.checkTemporaryPasscode(input, passCode, PassCodeFragment.this);
			DialogUtils.show(activity);
		    }
		}
	    }, 120L);
	    // The state wraps to 0 at once, before the delayed delivery runs; the dots are not
	    // repainted here.
	    currentState = 0;
	} else {
	    this.currentState++;
	}
    }

    /**
     * mostra l'avviso di errore e resetta i punti a schermo
     */
    public void showAlertAndReset() {
	// Needs the fragment to be attached, because the toast and its text come from getActivity().
	ToastUtils toastUtils = new ToastUtils(this.getActivity());
	toastUtils.showAlertToast(this.getActivity().getResources().getString(R.string.error_pass_code));
	resetPoint();
    }

    /**
     * reset dei punti presenti a schermo dopo errore
     */
    public void resetPoint() {
	// A new buffer of the current length drops all entered codes; only the first MAX_NUMBERS dots
	// are repainted, so hidden slots keep their image.
	numbers = new Integer[MAX_NUMBERS];
	currentState = 0;
	for (int i = 0; i < MAX_NUMBERS; i++) {
	    arrayfields.get(i).setImageResource(POINT_USE);
	}
    }

    /**
     * Cambia colore schermo se bianco o blu
     * 
     * @param isInvertedColor
     *            boolean
     */
    private void changeColorScreen(boolean isInvertedColor) {
	// Both branches give every registered dot the POINT_USE background; only the layout background
	// and the text colours swap between white and cyan.
	if (isInvertedColor) {
	    linearUp.setBackgroundColor(Utils.getColor(activity, R.color.youp2p_color_white));
	    titlePasscode.setTextColor(Utils.getColor(activity, R.color.youp2p_Bright_cyan));
	    rigeneraPasscode.setTextColor(Utils.getColor(activity, R.color.youp2p_Bright_cyan));
	    bodyText.setTextColor(Utils.getColor(activity, R.color.youp2p_Bright_cyan));

	    for (int i = 0; i < arrayfields.size(); i++) {
		arrayfields.get(i).setBackgroundDrawable(Utils.getDrawable(activity, POINT_USE));
	    }
	} else {
	    linearUp.setBackgroundColor(Utils.getColor(activity, R.color.youp2p_Bright_cyan));
	    titlePasscode.setTextColor(Utils.getColor(activity, R.color.youp2p_color_white));
	    rigeneraPasscode.setTextColor(Utils.getColor(activity, R.color.youp2p_color_white));
	    bodyText.setTextColor(Utils.getColor(activity, R.color.youp2p_color_white));

	    for (int i = 0; i < arrayfields.size(); i++) {
		arrayfields.get(i).setBackgroundDrawable(Utils.getDrawable(activity, POINT_USE));
	    }
	}
    }

    /**
     * operazioni da eseguire per la chiusura del dialog
     */
    public void passCodeDismissOperations() {
	// Sets the shared SettingsActivity flag; it is called when a backspace closes the dialog and
	// after a successful change.
	SettingsActivity.canChangeSetting = true;
    }

    /**
     * listener del click su rigenera passcode
     * 
     * @return listener
     */
    private View.OnClickListener getOnClickListener() {
	// Used by the LOGIN layout to open the regenerate screen, which asks for a new code.
	return new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		startRegeneratePasscodeActivity();
	    }
	};
    }

    /**
     * Used by the TEMPORARY layout; each tap runs the reset helper created with the stored phone
     * number.
     */
    private View.OnClickListener getOnResendTemporaryPasscode(final ResetPassCodeUtils resetUtils) {
	return new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		resetUtils.executeReset();
	    }
	};
    }

    /**
     * Gestione onclick key base
     *
     * @return listner
     */
    private OnKeyboardActionListener getBasicOnKeyboardActionListener() {
	// Gestione onclick key base
	basicOnKeyboardActionListener = new OnKeyboardActionListener() {

	    @Override
	    public void onPress(int primaryCode) {
		// Codes equal to KeyEvent.KEYCODE_DEL are ignored, -1 is handled as a backspace, and any
		// other code is entered. The dot at currentState is repainted after removeNumber and
		// before addNumber, because both methods move currentState. Example: with two codes
		// entered, a key fills slot 2 and the state becomes 3.
		if (KeyEvent.KEYCODE_DEL != primaryCode) {
		    if (primaryCode == -1) {
			removeNumber();
			arrayfields.get(currentState).setImageResource(POINT_USE);
		    } else {
			arrayfields.get(currentState).setImageResource(POINT_OUTLINE_USE);
			addNumber(primaryCode);
		    }
		}
	    }

	    // The pad reacts to presses only.
	    public void onRelease(int primaryCode) {}
	    public void onKey(int primaryCode, int[] keyCodes) {}
	    public void onText(CharSequence text) {}
	    public void swipeLeft() {}
	    public void swipeRight() {}
	    public void swipeDown() {}
	    public void swipeUp() {}
	};
	// A new listener is built on each call, and the field keeps the most recent one.
	return basicOnKeyboardActionListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	// This checks the result code, not the request code. The screen opened here must return
	// PASSCODE_RETURN as its result code, with PASSCODE in the extras.
	if (resultCode == RegeneratePassCodeActivity.PASSCODE_RETURN) {
	    // data must be non-null whenever the result code matches. The dialog is dismissed before
	    // the code is handed on, and without a callback nothing happens.
	    Bundle resultBundle = data.getExtras();
	    if (resultBundle.containsKey(PASSCODE) && callback != null) {
		this.dismiss();
		callback.gotPassCode(resultBundle.getString(PASSCODE));
	    }
	}

	super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * avvia l'activity per la rigenerazione del passcode
     */
    private void startRegeneratePasscodeActivity() {
	// Asks the regenerate screen for a new code; its result returns to onActivityResult.
	Intent regenerateIntent = new Intent(getActivity(), RegeneratePassCodeActivity.class);
	regenerateIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	regenerateIntent.putExtra("IS_ASK_NEW_PASSCODE", true);
	startActivityForResult(regenerateIntent, RegeneratePassCodeActivity.PASSCODE_RETURN);
    }

    /**
     * Imposta il layout con le scritte corrette
     *
     * @param type
     *            tipo del passcode
     */
    private void setLayout(final PassCodeUtils.PassCodeType type) {
	// Runs after onCreateView has set the five-slot defaults; any case that needs another length
	// allocates a new numbers array and changes which dots are visible.
	switch (type) {
	case LOGIN:
	    titlePasscode.setText(R.string.passcode_title_standard);
	    bodyText.setVisibility(View.GONE);
	    rigeneraPasscode.setVisibility(View.VISIBLE);
	    rigeneraPasscode.setOnClickListener(getOnClickListener());
	    break;
	case NOTREMEMBER:
	    // No texts are set for NOTREMEMBER; the regenerate screen is launched while the view is
	    // still being created.
	    startRegeneratePasscodeActivity();
	    break;
	case CHANGE:
	    titlePasscode.setText(R.string.passcode_title_enroll);
	    bodyText.setText(R.string.passcode_text_info_enroll);
	    rigeneraPasscode.setVisibility(View.GONE);
	    // Hiding the sixth dot keeps the five-slot default for the new code.
	    contentView.findViewById(R.id.img_ps_6).setVisibility(View.GONE);
	    // Replaces any callback set before the view was created; when the code is complete it
	    // becomes firstPasscode of a new WHITE instance.
	    callback = new PassCodeCallback() {

		@Override
		public void gotPassCode(final String passCode) {
		    passCodeFragmentWhite = PassCodeFragment.getInstance(false, PassCodeUtils.PassCodeType.WHITE);
		    // The first code and the old code are written straight into the new instance's fields,
		    // not into its arguments.
		    passCodeFragmentWhite.firstPasscode = passCode;
		    passCodeFragmentWhite.oldPassCode = oldPassCode;

		    // The transition completes before this dialog is dismissed, so the WHITE screen is
		    // already in place.
		    executePassCodeTransition(passCodeFragmentWhite);

		    PassCodeFragment.this.dismiss();
		}

	    };
	    break;
	// The callback is left unchanged here, so unless one was set, the completed repeat reaches
	// gotPassCode in this class.
	case WHITE:
	    titlePasscode.setText(R.string.passcode_repeat_title);
	    bodyText.setText(R.string.passcode_repeat_body);
	    bodyText.setVisibility(View.VISIBLE);
	    rigeneraPasscode.setVisibility(View.GONE);

	    break;
	case ENROLL:
	    titlePasscode.setText(R.string.passcode_title_enroll);
	    bodyText.setText(R.string.passcode_text_info_enroll);
	    rigeneraPasscode.setVisibility(View.GONE);
	    break;
	case TEMPORARY:

	    titlePasscode.setText(R.string.regenerate_passcode_temporary_title);
	    bodyText.setVisibility(View.VISIBLE);
	    bodyText.setText(R.string.regenerate_passcode_temporary_text);

	    rigeneraPasscode.setText(R.string.regenerate_passcode_temporary_button_returns);
	    rigeneraPasscode.setVisibility(View.VISIBLE);

	    ResetPassCodeUtils resetUtils = new ResetPassCodeUtils(getActivity(), phoneNumber);
	    rigeneraPasscode.setOnClickListener(this.getOnResendTemporaryPasscode(resetUtils));

	    regenerateCode.setVisibility(View.VISIBLE);
	    rigeneraPasscode.setOnClickListener(getOnResendTemporaryPasscode(resetUtils));

	    // Example: with six slots, completion happens at state 5, and addNumber sends the code to
	    // the server check.
	    MAX_NUMBERS = 6;
	    numbers = new Integer[MAX_NUMBERS];
	    contentView.findViewById(R.id.img_ps_6).setVisibility(View.VISIBLE);

	    break;
	case OTP:
	    titlePasscode.setText(R.string.passcode_otp_title);
	    bodyText.setVisibility(View.VISIBLE);
	    bodyText.setText(R.string.passcode_otp_text);

	    regenerateCode.setVisibility(View.VISIBLE);
	    rigeneraPasscode.setText(R.string.regenerate_passcode_temporary_button_returns);

	    // The icon and the text share this listener, which needs resendOTPCallback to have been
	    // set.
	    View.OnClickListener resendOtpListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		    resendOTPCallback.onResendOTP();
		}
	    };

	    regenerateCode.setImageDrawable(Utils.getDrawable(activity, R.drawable.re_send_azur));
	    regenerateCode.setOnClickListener(resendOtpListener);
	    rigeneraPasscode.setOnClickListener(resendOtpListener);

	    MAX_NUMBERS = 6;
	    numbers = new Integer[MAX_NUMBERS];
	    contentView.findViewById(R.id.img_ps_6).setVisibility(View.VISIBLE);

	    break;
	case OTP_PHYSICAL:
	    titlePasscode.setText(R.string.passcode_otp_title);
	    bodyText.setVisibility(View.VISIBLE);
	    bodyText.setText(R.string.passcode_otp_physical_text);

	    regenerateCode.setVisibility(View.GONE);
	    rigeneraPasscode.setVisibility(View.GONE);

	    // Six slots with no resend controls shown.
	    MAX_NUMBERS = 6;
	    numbers = new Integer[MAX_NUMBERS];
	    contentView.findViewById(R.id.img_ps_6).setVisibility(View.VISIBLE);

	    break;
	case ACTIVATION_CARD:
	    titlePasscode.setText(R.string.activation_card_title);
	    TextView text = (TextView) contentView.findViewById(R.id.text_passcode);
	    text.setVisibility(View.VISIBLE);
	    text.setText(R.string.portafoglio_carta_attivazione_info);
	    bodyText.setVisibility(View.GONE);
	    rigeneraPasscode.setVisibility(View.GONE);
	    regenerateCode.setVisibility(View.GONE);

	    // Four slots: dots 5 and 6 are hidden, and completion happens at state 3.
	    MAX_NUMBERS = 4;
	    numbers = new Integer[MAX_NUMBERS];
	    contentView.findViewById(R.id.img_ps_5).setVisibility(View.GONE);
	    contentView.findViewById(R.id.img_ps_6).setVisibility(View.GONE);
	    break;
	// Any other type keeps the layout's default texts and five slots.
	default:
	    System.out.println("");
	}
    }

    /**
     * callback richiamata quando il cambio passcode è andato a buon fine
     */
    @Override
    public void onModifyPasscodeSuccess() {
	// The profile is fetched before moving on, and its temporary flag goes into the new fragment;
	// when that flag is true, onCreate turns the fragment into a TEMPORARY keypad instead of the
	// DONE_CHANGE screen.
	ProfileP2PPlus.getInstance(activity).fetchProfileP2PPlus(new GetProfilePlusCallback() {

	    @Override
	    public void getProfilePlus(ProfileP2PPlusOutput profile) {
		PassCodeFragment fragment = PassCodeFragment
			.getInstance(Utils.isTemporaryPassCode(profile), PassCodeUtils.PassCodeType.DONE_CHANGE);
		// The transition runs before the shared flag is set and the progress dialog is hidden.
		executePassCodeTransition(fragment);
		passCodeDismissOperations();
		DialogUtils.hide();
	    }
	});
    }

    /**
     * callback richiamata quando c'è errore sul cambio passcode
     */
    @Override
    public void onModifyPasscodeError(ErrorBean errorBean) {
	DialogUtils.hide();

	String showMessage = this.getActivity().getResources().getString(R.string.servizio_error_passcode);
	AlertUtils.showAlert(this.getActivity(), showMessage, errorBean);

	// Unless the error carries passCodeRequired equal to the string "true", the host screen is
	// backed out; the isAdded check skips this once the fragment is detached.
	if (errorBean.getPassCodeRequired() == null
		|| (errorBean.getPassCodeRequired() != null && !errorBean.getPassCodeRequired().equals("true"))) {
	    Activity activity = this.getActivity();

	    if (isAdded() && activity != null) {
		activity.onBackPressed();
	    }
	}
    }

    /**
     * invia la richiesta di cambio passcode
     * 
     * @param oldPassCode
     *            input: il vecchio passcode
     * @param newPasscode
     *            input: il nuovo passcode
     */
    public void setChangePasscode(final String oldPassCode, final String newPasscode) {
	// If encryption throws, the method returns before any request is built, so nothing is sent.
	String encryptedPassCode = "";
	try {
	    encryptedPassCode = CommonUtils.encryptPassCode(this.getActivity(), newPasscode);
	} catch (EncryptionException e) {
	    e.printStackTrace();
	    return;
	} catch (IllegalStateException e) {
	    e.printStackTrace();
	    return;
	}
	ModifyPassCodeInput input = new ModifyPassCodeInput();
	input.setPasscodeNew(encryptedPassCode);
	// Only the new code is encrypted here; the old code is passed on exactly as received.
	input.setPasscodeOld(oldPassCode);

	// This fragment is passed as the callback, so the answer arrives in onModifyPasscodeSuccess or
	// onModifyPasscodeError.
	SecurityServiceProvider.getInstance(this.getActivity()).getPassCodeService().modifyPasscode(input, this);
	PassCodeUtils.setPasscodeVisible(false);
    }

    /**
     * Chiamato quando ho il passcode
     *
     * @param primaryCode
     *            codice primario
     */
    @Override
    public void gotPassCode(String primaryCode) {
	// Example: a CHANGE entry of 12345 sets firstPasscode; repeating 12345 sends the change, while
	// any other repeat returns without sending anything. primaryCode must not be null.
	if (primaryCode.equals(firstPasscode)) {
	    setChangePasscode(oldPassCode, primaryCode);
	}
    }

    /**
     * Oprazioni da effettuare sulla transazione per operazione del passcode
     *
     * @param fragment
     *            input
     */
    private void executePassCodeTransition(Fragment fragment) {
	// Needs a host with settingsContentContainer, because the new fragment replaces whatever that
	// container holds.
	FragmentManager fragmentManager = this.getActivity().getFragmentManager();
	FragmentTransaction transaction = fragmentManager.beginTransaction();
	// Adding the transaction to the back stack lets the back key return to the previous content.
	transaction.addToBackStack(null);
	// aggiungo custom transition
	transaction.setCustomAnimations(R.animator.slide_to_left, R.animator.slide_from_right,
		R.animator.pop_slide_from_right, R.animator.pop_slide_to_left);
	// sostituisco il fragment nel container dedicato
	transaction.replace(R.id.settingsContentContainer, fragment);
	transaction.commit();
	// The transaction runs at once, so the new fragment is attached before the caller dismisses
	// this one or hides the progress dialog.
	fragmentManager.executePendingTransactions();
    }

}
