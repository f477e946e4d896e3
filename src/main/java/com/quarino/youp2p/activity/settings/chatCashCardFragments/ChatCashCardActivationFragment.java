/*
 * Activates a card through a chain of asynchronous callbacks, most of them implemented by the
 * fragment itself. A tap on send asks for the activation code, then runs a Diffie-Hellman exchange
 * whose key encrypts the passcode from the arguments. A first activation request with function "V"
 * follows, then an OTP is generated, entered and checked, and a second request with function "C"
 * is sent. Either outcome of that last request deletes the Diffie-Hellman session. Only after that
 * deletion does the flow go to the done screen or back to the main fragment. Fields carry the
 * code, key, encrypted passcode, OTP id and error flag from step to step.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetEditSettingsPlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.ResendOTPCallback;
import com.quarino.youp2p.utils.CreditCardP2PPlus;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.creditcard.services.callbacks.ActivateCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.ActivationCardInput;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.security.services.callbacks.CheckOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanComplete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanDelete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanStart;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPCallback;
import it.zalravel.mobile.common.security.services.impl.OTPServiceImpl;
import it.zalravel.mobile.common.security.services.input.CheckOtpInput;
import it.zalravel.mobile.common.security.services.output.DHOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.StepFragment;
import unnamed.CreditCardServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.KeyGenerationException;
import unnamed.CryptoException;
import unnamed.EncryptionException;

/**
 * The class implements ActivateCreditCardCallback, but only the second activation request, from
 * onCheckOTPSuccess, reports here. The first request has its own anonymous callback, so the two
 * outcomes are handled differently.
 */
public class ChatCashCardActivationFragment extends StepFragment<IFuelOrSettingsStep> implements
		GetEditSettingsPlusCallback, DiffieHellmanStart, DiffieHellmanComplete, GenerateOTPCallback, CheckOTPCallback,
		DiffieHellmanDelete, ActivateCreditCardCallback {

	private static final String PASSCODE = "passcode";
	private String passcode;
	/**
	 * Key string returned when the exchange is started. It is kept for encrypting the passcode
	 * once the exchange completes.
	 */
	private String diffieHellmanEncKey;
	/**
	 * Activation code typed in the first entry dialog, sent unchanged in both activation requests.
	 */
	private String panCode;
	private Button sendButton;
	/**
	 * Passcode encrypted with the exchange key. It is computed once and reused by the second
	 * request.
	 */
	private String encryptedPassCode;
	private Button cartaNonPervenutaButton;
	/**
	 * Set by the final activation result and read after the session is deleted, to choose the next
	 * screen.
	 */
	private boolean isInError;
	/**
	 * OTP id from generation. It stays null if the user enters the OTP before generation replies.
	 */
	private String idOtp;
	private View view;
	private PassCodeUtils passCodeUtilsOTP;
	private PassCodeUtils passCodeUtilsPAN;

	public static ChatCashCardActivationFragment getInstance(String passcode) {
		ChatCashCardActivationFragment cardActivationFragment = new ChatCashCardActivationFragment();
		Bundle bundle = new Bundle();
		bundle.putString(PASSCODE, passcode);
		cardActivationFragment.setArguments(bundle);
		return cardActivationFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty string when no passcode was stored in the arguments.
		passcode = getArguments().getString(PASSCODE, "");
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.portafoglio_carta_attivazione, container, false);

		sendButton = (Button) view.findViewById(R.id.continueButtonSentCard);
		cartaNonPervenutaButton = (Button) view.findViewById(R.id.cartaNonPervenuta);

		// Fetches the card profile; its reply arrives in getEditSettings, which sets up the
		// card-not-received button.
		CreditCardP2PPlus.getInstance(getActivity()).getEditSettingsFirst(this);

		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				insertPanCode();
			}
		});
		view.findViewById(R.id.portafoglio_carta_richiesta_back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		return view;
	}

	@Override
	public void getEditSettings(final CreditCardProfilePlusOutput profile) {
		// When the profile allows a resend, the send button gets the activation label, the info
		// text is hidden and the card-not-received button opens a confirmation. Otherwise that
		// button is hidden.
		if (profile.isCanShowRequestResend()) {
			sendButton.setText(getString(R.string.portafoglio_carta_attivazione_text_attiva_carta));
			view.findViewById(R.id.carta_activation_info).setVisibility(View.GONE);
			cartaNonPervenutaButton.setVisibility(View.VISIBLE);

			cartaNonPervenutaButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String title = getString(R.string.warning);
					String text = getString(R.string.portafoglio_carta_non_pervenuta_alert);

					AlertUtils.showConfirmOperation(getActivity(), title, text, new ConfirmAlertDialogCallback() {

						@Override
						public void pressOk() {
							// On confirmation, opens ChatCashCardFragment prefilled with the
							// profile's address, zip code and locality.
							ChatCashCardFragment chatCardFragment = ChatCashCardFragment.getInstance("", true,
									profile.getAddress(), profile.getZipCode(), profile.getLocality());
							step.showFragment(chatCardFragment, null, false, null, null);
						}
					}, true);
				}
			});
		} else {
			cartaNonPervenutaButton.setVisibility(View.GONE);
		}

	}

	private void insertPanCode() {

		// A new entry dialog is built on each call, so a retry after a rejected code starts with a
		// fresh one.
		passCodeUtilsPAN = new PassCodeUtils(getActivity(), new PassCodeCallback() {

			@Override
			public void gotPassCode(String passCode) {
				panCode = passCode;
				// The progress dialog stays shown through the exchange and the first activation
				// request; the handlers below hide it.
				DialogUtils.show(getActivity());
				SecurityServiceProvider.getInstance(getActivity()).getDiffieHellmanService()
						.dhStart(ChatCashCardActivationFragment.this);
			}
		});
		passCodeUtilsPAN.showPassCode(PassCodeUtils.PassCodeType.ACTIVATION_CARD);

	}

	@Override
	public void onDiffieHellmanStartSuccess(DHOutput dhOutput) {
		// The code entry dialog is closed only once the exchange start replies, whether it
		// succeeds or fails.
		passCodeUtilsPAN.dismissPassCode();
		try {
			// The fragment and the start output are handed to EncryptionUtils, and the returned
			// string becomes the key. A key generation failure ends the flow here with an alert.
			diffieHellmanEncKey = EncryptionUtils.generateAndRegistrateListener(getActivity(), this, dhOutput);
		} catch (KeyGenerationException e) {
			AlertUtils.show(getActivity(), getResources().getString(R.string.dialog_error_title),
					getResources().getString(R.string.dialog_error_dh_keygen));
			DialogUtils.hide();
		}
	}

	@Override
	public void onDiffieHellmanStartError(ErrorBean errorBean) {
		DialogUtils.hide();
		passCodeUtilsPAN.dismissPassCode();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, errorBean);
	}

	@Override
	public void onDiffieHellmanCompleteSuccess() {
		try {
			// Encrypts the passcode from the arguments, not the typed code; the typed code is sent
			// as the activation code.
			encryptedPassCode = CommonUtils.getEncodedFromDiffieHellman(passcode, diffieHellmanEncKey);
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
		}

		ActivationCardInput activationCardInput = new ActivationCardInput();
		activationCardInput.setActivationCode(panCode);
		// First request, with function "V". The second request, from onCheckOTPSuccess, sends the
		// same code and PIN with function "C".
		activationCardInput.setFunction("V");
		activationCardInput.setPin(encryptedPassCode);

		CreditCardServiceProvider.getInstance(getActivity()).getActivateCreditCardService()
				.activateCreditCard(activationCardInput, new ActivateCreditCardCallback() {

					@Override
					public void onActivateCreditCardSuccess() {
						// Hides the progress dialog before the OTP step, which shows its own entry
						// dialog.
						DialogUtils.hide();
						callOTP();
					}

					@Override
					public void onActivateCreditCardFailed(ErrorBean errorBean) {
						String title = getString(R.string.warning);

						// Only error code "7001" ends the flow at the main fragment once
						// confirmed. Any other error reopens code entry for another attempt.
						if (errorBean.getErrorCode().equals("7001")) {
							AlertUtils.showConfirmOperation(getActivity(), title,
									getResources().getString(R.string.alert_carta_final_wrong_pan),
									new ConfirmAlertDialogCallback() {

										@Override
										public void pressOk() {
											step.returnToMainFragment();
										}
									}, false);
						} else {
							AlertUtils.showConfirmOperation(getActivity(), title,
									getResources().getString(R.string.alert_carta_wrong_pan),
									new ConfirmAlertDialogCallback() {

										@Override
										public void pressOk() {

											insertPanCode();
										}
									}, false);
						}
						// The progress dialog is hidden after the alert is shown, in both
						// branches.
						DialogUtils.hide();
					}
				});

	}

	@Override
	public void onDiffieHellmanCompleteError(ErrorBean errorBean) {
		DialogUtils.hide();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, errorBean);
	}

	/**
	 * Requests generation and shows the entry dialog at once, without waiting for the reply. The
	 * resend action calls this method again, so each resend generates a new OTP and builds a new
	 * dialog.
	 */
	private void callOTP() {
		SecurityServiceProvider.getInstance(getActivity()).getOtpService()
				.generateOTP(OTPServiceImpl.CardOperation.ATTIVAZIONE_CARTA, this);
		passCodeUtilsOTP = new PassCodeUtils(getActivity(), new PassCodeCallback() {

			@Override
			public void gotPassCode(String passCode) {

				CheckOtpInput checkOtpInput = new CheckOtpInput();
				checkOtpInput.setCodeOTP(passCode);
				// If generation has not replied yet, the check is sent without an id.
				if (idOtp != null)
					checkOtpInput.setIdOTP(idOtp);

				DialogUtils.show(getActivity());
				SecurityServiceProvider.getInstance(getActivity()).getOtpService()
						.checkOTP(checkOtpInput, ChatCashCardActivationFragment.this);
			}
		}, new ResendOTPCallback() {
			
			@Override
			public void onResendOTP() {
				callOTP();
			}
		});
		passCodeUtilsOTP.showPassCode(PassCodeUtils.PassCodeType.OTP);
	}

	@Override
	public void onGenerateOTPSuccess(String idOtp) {
		DialogUtils.hide();
		this.idOtp = idOtp;
	}

	@Override
	public void onGenerateOTPFailed(ErrorBean errorBean) {
		DialogUtils.hide();
		// passCodeUtilsOTP is assigned only after generateOTP is called, so when this reply
		// arrives it may still be null or hold an earlier dialog.
		if (passCodeUtilsOTP != null) {
			passCodeUtilsOTP.dismissPassCode();
		}
		Activity activity = getActivity();
		// Shows the error and leaves the flow on generation failure, but only while an activity is
		// still attached.
		if (isAdded() && activity != null) {
			String title = activity.getResources().getString(R.string.dialog_error_title);
			AlertUtils.showAlert(activity, title, errorBean);
			activity.onBackPressed();
		}
	}

	@Override
	public void onCheckOTPSuccess() {
		// Closes the OTP dialog before the second request. Its reply arrives in this class's
		// onActivateCreditCardSuccess or onActivateCreditCardFailed.
		passCodeUtilsOTP.dismissPassCode();
		// chiamata rest all'attivazione carta
		ActivationCardInput activationCardInput = new ActivationCardInput();

		activationCardInput.setActivationCode(panCode);
		activationCardInput.setPin(encryptedPassCode);
		activationCardInput.setFunction("C");

		CreditCardServiceProvider.getInstance(getActivity()).getActivateCreditCardService()
				.activateCreditCard(activationCardInput, this);
	}

	@Override
	public void onCheckOTPFailed(ErrorBean errorBean) {
		// With the OTP dialog closed, another try needs a new tap on send, which restarts from
		// code entry.
		passCodeUtilsOTP.dismissPassCode();
		DialogUtils.hide();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, errorBean);
	}

	@Override
	public void onActivateCreditCardSuccess() {
		// Success and failure both delete the exchange session, and the flag carries the outcome
		// to onDiffieHellmanDeleteSuccess.
		isInError = false;
		DialogUtils.hide();
		SecurityServiceProvider.getInstance(getActivity()).getDiffieHellmanService().dhDelete(this);
	}

	@Override
	public void onActivateCreditCardFailed(ErrorBean errorBean) {
		isInError = true;
		DialogUtils.hide();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, errorBean);
		SecurityServiceProvider.getInstance(getActivity()).getDiffieHellmanService().dhDelete(this);
	}

	@Override
	public void onDiffieHellmanDeleteSuccess() {
		DialogUtils.hide();
		// For example, a failed final request sets isInError to true. After deletion the
		// WalletActivity then returns to the main fragment instead of showing
		// ChatCashCardActivationDoneFragment.
		if (!isInError) {
			step.showFragment(ChatCashCardActivationDoneFragment.getInstance(), null, false, null, null);
		} else {
			((WalletActivity) getActivity()).returnToMainFragment();
		}
	}

	@Override
	public void onDiffieHellmanDeleteError(ErrorBean errorBean) {
		// If deletion fails, only an alert is shown and neither next screen is opened.
		DialogUtils.hide();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, errorBean);
	}

}
