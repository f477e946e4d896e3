/*
 * Keeps one shared copy of the wallet balance and spending limits, fetched through the
 * user-profile service, and writes the formatted figure for a screen position into an inflated
 * limits bar. getInstance stores the activity, root view and position in static fields that later
 * calls read, so it must be called with non-null values before loading or inflating.
 * getPaymentLimits first reads the profile: a null profile or type "L" disables payment and clears
 * the limits, cached limits are returned unless a reload is forced, and otherwise this instance
 * receives the service result, rebuilds the per-position amounts and updates the shown view and
 * the pending callback. Refund figures come from a separate card-settings call.
 */
package com.quarino.youp2p.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.utils.db.DBCreditCardProfilePlusOutputBean;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.creditcard.services.output.MobileLimits;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.BalanceAndLimitsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;

import java.math.BigDecimal;
import java.util.HashMap;

import unnamed.CreditCardServiceProvider;
import unnamed.UserProfileServices;

public class PaymentLimits
implements  BalanceAndLimitsPlusCallback
{
	/**
	 * Starts true and stays so until the first successful balance load; the success and failure
	 * handlers flip it.
	 */
	public static boolean 
		lastLoadInError = true;
	
	/**
	 * Static, like rootView and position, and overwritten by any getInstance call passing a
	 * non-null value, so the last screen to register is the one used.
	 */
	private static Activity
	activity;

	private static PaymentLimits 
	instance;

	/**
	 * getBarDescription and getBarAmount both read this static field to choose the text shown.
	 */
	private static Position
	position;
	
	private static ViewGroup
	rootView;

	
	private static final String
	TAG = PaymentLimits.class.getName();

	
	/**
	 * Callback waiting for the service result; cleared after one delivery so a request notifies at
	 * most once, and a newer request replaces one still pending, with null when loadPaymentLimits
	 * runs.
	 */
	private PaymentLimitsCallback
	callBack;
	
	
	/**
	 * Result of the last profile check; false leaves the amount text empty in
	 * inflatePaymentLimits.
	 */
	private boolean
	enablePayment;
	
	
	/**
	 * Last successful result; null before the first load or after a profile check disables
	 * payment, and returned directly when no reload is forced.
	 */
	private BalanceAndLimitsPlusOutput
	limits;
	
	
	/**
	 * Last inflated amount view, updated in place when a later load succeeds.
	 */
	private TextView
	paymentLimitsAmount;
	
	/**
	 * Formatted text per position, rebuilt by refreshAmounts without clearing; REFUND is set only
	 * by loadPaymentLimitsForRefund, so a lookup returns null for it until then, and for every
	 * position before the first load.
	 */
	private HashMap<Position, String>
	amounts = new HashMap<Position, String>();

	public enum Position{
		MAIN_ACTIVITY, CHAT, RECHARGE, RECHARGE_BY_VPOS, RECHARGE_BY_BANK_TRANSFER, 
		RECHARGE_BY_DEFAULT_ACCOUNT, RECHARGE_BY_PHONE, REFUND, RECHARGE_BY_ATM, AMOUNT;
		private static final long serialVersionUID = 1L;
	}

	public static PaymentLimits getInstance(){
		return getInstance(null, null, null);
	}
	
	/**
	 * The instance is created lazily on the first call; null arguments keep the previous static
	 * values, so the no-argument form leaves the registered screen unchanged.
	 */
	public static PaymentLimits getInstance(Activity a, ViewGroup r, Position p) {
		if (instance == null)
			instance = new PaymentLimits();
		
		if(a != null){
			activity = a;
		}
		if(r != null){
			rootView = r;
		}
		
		if(p  != null){
			position = p; 
		}
		
		return instance;
	}

	private PaymentLimits() {
	}

	
	public void getPaymentLimits(PaymentLimitsCallback callBack) {
		getPaymentLimits(false, callBack);
	}
	
	public void getPaymentLimits(final boolean forceReload, final PaymentLimitsCallback callBack) {
		ProfileP2PPlus.getInstance(
				activity)
				.getProfilePlus(
				new GetProfilePlusCallback() {
					@Override
					public void getProfilePlus(ProfileP2PPlusOutput output) {
						// A null profile or a profile type of "L" disables payment and drops any
						// cached limits.
						if(output == null || "L".equals(output.getProfileType())){
							enablePayment = false;
							limits = null;
						}
						else{
							enablePayment = true;
						}
						PaymentLimits.this.callBack = callBack;
						// With payment disabled the callback gets null; with cached limits and no
						// forced reload it gets the cache at once, with no service call.
						if(!enablePayment || (!forceReload && limits != null)){
							if(PaymentLimits.this.callBack != null)
								PaymentLimits.this.callBack.gotPaymentLimits(limits);
						}
						else if(enablePayment){
							// The result arrives later in onBalanceAndLimitsPlusSuccess or
							// onBalanceAndLimitsPlusFailed, which read the callback stored above.
							UserProfileServices
							.getInstance(activity)
							.getUserProfileService()
							.getBalanceAndLimitsPlus(PaymentLimits.this);
						}
					}
				});
	}
	
	/**
	 * Forces a fresh fetch with no callback, so the result only refreshes the amounts and any
	 * inflated amount view.
	 */
	public void loadPaymentLimits(){
		getPaymentLimits(true, null);
	}
	
	/**
	 * Does nothing unless getInstance stored an activity, root view and position; shows the
	 * position's cached amount, or empty text when payment is disabled.
	 */
	public void inflatePaymentLimits() {
		if(activity == null || rootView == null || position == null)
			return;
		
		LayoutInflater  inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root the layout is attached to rootView and rootView itself is returned,
		// so this cast needs rootView to be a RelativeLayout.
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.payment_limits_layout, rootView);
		TextView paymentLimitsDescription = (TextView) layout.findViewById(R.id.payment_limits_description);
		paymentLimitsDescription.setText(getBarDescription(position, null));

		paymentLimitsAmount = (TextView) layout.findViewById(R.id.payment_limits_amount);
		if(enablePayment)
			paymentLimitsAmount.setText(getBarAmount(position));
		else 
			paymentLimitsAmount.setText(null);
	}

	/**
	 * Card variant: puts the card's custom name in the description and shows the card's own
	 * balance when present, falling back to the position's cached amount.
	 */
	public void inflatePaymentLimitsCard(DBCreditCardProfilePlusOutputBean data) {
		if(activity == null || rootView == null || position == null || data == null)
			return;
		
		LayoutInflater  inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.payment_limits_layout, rootView);
		TextView paymentLimitsDescription = (TextView) layout.findViewById(R.id.payment_limits_description);
		paymentLimitsDescription.setText(getBarDescription(position, data.getCustomName()));

		paymentLimitsAmount = (TextView) layout.findViewById(R.id.payment_limits_amount);
		if(data.getBalance() != null)
			paymentLimitsAmount.setText(Utils.formatTwoDecimal(data.getBalance(), true));
		else 
			paymentLimitsAmount.setText(getBarAmount(position));
	}

	/**
	 * Each BigDecimal is turned into a Double through its string form and the figures are minima
	 * of their inputs; any missing input makes that figure 0.0. Example: daily residual 200,
	 * balance 50 and transaction limit 100 give a CHAT amount of min(min(200, 50), 100) = 50.
	 */
	private void refreshAmounts() {
		Double balance = 0.0, 
		transfer = 0.0,
		bankTransfer = 0.0, 
		payByCard = 0.0, 
		payByDefaultAccount = 0.0, 
		payByPhone = 0.0, 
		payByAtm = 0.0;

		// The balance is read even when mobile limits are absent, so AMOUNT can still show a
		// value.
		if(limits != null && limits.getBalance() != null)
			balance = Double.valueOf(limits.getBalance().toString());

		if(limits != null && limits.getLimits() != null && limits.getLimits().getMobileLimits() != null ){

		MobileLimits mobileLimits = limits.getLimits().getMobileLimits();
			BigDecimal
			chargeResidualLimit = mobileLimits.getChargeResidualLimit(),
			singlePaymentTransfer = mobileLimits.getDailyLimitResidual(),
			singleChatTransfer = mobileLimits.getTransactionLimit(),
			payByVpos = mobileLimits.getChargeVPOSLimit(),
			payByBankTransfer = mobileLimits.getChargeBonificoLimit(),
			atmLimit = mobileLimits.getChargeATMLimit(),
			payByApp = mobileLimits.getChargeAppLimit();

			BigDecimal 
			singlePhoneRecharge = mobileLimits.getSinglePhoneChargeLimit(),
			dailyPhoneLimit = mobileLimits.getDailyPhoneChargeLimit(),
			dailyPhoneResidual = mobileLimits.getDailyPhoneChargeResidual();


			// per singlePayment prendo il misnimo tra singlePayment dailyLimitResidual e balance
			transfer = singlePaymentTransfer != null && limits.getBalance() != null && singleChatTransfer != null
					? Math.min(Math.min(Double.valueOf(singlePaymentTransfer.toString()),
							Double.valueOf(limits.getBalance().toString())),
							Double.valueOf(singleChatTransfer.toString())) : 0.0;

			// Each recharge channel is capped by its own limit and by chargeResidualLimit, e.g. a
			// VPOS limit of 500 with a residual of 300 shows 300.
			payByCard = payByVpos != null && chargeResidualLimit != null
					? Math.min(Double.valueOf(payByVpos.toString()), Double.valueOf(chargeResidualLimit.toString())) : 0.0;
					payByDefaultAccount = payByApp != null && chargeResidualLimit != null 
					? Math.min(Double.valueOf(payByApp.toString()), Double.valueOf(chargeResidualLimit.toString())): 0.0;

					payByAtm = atmLimit != null && chargeResidualLimit != null 
					? Math.min(Double.valueOf(atmLimit.toString()), Double.valueOf(chargeResidualLimit.toString())) : 0.0;

					// Bank transfer follows the same rule; the phone figure after it is the
					// smallest of four values, so single limit 50, residual 300, daily limit 100
					// and daily residual 20 give 20.
					bankTransfer = payByBankTransfer != null && chargeResidualLimit != null 
					? Math.min(Double.valueOf(payByBankTransfer.toString()), Double.valueOf(chargeResidualLimit.toString())) : 0.0;


					//la ricarica del cellulare dipende dal singlePhoneRechargeLimit, dalla soglia di pagamento in carrello e dal limite giornaliero della recharge by phone.
					payByPhone = (singlePhoneRecharge != null && chargeResidualLimit != null && dailyPhoneLimit != null && dailyPhoneResidual != null) ?
							Math.min(
									Math.min(Double.valueOf(singlePhoneRecharge.toString()),Double.valueOf(chargeResidualLimit.toString())),
									Math.min(Double.valueOf(dailyPhoneLimit.toString()),Double.valueOf(dailyPhoneResidual.toString()))) : 0.0;

		}

		// MAIN_ACTIVITY and RECHARGE map to empty text, so their bar shows no amount; AMOUNT shows
		// the plain balance.
		amounts.put(Position.MAIN_ACTIVITY, "");
		amounts.put(Position.CHAT, Utils.formatTwoDecimal(BigDecimal.valueOf(transfer), true));
		amounts.put(Position.RECHARGE, "");
		amounts.put(Position.RECHARGE_BY_VPOS, Utils.formatTwoDecimal(BigDecimal.valueOf(payByCard), true));
		amounts.put(Position.RECHARGE_BY_DEFAULT_ACCOUNT,  Utils.formatTwoDecimal(BigDecimal.valueOf(payByDefaultAccount), true));
		amounts.put(Position.RECHARGE_BY_ATM,  Utils.formatTwoDecimal(BigDecimal.valueOf(payByAtm), true));
		amounts.put(Position.RECHARGE_BY_BANK_TRANSFER,  Utils.formatTwoDecimal(BigDecimal.valueOf(bankTransfer), true));
		amounts.put(Position.RECHARGE_BY_PHONE,  Utils.formatTwoDecimal(BigDecimal.valueOf(payByPhone), true));
		amounts.put(Position.AMOUNT,  Utils.formatTwoDecimal(BigDecimal.valueOf(balance), true));
	}

	
	/**
	 * Switches on the static position field; positions not listed, such as MAIN_ACTIVITY and
	 * RECHARGE, give an empty description, and AMOUNT formats the saldo string with the given
	 * custom name.
	 */
	private String getBarDescription(Position position, String customName) {
		String toReturn = "";
		switch (PaymentLimits.position) {
		case CHAT:
			toReturn = activity.getResources().getString(R.string.max_money_description_chat); 
			break;
		case RECHARGE_BY_DEFAULT_ACCOUNT:
		case RECHARGE_BY_VPOS:
		case RECHARGE_BY_ATM:
		case RECHARGE_BY_BANK_TRANSFER:
		case RECHARGE_BY_PHONE:
			toReturn = activity.getResources().getString(R.string.max_money_description_recharge);
			break;
		case REFUND:
			toReturn = activity.getResources().getString(R.string.max_money_description_refund);;
			break;
		case AMOUNT:
			toReturn = activity.getResources().getString(R.string.saldo, customName);
			break;
		default:
			break;
		}

		return toReturn;
	}

	/**
	 * Reads the amount for the static position.
	 */
	private String getBarAmount(Position position) {
		return amounts.get(PaymentLimits.position);
	}
	
	/**
	 * Caches the output, rebuilds the amounts, refreshes any inflated amount view and notifies the
	 * pending callback once.
	 */
	@Override
	public void onBalanceAndLimitsPlusSuccess(BalanceAndLimitsPlusOutput output) {
		lastLoadInError = false;
		limits = output;
		refreshAmounts();
		if(paymentLimitsAmount != null)
			paymentLimitsAmount.setText(getBarAmount(position));
		
		if(callBack != null){
			callBack.gotPaymentLimits(limits);
			callBack = null;
		}
	}

	@Override
	public void onBalanceAndLimitsPlusFailed(ErrorBean output) {
		// Failure keeps the previous limits, so the callback receives the last good result or
		// null.
		lastLoadInError = true;
		if(callBack != null){
			callBack.gotPaymentLimits(limits);
			callBack = null;
		}
	}


	/**
	 * Fetches the profile with fetchProfileP2PPlus, then the card settings of type "B" for the
	 * profile's IdBorsellino, showing the DialogUtils progress meanwhile; a null profile or id
	 * returns without ever calling the callback.
	 */
	public void loadPaymentLimitsForRefund(final PaymentLimitsCallback callback){
		ProfileP2PPlus.getInstance(activity)
        .fetchProfileP2PPlus(new GetProfilePlusCallback() {
			
			@Override
			public void getProfilePlus(ProfileP2PPlusOutput output) {
				if(output == null || output.getIdBorsellino() == null)
					return;
				
				DialogUtils.show(activity);
				CreditCardServiceProvider
				.getInstance(activity)
				.getEditSettingCardService()
				.getEditSettingCardPlus("B", output.getIdBorsellino(), new EditSettingCardPlusCallback() {

					@Override
					public void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput ccOutput) {
						DialogUtils.hide();
						Double balance = 0.0;
						if(ccOutput != null && ccOutput.getBalance() != null)
							balance = Double.valueOf(ccOutput.getBalance().toString());
						// REFUND gets the card balance, or 0.0 when it is absent; the callback
						// always receives null, so callers read the figure through the bar.
						amounts.put(Position.REFUND, Utils.formatTwoDecimal(BigDecimal.valueOf(balance), true));
						callback.gotPaymentLimits(null);

					}

					@Override
					public void onEditSettingCardPlusFailed(ErrorBean output) {
						DialogUtils.hide();
						Double balance = 0.0;
						// On failure REFUND shows zero instead of a stale value, and the callback
						// still runs.
						amounts.put(Position.REFUND, Utils.formatTwoDecimal(BigDecimal.valueOf(balance), true));
						callback.gotPaymentLimits(null);					
					}
				});
			}
		});
	
	}
	
	
	
}
