/*
 * Lets the user enter the verification code for an IBAN passed in through the fragment arguments,
 * then sends both to the IBAN registration service with the fragment itself as the result
 * callback. The continue button checks that the code is not empty, shows a progress dialog and
 * sends the request; the keyboard's done action simply clicks that button. On success the keyboard
 * is hidden and CertifiesIbanStep2Fragment is shown. On failure the error label appears and the
 * code field is flagged. A separate button opens RegisterIbanStep1Fragment so the user can start
 * over and get a new code.
 */
package com.quarino.youp2p.activity.settings.certifiesIbanFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.settings.registerIbanFragments.RegisterIbanStep1Fragment;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.iban.services.callbacks.CertifiesIbanCallback;
import it.zalravel.mobile.common.iban.services.input.CertifiesIbanInput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.StepFragment;
import unnamed.IbanServiceProvider;

public class CertifiesIbanStep1Fragment extends StepFragment<IFuelOrSettingsStep> implements CertifiesIbanCallback {

	/**
	 * Argument key under which getInstance stores the IBAN and onCreate reads it back.
	 */
	private static final String IBAN = "iban";
	private String iban;
	private String codiceAttivazione;
	private EditText codiceAttivazioneEditText;
	private View rootView;
	
	/**
	 * Puts the IBAN in the arguments Bundle rather than a field, because Android keeps fragment
	 * arguments when it recreates the fragment.
	 */
	public static CertifiesIbanStep1Fragment getInstance(String iban) {
		CertifiesIbanStep1Fragment certifiesIbanStep1Fragment = new CertifiesIbanStep1Fragment();
		Bundle bundle = new Bundle();
		bundle.putString(IBAN, iban);
		certifiesIbanStep1Fragment.setArguments(bundle);
        return certifiesIbanStep1Fragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to an empty string when no IBAN was stored, so iban is never null in the
		// request.
		iban = getArguments().getString(IBAN, "");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.portafoglio_borsellino_rapporto_pred, container, false);
		
		codiceAttivazioneEditText = (EditText) rootView.findViewById(R.id.codiceAttivazioneEditText);
		codiceAttivazioneEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Sends the done action through the continue button's click, so keyboard and
				// button share one validation path. Any other action returns false and is left to
				// the default handling.
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					rootView.findViewById(R.id.continueButton).performClick();
					return true;
				}
				return false;
			}
		});
		rootView.findViewById(R.id.continueButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CertifiesIbanInput certifiesIbanPlusInput = new CertifiesIbanInput();
				// The code is read again on every tap. An empty string shows a mandatory-field
				// alert and sends nothing.
				codiceAttivazione = codiceAttivazioneEditText.getText().toString();
				if(!codiceAttivazione.isEmpty()) {
					certifiesIbanPlusInput.setVerificationCode(codiceAttivazione);
					certifiesIbanPlusInput.setIban(iban);
					
					// The progress dialog stays up until onCertifiesIbanSuccess or
					// onCertifiesIbanFailed hides it.
					DialogUtils.show(getActivity());
					IbanServiceProvider
						.getInstance(getActivity())
						.getIbanRegistrationService()
						.certifiesIban(certifiesIbanPlusInput, CertifiesIbanStep1Fragment.this);
				}else
				{
					AlertUtils.show(getActivity(), getActivity().getString(R.string.dialog_error_title), getActivity().getString(R.string.dialog_error_verificationcode_fields_mandatory));
				}
			}
		});
		rootView.findViewById(R.id.send_new_code).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RegisterIbanStep1Fragment registerIbanStep1Fragment = RegisterIbanStep1Fragment.getInstance();

				step.showFragment(registerIbanStep1Fragment, null, false, null, null);
			}
		});
		rootView.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		return rootView;
	}

	@Override
	public void onCertifiesIbanSuccess() {
		DialogUtils.hide();
		
		// Clears an error label that an earlier failed attempt may have left visible.
		rootView.findViewById(R.id.error_code).setVisibility(View.GONE);
		
		Activity activity = getActivity();
		// The reply can arrive after the fragment is detached, when getActivity() returns null. In
		// that case hiding the keyboard and navigating are skipped.
		if(isAdded() && activity != null){
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(codiceAttivazioneEditText.getWindowToken(), 0);
			
			CertifiesIbanStep2Fragment certifiesIbanStep2Fragment = CertifiesIbanStep2Fragment.getInstance();
			step.showFragment(certifiesIbanStep2Fragment, null, false, null, null);
		}
	}

	@Override
	public void onCertifiesIbanFailed(ErrorBean errorBean) {
		DialogUtils.hide();
		
		// The entered code stays in the field, so the user can correct it and tap continue again.
		rootView.findViewById(R.id.error_code).setVisibility(View.VISIBLE);
		Utils.switchValidityEditText(getActivity(), false, codiceAttivazioneEditText, "code_number");
	}
}
