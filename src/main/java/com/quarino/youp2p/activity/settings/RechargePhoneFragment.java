/*
 * Drives a phone top-up screen: it loads the carrier list, then the amounts offered for the chosen
 * carrier and number, asks the user to confirm, and runs a charge call followed by a finalize
 * call. Each network result comes back through one of the callback interfaces this instance
 * implements, so the steps chain in order: carrier list, carrier pick, parameters, confirmation,
 * charge, finalize. State set by earlier steps (carrierCode, idOperazione, input, importo) is read
 * by later ones, so confirming relies on a prior successful parameters response. The pencil icon
 * toggles the number field between locked and editable by swapping its click listener.
 */
package com.quarino.youp2p.activity.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.adapter.CarrierListSpinAdapter;
import com.quarino.youp2p.adapter.ChargePhoneParametersSpinAdapter;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.phone.services.callbacks.CarrierListCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneFinalizeCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneParametersCallback;
import it.zalravel.mobile.common.phone.services.input.ChargeFinalizePhoneInput;
import it.zalravel.mobile.common.phone.services.input.ChargePhoneInput;
import it.zalravel.mobile.common.phone.services.output.Carrier;
import it.zalravel.mobile.common.phone.services.output.CarrierListOutput;
import it.zalravel.mobile.common.phone.services.output.ChargePhoneOutput;
import it.zalravel.mobile.common.phone.services.output.ChargePhoneParametersOutput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.math.BigDecimal;

import unnamed.PhoneServiceProvider;
import unnamed.StepFragment;

public class RechargePhoneFragment extends StepFragment<IFuelOrSettingsStep>
		implements CarrierListCallback, RechargePhoneParametersCallback, RechargePhoneCallback, ConfirmAlertDialogCallback, RechargePhoneFinalizeCallback {

	private Spinner carrierListSpinner;

	private Spinner rechargePhoneParametersSpinner;

	private TextView rechargePhonePlaceholder;

	private CarrierListSpinAdapter carrierListAdapter;

	private ChargePhoneParametersSpinAdapter chargePhoneParametersSpinAdapter;

	private Button confirmButton;

	/**
	 * Code of the chosen carrier; "-1" marks the placeholder row put at position 0 of the carrier
	 * list.
	 */
	private String carrierCode;

	/**
	 * Operation id from the latest parameters response, passed back unchanged in the charge
	 * request.
	 */
	private String idOperazione;

	/**
	 * Built when the confirm button is pressed and sent later by pressOk, so it must exist before
	 * the confirmation dialog's OK fires.
	 */
	private ChargePhoneInput input;

	/**
	 * Amount read at confirm time and reused as the amount of the finalize request once the charge
	 * succeeds.
	 */
	private BigDecimal importo;

	private PaymentLimits limits;

	private PreferencesManager preferecesManager;

	private EditText phoneNumber;

	private ImageView pencilNumber;

	private ImageView back;

	/**
	 * Set by getInstance; the methods here use getActivity() rather than this field.
	 */
	public Activity act;

	/**
	 * Number to top up in raw form; reset to the stored number when the field is left empty or
	 * unchanged.
	 */
	private String phoneNumberSelected;

	private TextView textInfo;

	/**
	 * When true, finishing an edit opens the carrier spinner and a parameters response opens the
	 * amount spinner; a false value suppresses one opening of the amount spinner and is then reset
	 * to true.
	 */
	private boolean canOpenSpinner = true;

	/**
	 * getInstance
	 *
	 * @param act
	 *            the {@link Activity}
	 * @return {@link Fragment}
	 */
	public static Fragment getInstance(Activity act) {
		RechargePhoneFragment rechargePhoneFragment = new RechargePhoneFragment();
		rechargePhoneFragment.act = act;
		return rechargePhoneFragment;
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_recharge_phone, container, false);
		carrierListSpinner = (Spinner) v.findViewById(R.id.carrierListSpinner);
		rechargePhoneParametersSpinner = (Spinner) v.findViewById(R.id.rechargePhoneParametersSpinner);
		rechargePhonePlaceholder = (TextView) v.findViewById(R.id.rechargePhonePlaceholder);
		confirmButton = (Button) v.findViewById(R.id.confirmButton);
		pencilNumber=(ImageView)v.findViewById(R.id.pencil_number);
		pencilNumber.setImageResource(R.drawable.pencil_white);
		// The amount spinner stays hidden and disabled, with the placeholder shown, until a
		// parameters response supplies amounts.
		rechargePhoneParametersSpinner.setEnabled(false);
		rechargePhoneParametersSpinner.setVisibility(View.GONE);
		rechargePhonePlaceholder.setVisibility(View.VISIBLE);
		phoneNumber = (EditText) v.findViewById(R.id.phone_number);
		phoneNumber.setEnabled(false);
		back=(ImageView)v.findViewById(R.id.backClickHeader);
		preferecesManager = PreferencesManager.getInstance(getActivity());
		phoneNumber.setText(Utils.getStringObfuscate(preferecesManager.getPhoneNumber()));
		phoneNumberSelected=preferecesManager.getPhoneNumber();
		textInfo=(TextView)v.findViewById(R.id.phone_numberTxt);



		RelativeLayout paymentLimitsLayout = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);
		limits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout, PaymentLimits.Position.RECHARGE_BY_PHONE);
		// Limits are reloaded only when the previous load failed, before being inflated into the
		// layout.
		if (PaymentLimits.lastLoadInError) {
			limits.loadPaymentLimits();
		}
		limits.inflatePaymentLimits();
		paymentLimitsLayout.setVisibility(View.VISIBLE);

		ProfileP2PPlus.getInstance(getActivity()).fetchProfileP2PPlus(new GetProfilePlusCallback() {

			@Override
			public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
				DialogUtils.hide();
				// The pencil is shown only for a profile with the plus flag set and a rapportoPlus
				// value different from its idBorsellino; a null output or missing value hides it.
				if (profileP2PPlusOutput != null
						&& profileP2PPlusOutput.isFlagRapportoPlus()
						&& profileP2PPlusOutput.getRapportoPlus() != null
						&& !profileP2PPlusOutput.getRapportoPlus().equals(profileP2PPlusOutput.getIdBorsellino())){
					pencilNumber.setVisibility(View.VISIBLE);
				} else{
					pencilNumber.setVisibility(View.GONE);
				}
			}
		});




		pencilNumber.setOnClickListener(beforeClickListener());

		carrierListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {




				// set the text color of the default spinner text
				((TextView) view).setTextColor(Utils.getColor(getActivity(), R.color.youp2p_color_white));
				((TextView) view).setGravity(Gravity.CENTER);
				((TextView) view).setTextSize(20);
				carrierCode = carrierListAdapter.getCarrierCodeFromPosition(position);
				// Position 0 is the "-1" placeholder; selecting it, as happens when the adapter is
				// first set, clears the amount state through onRechargePhoneParametersFailed(null)
				// without an alert.
				if ("-1".equals(carrierCode)) {
					onRechargePhoneParametersFailed(null);
				} else {
					DialogUtils.show(getActivity());
					// Puts the pencil back on its editing-entry listener before the request.
					pencilNumber.setOnClickListener(beforeClickListener());

					// Resolves the number to query: the edited value, or the stored number if the
					// field is empty or unchanged.
					String pn=setPhoneNumber();
					PhoneServiceProvider.getInstance(getActivity()).getRechargePhoneService().getRechargePhoneParameters(carrierCode, pn, RechargePhoneFragment.this);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prepareCallChargePhoneService();
			}
		});

		// Progress stays visible while the carrier list loads; the result arrives in
		// onCarrierListSuccess or onCarrierListFailed.
		DialogUtils.show(getActivity());
		PhoneServiceProvider.getInstance(getActivity()).getRechargePhoneService().getCarrierList(RechargePhoneFragment.this);
		return v;
	}


	/**
	 * Reads the field and falls back to the stored number when the text is empty or equals the
	 * stored number as displayed, restoring that display and the info text. Returns the chosen
	 * number through CommonUtils.formatPhoneNumber, so callers get the formatted form while
	 * phoneNumberSelected keeps the raw one.
	 */
	private String setPhoneNumber(){

		phoneNumberSelected=phoneNumber.getText().toString();

		if(phoneNumberSelected==null || phoneNumberSelected.isEmpty() ||
				phoneNumberSelected.equals(Utils.getStringObfuscate(preferecesManager.getPhoneNumber()))){
			phoneNumber.setText(Utils.getStringObfuscate(preferecesManager.getPhoneNumber()));
			textInfo.setVisibility(View.VISIBLE);
			phoneNumberSelected=preferecesManager.getPhoneNumber();
		}
		return CommonUtils.formatPhoneNumber(phoneNumberSelected);
	}

	/**
	 * Entering edit mode clears and unlocks the number field, focuses it and opens the keyboard.
	 * Leaving the field, typing, or pressing Done all lead to afterClickListener, which locks the
	 * field again.
	 */
	private View.OnClickListener beforeClickListener(){
		return new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pencilNumber.setImageResource(R.drawable.pencil_black);
				textInfo.setVisibility(View.GONE);
				phoneNumberSelected="";
				phoneNumber.setText("");
				phoneNumber.setEnabled(true);
				phoneNumber.requestFocus();
				phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean b) {

						// Focus lost: install the locking listener and run it at once.
						if(!b){
							pencilNumber.setOnClickListener(afterClickListener());
							pencilNumber.performClick();
						}
					}
				});
				phoneNumber.addTextChangedListener(new TextWatcher(){
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {
					}
					public void afterTextChanged(Editable s) {

						// Typing only swaps the listener; the field stays editable until the next
						// pencil click.
						pencilNumber.setOnClickListener(afterClickListener());
					}
				});
				phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

						// Done key clicks the pencil, which runs whichever listener is installed
						// at that moment.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							pencilNumber.performClick();
							return true;
						}
						return false;
					}
				});
				Utils.showKeyboard(arg0.getContext(), phoneNumber);
			}
		};
	}

	/**
	 * Locks the field, restores the editing-entry listener and opens the carrier spinner; picking
	 * a carrier then requests amounts for the new number.
	 */
	private View.OnClickListener afterClickListener(){
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pencilNumber.setImageResource(R.drawable.pencil_white);
				phoneNumber.setEnabled(false);
				pencilNumber.setOnClickListener(beforeClickListener());
				if (canOpenSpinner){
					carrierListSpinner.performClick();
				}
			}
		};
	}

	@Override
	public void onCarrierListSuccess(CarrierListOutput output) {
		// default text for first item
		Carrier defaultCarrier = new Carrier();
		defaultCarrier.setCarrierCode("-1");
		defaultCarrier.setCarrierName(getString(R.string.carrier_spinner_title));
		output.getCarrierList().add(0, defaultCarrier);

		carrierListAdapter = new CarrierListSpinAdapter(getActivity(), R.layout.custom_spinner, output.getCarrierList());
		carrierListSpinner.setAdapter(carrierListAdapter);
	}

	@Override
	public void onCarrierListFailed(ErrorBean error) {
		DialogUtils.hide();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, error);
		// Navigates back unless passCodeRequired equals "true"; a null value also goes back. The
		// isAdded and null checks keep onBackPressed from running on a detached fragment.
		if (error.getPassCodeRequired() == null || (error.getPassCodeRequired() != null && !error.getPassCodeRequired().equals("true")))
		{
			Activity activity = getActivity();
			if (isAdded() && activity != null) {
				activity.onBackPressed();
			}
		}
	}

	@Override
	public void onRechargePhoneParametersSuccess(ChargePhoneParametersOutput output) {
		DialogUtils.hide();
		// A null output or missing amount list leaves the screen as if no carrier were chosen:
		// confirm disabled, amounts hidden.
		if (output == null || output.getCarriersAmountList() == null || output.getCarriersAmountList().getChargePhoneAmount() == null) {
			confirmButton.setEnabled(false);
			rechargePhoneParametersSpinner.setEnabled(false);
			rechargePhoneParametersSpinner.setVisibility(View.GONE);
			rechargePhonePlaceholder.setVisibility(View.VISIBLE);

		} else {
			idOperazione = output.getIdOperazione();
			chargePhoneParametersSpinAdapter = new ChargePhoneParametersSpinAdapter(getActivity(), R.layout.custom_spinner, output.getCarriersAmountList().getChargePhoneAmount());
			rechargePhoneParametersSpinner.setAdapter(chargePhoneParametersSpinAdapter);
			rechargePhonePlaceholder.setVisibility(View.GONE);
			rechargePhoneParametersSpinner.setVisibility(View.VISIBLE);
			confirmButton.setEnabled(true);
			rechargePhoneParametersSpinner.setEnabled(true);
			rechargePhoneParametersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@TargetApi(23)
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// set the text color of the default spinner text
					((TextView) view).setTextColor(Utils.getColor(getActivity(), R.color.youp2p_color_white));
					((TextView) view).setGravity(Gravity.CENTER);
					((TextView) view).setTextSize(70);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// Opens the amount picker at once unless canOpenSpinner suppresses it this one time.
			if (canOpenSpinner)
				rechargePhoneParametersSpinner.performClick();
			else
				canOpenSpinner=true;

		}
	}

	@Override
	public void onRechargePhoneParametersFailed(ErrorBean error) {
		// A null error is the placeholder-carrier case, so the state is reset without an alert.
		if (error != null) {
			DialogUtils.hide();
			String title = getActivity().getResources().getString(R.string.dialog_error_title);
			AlertUtils.showAlert(getActivity(), title, error);
		}
		confirmButton.setEnabled(false);
		rechargePhoneParametersSpinner.setVisibility(View.GONE);
		rechargePhonePlaceholder.setVisibility(View.VISIBLE);
		rechargePhoneParametersSpinner.setEnabled(false);
	}

	/**
	 * Collects the selection into input and asks for confirmation; the charge itself runs in
	 * pressOk. The phone number is sent only when the formatted number differs from the stored raw
	 * number, otherwise null.
	 */
	private void prepareCallChargePhoneService() {
		input = new ChargePhoneInput();
		input.setCarrierCode(carrierCode);
		input.setIdOperazione(idOperazione);
		// When the adapter returns null, posizioneTaglio stays unset on the new input.
		Integer cut = chargePhoneParametersSpinAdapter.getPosizioneTaglioFromPosition(rechargePhoneParametersSpinner.getSelectedItemPosition());
		if (cut != null) {
			input.setPosizioneTaglio(cut);
		}
		String pn=setPhoneNumber();
		if(!preferecesManager.getPhoneNumber().equals(pn)){
			input.setPhoneNumber(pn);
		}else{
			input.setPhoneNumber(null);
		}


		importo = chargePhoneParametersSpinAdapter.getImportoFromPosition(rechargePhoneParametersSpinner.getSelectedItemPosition());
		// A null amount formats as an empty string in the confirmation message.
		String message = String.format(getActivity().getString(R.string.recharge_phone_confirm_message), (importo != null) ? Utils.formatTwoDecimal(importo, true) : "");
		AlertUtils.showConfirmOperation(getActivity(), getActivity().getString(R.string.recharge_phone_title), message, this, true);
	}

	/**
	 * Called by the confirmation dialog; sends the request built in prepareCallChargePhoneService.
	 */
	@Override
	public void pressOk() {
		DialogUtils.show(getActivity());
		PhoneServiceProvider.getInstance(getActivity()).getRechargePhoneService().rechargePhone(input, this);
	}

	@Override
	public void onRechargePhoneSuccess(ChargePhoneOutput output) {
		// Second step: finalize with the amount saved at confirm time; progress stays shown until
		// a finalize callback hides it.
		ChargeFinalizePhoneInput finalizePhoneInput = new ChargeFinalizePhoneInput();
		finalizePhoneInput.setAmount(importo);
		PhoneServiceProvider.getInstance(getActivity()).getRechargePhoneService().rechargePhoneFinalize(finalizePhoneInput, this);
	}

	@Override
	public void onRechargePhoneFailed(ErrorBean error) {
		DialogUtils.hide();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, error);
	}

	@Override
	public void onRechargePhoneFinalizeSuccess() {
		DialogUtils.hide();
		// Refreshes limits after a completed top-up, then after 3000 ms returns to the main
		// fragment through step.
		limits.loadPaymentLimits();
		int timer = 3000; // ms
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				step.returnToMainFragment();
			}
		}, timer);
	}

	@Override
	public void onRechargePhoneFinalizeFailed(ErrorBean error) {
		DialogUtils.hide();
		String title = getActivity().getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(getActivity(), title, error);
	}
}
