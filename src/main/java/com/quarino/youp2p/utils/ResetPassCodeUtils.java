/*
 * Runs a passcode reset in two service calls. executeReset shows a progress dialog and pings the
 * login service. onPingSuccess then combines the ping response with the device key into a token
 * and asks the passcode service to reset the passcode for phoneNumber. This object is the callback
 * for both calls, so the outcomes arrive in its own handlers, which hide the dialog, alert on
 * error and forward the result to the optional caller callback.
 */
package com.quarino.youp2p.utils;

import android.content.Context;

import com.quarino.youp2p.R;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.PingCallback;
import it.zalravel.mobile.common.security.services.callbacks.ResetPasscodeCallback;
import it.zalravel.mobile.common.security.services.input.ResetPasscodeInput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.SecurityServiceProvider;

public class ResetPassCodeUtils implements PingCallback,
										   ModifyPasscodeCallback,
										   ResetPasscodeCallback {

	private Context context;
	private String phoneNumber;
	private ResetPasscodeCallback resetPasscodeCallback;
	
	public ResetPassCodeUtils(Context context, String phoneNumber, ResetPasscodeCallback callback) {
		this.context = context;
		this.phoneNumber = phoneNumber;
		this.resetPasscodeCallback = callback;
	}
	
	/**
	 * Without a callback the reset still runs and shows its dialogs and alerts; the null checks
	 * below only skip forwarding.
	 */
	public ResetPassCodeUtils(Context context, String phoneNumber) {
		this.context = context;
		this.phoneNumber = phoneNumber;
	}
	
	public void executeReset() {
		DialogUtils.show(context);
		SecurityServiceProvider.getInstance(context).getLoginService()
				.ping(this);
	}

	@Override
	public void onPingSuccess(String pingResponse) {
		String deviceID = CommonUtils.getChiaveDevice(context);
		
		try {
			// Combines the ping response with this device's key to produce the token sent in the
			// reset request.
			String encoded_token = CommonUtils.getEncodedFromDiffieHellman(pingResponse, deviceID);
			ResetPasscodeInput input = new ResetPasscodeInput();
			input.setPhoneNumber(phoneNumber);
			input.setToken(encoded_token);					
			// Passes this as the callback, so the result returns to onResetPasscodeSuccess or
			// onResetPasscodeError in this class.
			SecurityServiceProvider.getInstance(context).getPassCodeService()
					.resetPasscode(input, null, this);
		} catch (EncryptionException | IllegalStateException | CryptoException | UnsupportedEncodingException e) {
			DialogUtils.hide();
			AlertUtils.show(context, 
					context.getString(R.string.dialog_alert), 
					context.getString(R.string.dialog_generic_error));
		} catch (IOException e) {
			DialogUtils.hide();
			AlertUtils.show(context, 
					context.getString(R.string.dialog_alert), 
					context.getString(R.string.dialog_generic_error));
		}
		
	}

	@Override
	public void onPingFailed(ErrorBean errorbean) {
		// A ping failure ends the flow: the dialog is hidden, an error alert is shown, and the
		// caller is told through onResetPasscodeError.
		DialogUtils.hide();
		
		String title = context.getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(context, title, errorbean);
		
		if(resetPasscodeCallback!=null){
			resetPasscodeCallback.onResetPasscodeError(errorbean);
		}
		
	}

	@Override
	public void onModifyPasscodeSuccess() {
		
	}

	@Override
	public void onModifyPasscodeError(ErrorBean errorbean) {
		
		String title = context.getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(context, title, errorbean);
		
		if(resetPasscodeCallback!=null){
			resetPasscodeCallback.onResetPasscodeError(errorbean);
		}
		
	}

	@Override
	public void onResetPasscodeSuccess() {
		// Success shows no alert, so the caller's callback decides what comes next.
		DialogUtils.hide();
		
		if(resetPasscodeCallback!=null){
			resetPasscodeCallback.onResetPasscodeSuccess();
		}
		
	}

	@Override
	public void onResetPasscodeError(ErrorBean errorbean) {
		DialogUtils.hide();
		
		String title = context.getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(context, title, errorbean);
		
		if(resetPasscodeCallback!=null){
			resetPasscodeCallback.onResetPasscodeError(errorbean);
		}
		
	}
	
	
	
}
