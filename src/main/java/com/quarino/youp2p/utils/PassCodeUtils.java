/*
 * Shows a passcode dialog fragment over the given activity and passes its outcome to the
 * PassCodeCallback and optional ResendOTPCallback given at construction. Every showPassCode
 * overload ends in the four-argument form; types other than OTP, OTP_PHYSICAL and ACTIVATION_CARD
 * first fetch the profile asynchronously to decide whether the temporary variant is shown. The
 * object registers itself as the fragment's dismiss and cancel listener, so closing the dialog
 * resets a static visibility flag shared by all instances, and cancelling can also mark a
 * conversation message as not to be sent. showAlert and dismissPassCode rely on the fragment and
 * dialog stored by an earlier showPassCode.
 */
package com.quarino.youp2p.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.SettingsActivity;
import com.quarino.youp2p.activity.SplashScreenActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.ResendOTPCallback;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

 public  class PassCodeUtils 
	implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener
	{

	
	/**
	 * Selects the variant the fragment builds; within this class only OTP gets a check, which
	 * requires a ResendOTPCallback.
	 */
	public enum PassCodeType {ENROLL, WHITE, LOGIN, TEMPORARY, CHANGE, NOTREMEMBER, ACTIVATION_CARD, OTP_PHYSICAL, OTP, DONE_CHANGE}


	public static final String
	PASSCODE_ERRATO = "EWA1",
	PASSCODE_ESAURITI= "EWA2"; 
	


	/**
	 * Static, so it reflects the last passcode shown or closed by any instance: set true on show
	 * and false on dismiss, cancel or dismissPassCode.
	 */
	private static boolean
	isPasscodeVisible = false;

	private ErrorBean
	error_;

	private static String
	TAG = PassCodeUtils.class.getName();

	private PassCodeCallback
	callback;

	private Context
	context;

	/**
	 * Dialog taken from the fragment after its transaction runs; null until showPassCode reaches
	 * that step, and dismissPassCode and both listeners use it.
	 */
	private Dialog
	dialog;

	private ResendOTPCallback
	resendOTPCallback;
	
	private PassCodeFragment
	passCodeFragment;
	
	
	@SuppressWarnings("unused")
	public PassCodeUtils(Context context, PassCodeCallback callback) {
		super();
		this.context = context;
		this.callback = callback;
	}
	
	
	/**
	 * Needed whenever the OTP type is shown, because the four-argument showPassCode throws for OTP
	 * without a resend callback.
	 */
	public PassCodeUtils(Context context, PassCodeCallback callback, ResendOTPCallback resendOTPCallback) {
		super();
		this.context = context;
		this.callback = callback;
		this.resendOTPCallback = resendOTPCallback;
	}

	
	public void showPassCode(final PassCodeType type){
		showPassCode(type, true);
	}
	
	/**
	 * OTP-like types skip the profile lookup and are never temporary; the other types wait for the
	 * profile callback, so the dialog may appear only after this method has returned.
	 */
	public void showPassCode(final PassCodeType type, final boolean cancelable) {
		if(type == PassCodeType.OTP || type == PassCodeType.OTP_PHYSICAL || type == PassCodeType.ACTIVATION_CARD)
			showPassCode(false, type, cancelable);
		else{
			ProfileP2PPlus.getInstance(context)
			.getProfilePlus(new GetProfilePlusCallback() {
				@Override
				public void getProfilePlus(ProfileP2PPlusOutput output) {
					PassCodeUtils.this.showPassCode(Utils.isTemporaryPassCode(output), type, cancelable);
				}
			});
		}
	}

	public void showPassCode(final boolean isTemporary, final PassCodeType type){
		showPassCode(isTemporary, type, true);
	}

	public void showPassCode(final boolean isTemporary, final PassCodeType type, final boolean cancelable) {
		isPasscodeVisible = true;
		if(PassCodeType.OTP.equals(type) && resendOTPCallback == null)
			throw new RuntimeException("When using passcode in with type " +PassCodeType.OTP+", a "+ResendOTPCallback.class.getName()+ " must be passed");
		// The context must be an Activity, otherwise this cast throws.
		FragmentManager fm = ((Activity) context).getFragmentManager();
		passCodeFragment = PassCodeFragment.getInstance(isTemporary, type); 
		passCodeFragment.setPassCodeCallBack(callback);
		passCodeFragment.setResendOTPCallback(resendOTPCallback);
		passCodeFragment.setDismissListener(this);
		passCodeFragment.setCancelListener(this);
		passCodeFragment.show(fm, TAG);
		// Runs the show transaction at once so getDialog returns the dialog the fragment created
		// instead of null.
		fm.executePendingTransactions();
		dialog = passCodeFragment.getDialog();

		dialog.setOnKeyListener(getOnKeyListener());

		// Non-cancelable only affects the framework's own cancelling; the key listener above still
		// cancels on back outside the enrollment and splash activities.
		dialog.setCancelable(cancelable);
		// Exceptions from show are logged and swallowed, so the caller is not told the dialog
		// failed to appear.
		try{
			dialog.show();
		}catch(Exception e){
			Log.e(TAG, e.getMessage());
		}
	}

	



	public void showAlert(){
		passCodeFragment.showAlertAndReset();
	}



	public void dismissPassCode(){
		isPasscodeVisible = false;
		dialog.dismiss();
	}

	
	public void passCodeDismissOperations(){
		SettingsActivity.canChangeSetting = true;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Reached through the listener set on the fragment; clears the shared flag and dismisses
		// the stored dialog as well.
		isPasscodeVisible = false;
		this.dialog.dismiss();
		
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Before cancelling, a visible ConversationActivity or ConversationGroupActivity hosting
		// the dialog is told not to send its pending message.
		isPasscodeVisible = false;
		if (context != null && context instanceof ConversationActivity && ConversationActivity.isVisible){
			ConversationActivity.setMessageToNotSend();
		}
		else if (context != null && context instanceof ConversationGroupActivity && ConversationGroupActivity.isVisible){
			ConversationGroupActivity.setMessageToNotSend();
		}
		this.dialog.cancel();
	}
 
	private DialogInterface.OnKeyListener getOnKeyListener(){
		return new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				// Only key-down events are handled, and in EnrollActivity or SplashScreenActivity
				// every key falls through to default handling.
				if(event.getAction()==KeyEvent.ACTION_DOWN 
						&& !(context instanceof EnrollActivity)
						&& !(context instanceof SplashScreenActivity)){
					if(keyCode == KeyEvent.KEYCODE_BACK){
						// Back re-enables settings changes, hides the DialogUtils progress and
						// cancels the dialog; returning true consumes the key.
						passCodeDismissOperations();
						DialogUtils.hide();
						dialog.cancel();
						return true;
					}
				}
				return false;
			}
		};
	}



	/**
	 * The title joins the warning text and the short error code; the OK button closes the passcode
	 * through dismissPassCode.
	 */
	public void showAlertTentativiEsauriti(ErrorBean errorBean) {
		AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.context);
		builder.setTitle(this.context.getResources().getString(R.string.warning)+" === "+errorBean.getErrorCodeShort());
		builder.setMessage(errorBean.getErrorMessage());
		builder.setNeutralButton(this.context.getResources().getString(R.string.ok), new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dismissPassCode();
			}
		});
		builder.show();
	}


	/**
	 * Static setter for the visibility flag shared by all instances.
	 */
	public static void setPasscodeVisible(boolean isPasscodeVisible) {
		PassCodeUtils.isPasscodeVisible = isPasscodeVisible;
	}


	public static boolean isPasscodeVisible() {
		return isPasscodeVisible;
	}
}
