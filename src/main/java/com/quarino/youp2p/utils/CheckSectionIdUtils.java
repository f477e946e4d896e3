/*
 * Decides whether the section identified by id may be opened, asking for the passcode when needed.
 * checkSectionId first tries a remote check without a passcode, unless the section is in the local
 * security list or is a phone recharge the user wants protected. If that check fails, or is
 * skipped, askForPasscode shows the passcode entry and sends the typed code to the same service.
 * Both paths end in onCheckPasscodeSuccess, which checks the returned timestamp against the one
 * given at construction before reporting to the CheckSectionIdCallback. Users who are not
 * enrolled, and a null id, get an immediate callback with nulls.
 */
package com.quarino.youp2p.utils;

import android.content.Context;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.SecurityServiceProvider;

public class CheckSectionIdUtils implements CheckPasscodeCallback{
	
	private String id;
	private Context context;
	/**
	 * Whether the passcode is temporary. It starts false and changes only when a profile is
	 * returned, so a null profile leaves the earlier value.
	 */
	private boolean isTemporary;
	
	/**
	 * Null until askForPasscode runs, which is why each use below checks it first.
	 */
	private PassCodeUtils passCodeUtils;
	private CheckSectionIdCallback checkSectionIdCallback;
	/**
	 * Sent with every check and compared with the server's timestamp. It is emptied at the end of
	 * onCheckPasscodeSuccess.
	 */
	private String timestamp;
	
	public CheckSectionIdUtils(String id, Context context, CheckSectionIdCallback checkSectionIdCallback, String timestamp){
		this.id = id;
		this.context = context;
		this.checkSectionIdCallback = checkSectionIdCallback;
		// The constructor throws for a null or empty timestamp, so a check always has one to send.
		if (timestamp!=null && !timestamp.isEmpty() ){
			this.timestamp = timestamp;
		}else {
			throw new RuntimeException("Timestamp cannot be null!");
		}
		
	}
	
	public void checkSectionId(){
		
		boolean isEnrolled = PreferencesManager.getInstance(context).isEnrolled();
		if(id!=null && isEnrolled){
			// Example: id "ricarica_telefono" that is not in the security list goes to the remote
			// check only when askPassCodeOnRechargePhone is false; any other id not in the list
			// always goes to it; a listed id always asks for the passcode.
			if(!DBHelper.getInstance(context).getSecurityList(id) && ( !"ricarica_telefono".equals(id) || !PreferencesManager.getInstance(context).askPassCodeOnRechargePhone())){
				
				// Remote check without passcode; on failure the passcode is asked
				DialogUtils.show(context);
				SecurityServiceProvider.getInstance(context).getPassCodeService()
					.checkPasscode(id, null,timestamp,  new CheckPasscodeCallback() {
					
					@Override
					public void onCheckPasscodeSuccess(TimestampOutput timestampOutput, String p2pId, String remoteCheckPasscodeType) {
						// Passes the result to the outer handler, so the no-passcode path also
						// gets the timestamp check.
						CheckSectionIdUtils.this.onCheckPasscodeSuccess(timestampOutput, p2pId, remoteCheckPasscodeType);
							
					}
					
					@Override
					public void onCheckPasscodeFailed(ErrorBean error) {
						DialogUtils.hide();
						// A failed check without a passcode shows no error and asks for the
						// passcode instead.
						askForPasscode();
					}
				});

			}else{
				askForPasscode();
			}
		}else{
			checkSectionIdCallback.onSectionIdChecked(null, null);
		}
	}
	
	private void askForPasscode(){
		
		ProfileP2PPlus.getInstance(context).getProfilePlus(new GetProfilePlusCallback() {
			
			@Override
			public void getProfilePlus(ProfileP2PPlusOutput output) {
				
				if(output!=null){
					isTemporary = Utils.isTemporaryPassCode(output);
				}
				passCodeUtils = new PassCodeUtils(context, new PassCodeCallback() {
					
					@Override
					public void gotPassCode(String passCode) {
						DialogUtils.show(context);
						// The typed passcode is checked with this object as the callback, so
						// failures come to onCheckPasscodeFailed below, which handles the passcode
						// error codes.
						SecurityServiceProvider.getInstance(context).getPassCodeService().checkPasscode(id, passCode, timestamp,  CheckSectionIdUtils.this);
					}
				});
				
				passCodeUtils.showPassCode(isTemporary,PassCodeUtils.PassCodeType.LOGIN);
				
			}
		});
		
		
		
	}
	
	
	@Override
	public void onCheckPasscodeSuccess(TimestampOutput timestampOutput, String p2pId, String remoteCheckPasscodeType) {
		
		// Closes the passcode entry when one was shown; the no-passcode remote path reaches here
		// with it still null.
		if(passCodeUtils != null){
			passCodeUtils.dismissPassCode();
		}
		DialogUtils.hide();
		
		if (timestampOutput != null) {
			try {
				// The caller is notified only when the timestamp check returns true. A false
				// result, or any of the exceptions below, is only logged, or silently dropped, and
				// the callback is not called.
				if(Utils.checkTimestampSecurity(context, timestampOutput, timestamp)) {
					try {
						checkSectionIdCallback.onSectionIdChecked(p2pId, remoteCheckPasscodeType);
					} catch (IllegalStateException e) {
						CommonUtils.printStackTrace(e);
					}
				}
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
		}else {
			// A success with no timestamp data is treated as a failed security check and shows the
			// timestamp alert.
			Utils.showAlertTimestampSecurity(context);
		}
		timestamp = "";

	}


	@Override
	public void onCheckPasscodeFailed(ErrorBean error) {
		DialogUtils.hide();
		// The error code suffix picks the reaction. Codes ending in EWA1 and EWA2 leave the
		// passcode entry open and show their own alerts; for EWA2 that alert is given the error
		// itself. Any other error closes the entry.
		if(error !=null && error.getErrorCodeShort().endsWith("EWA1")  ){
			
			if(passCodeUtils != null){
				passCodeUtils.showAlert();
			}
			
			
		}else if(error !=null && error.getErrorCodeShort().endsWith("EWA2")  ){
			if(passCodeUtils != null){
				passCodeUtils.showAlertTentativiEsauriti(error);
			}
		}else{
			if(passCodeUtils != null){
				passCodeUtils.dismissPassCode();
			}

			// No alert is shown for a null error or when the server reports that a passcode is
			// required.
			if(error != null && !"true".equals(error.getPassCodeRequired())){
				String title = context.getResources().getString(R.string.servizio_error_passcode);
				AlertUtils.showAlert(context, title, error);
			}
			
		}
		
	}

}
