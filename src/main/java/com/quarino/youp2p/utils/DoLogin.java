/*
 * Runs one shared login sequence against the security service and, after it succeeds, replays one
 * pending chat request. A login overload stores the pending action, body and callbacks. logIn then
 * either asks for a passcode through PassCodeUtils or calls executeLogin directly. executeLogin
 * shows a progress dialog and pings the server. onPingSuccess builds the token and sends the
 * login, whose result arrives in onLoginSuccess or onLoginFailed. The static isLoggingIn flag,
 * read and written under the singleton's monitor, stops a second sequence from starting while one
 * is running.
 */
package com.quarino.youp2p.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.SplashScreenActivity;
import com.quarino.youp2p.activity.callback.CheckContactsCallback;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.UpdateConversationsCallback;
import com.quarino.youp2p.activity.conversation.UpdateMessages;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMessagesWithDynamicCallback;
import it.zalravel.mobile.chatcash.services.callbacks.InviteCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageGroupCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.InviteInput;
import it.zalravel.mobile.chatcash.services.input.SendGroupMessageInput;
import it.zalravel.mobile.chatcash.services.input.SendMessageInput;
import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.common.security.services.callbacks.LoginCallback;
import it.zalravel.mobile.common.security.services.callbacks.PingCallback;
import it.zalravel.mobile.common.security.services.input.LoginInput;
import it.zalravel.mobile.common.security.services.output.LoginServiceOutput;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.ChatCashServiceProvider;
import unnamed.ConfigLoader;
import unnamed.CryptoException;
import unnamed.EncryptionException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import unnamed.RegistrationStore;
import unnamed.SecurityServiceProvider;

public class DoLogin implements PingCallback, LoginCallback, ConfirmAlertDialogCallback {
	
	/**
	 * Chat request replayed by onLoginSuccess; SEND_MESSAGE handles both single and group message
	 * bodies.
	 */
	public enum Action {
		GET_MESSAGES_FROM_NOTIFICATION,
		GET_MESSAGES,
		SEND_MESSAGE,
		SEND_MESSAGE_GROUP,
		SEND_ACK,
		SEND_INVITE;
		private final static long serialVersionUID = 1L;
	}
	
	/**
	 * Property key read from ConfigLoader to get the sender id used for GCM registration.
	 */
	private static String GCM_SENDER_ID_PROPERTY_NAME = "gcmSenderId";
	/**
	 * Static, so every getInstance call replaces it; dialogs, preferences and service calls all
	 * use whichever context was set last.
	 */
	private static Context context = null;
	private static DoLogin instance = null;
	/**
	 * Guard against overlapping logins; it is touched only while holding the instance monitor, so
	 * every change is skipped until the singleton exists.
	 */
	private static boolean isLoggingIn = false;
	/**
	 * Passcode sent with the login request; it is set by executeLogin and is null when no passcode
	 * was asked for.
	 */
	private static String passCode = null;
	/**
	 * Pending request for onLoginSuccess; it stays set across failed attempts and is cleared only
	 * after it is dispatched.
	 */
	private Action onLoginSuccessAction = null;
	private GlobalInput<?> onLoginSuccessBody = null;
	private UpdateConversationsCallback updateConversationsCallback = null;
	private CheckContactsCallback checkContactsCallback = null;
	/**
	 * When true, onLoginSuccess does not start MainActivity.
	 */
	private boolean isSessionExpired = false;
	/**
	 * Set by onLoginFailed when the server asks for a passcode, so the retried logIn shows the
	 * passcode screen; executeLogin clears both flags.
	 */
	private boolean isPassCodeRequired = false;
	private boolean isTemporaryPassCodeRequired = false;
	private PassCodeUtils passCodeUtils = null;
	private static String TAG = DoLogin.class.getName();
	
	/**
	 * Milliseconds registerGCM waits before registering, used only when the user is already
	 * enrolled.
	 */
	private static final int REGISTER_PUSH_NOTIFICATION_DELAY = 3000;
	
	/**
	 * Per instance, so GCM registration runs at most once for each DoLogin object, and only on
	 * successes with no pending action.
	 */
	private boolean isAlreadyCheckedGCM = false;
	
	/**
	 * Static activity type handed to startMainActivity; it keeps the last non-null value given to
	 * login(StartActivityType).
	 */
	private static StartActivityUtils.StartActivityType typeActivity;

	/**
	 * The setIsLogginIn call runs before instance is assigned, so it changes nothing and
	 * isLoggingIn keeps its value.
	 */
	DoLogin(Context context) {
		DoLogin.context = context;
		passCode = null;
		onLoginSuccessAction = null;
		onLoginSuccessBody = null;
		setIsLogginIn(false);
	}

	/**
	 * Lazily creates the singleton; later calls only swap the shared context, so the pending
	 * action, callbacks and flags survive across screens.
	 */
	public static DoLogin getInstance(Context context) {
		if (instance == null) {
			instance = new DoLogin(context);
		} else {
			instance.context = context;
		}
		return instance;
	}

	public void login(Action onLoginSuccessAction, Object onLoginSuccessBody,
			UpdateConversationsCallback updateConversationsCallback, CheckContactsCallback checkContactsCallback) {
		this.login(onLoginSuccessAction, onLoginSuccessBody, null, updateConversationsCallback, checkContactsCallback);
	}
	
	public void login(Action onLoginSuccessAction, Object onLoginSuccessBody, String token) {
		this.login(onLoginSuccessAction, onLoginSuccessBody, token, null, null);
	}

	public void login(Action onLoginSuccessAction, Object onLoginSuccessBody) {
		this.login(onLoginSuccessAction, onLoginSuccessBody, null, null, null);
	}

	/**
	 * Stores the pending action and callbacks, then starts a login. A body that is not a
	 * GlobalInput leaves the previously stored body in place, and logIn receives null instead of
	 * the token.
	 */
	public void login(Action onLoginSuccessAction, Object onLoginSuccessBody, String token,
			UpdateConversationsCallback updateConversationsCallback, CheckContactsCallback checkContactsCallback) {
		this.onLoginSuccessAction = onLoginSuccessAction;
		if(onLoginSuccessBody instanceof GlobalInput<?>) {
			this.onLoginSuccessBody = (GlobalInput<?>)onLoginSuccessBody;
		}
		this.updateConversationsCallback = updateConversationsCallback;
		this.checkContactsCallback = checkContactsCallback;
		// Reset before logIn sets isLoggingIn, because setIsSessionExpired writes only while no
		// login is running.
		setIsSessionExpired(false);
		logIn(null);
	}

	/**
	 * onLoginFailed uses this overload to retry while keeping the same session-expired state.
	 */
	public void login(boolean isSessionExpired) {
		setIsSessionExpired(isSessionExpired);
		logIn(null);
	}

	public void login() {
		setIsSessionExpired(false);
		logIn(null);
	}
	
	public void login(StartActivityUtils.StartActivityType typeActivity) {
		if (typeActivity != null)
			this.typeActivity = typeActivity;
		setIsSessionExpired(false);
		logIn(null);
	}

	/**
	 * Does nothing before the singleton exists or while a login is running. When a passcode is
	 * required and the app is in the foreground, it shows the passcode screen and continues in
	 * executeLogin once the user enters the code. In the background nothing is shown and
	 * isLoggingIn stays set until cancelLogin or a callback clears it.
	 */
	public void logIn(String token) {
		if (instance != null) {
			synchronized (instance) {
				if (!isLoggingIn) {
					// Set before any dialog or request, so a concurrent logIn returns at once.
					isLoggingIn = true;
					if (isPassCodeRequired) {
						if (Utils.isAppInForeground(YouP2PApplication.getAppContext())) {
							passCodeUtils = new PassCodeUtils(context, new PassCodeCallback() {

								@Override
								public void gotPassCode(String passCode) {
									executeLogin(passCode);
								}
							});
							passCodeUtils.showPassCode(isTemporaryPassCodeRequired, PassCodeUtils.PassCodeType.LOGIN, false);
						}
					} else {
						executeLogin(null);
					}
				}
			}
		}
	}

	/**
	 * Clears the passcode flags, so the next logIn skips the passcode screen unless onLoginFailed
	 * sets them again. It stores the passcode for onPingSuccess, shows the progress dialog except
	 * on the splash screen (posting to the UI thread for an Activity), and sends the ping.
	 */
	private void executeLogin(String token) {
		isPassCodeRequired = false;
		isTemporaryPassCodeRequired = false;
		passCode = token;
		if (!(context instanceof SplashScreenActivity)) {
			if (context instanceof Activity) {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						DialogUtils.show(context, 0f);
					}
				});
			} else {
				DialogUtils.show(context, 0f);
			}
		}
		SecurityServiceProvider.getInstance(context).getLoginService().ping(this);
	}

	@Override
	public void onPingSuccess(String chiaveXORServer) {
		if (isLoggingin()) {
			String chiaveDevice = CommonUtils.getChiaveDevice(context);
			try {
				String deviceId = PreferencesManager.getInstance(context).getDeviceID();
				String token = CommonUtils.getEncodedFromDiffieHellman(chiaveXORServer, chiaveDevice);
				LoginInput input = new LoginInput();
				input.setDeviceId(deviceId);
				input.setToken(token);
				SecurityServiceProvider.getInstance(context).getLoginService().login(input, passCode, this);
			} catch (EncryptionException e) {
				AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context
						.getResources().getString(R.string.dialog_error_dh_keygen));
				CommonUtils.printStackTrace(e);
				setIsLogginIn(false);
			} catch (IllegalStateException e) {
				AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context
						.getResources().getString(R.string.dialog_error_dh_keygen));
				CommonUtils.printStackTrace(e);
				setIsLogginIn(false);
			} catch (CryptoException e) {
				AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context
						.getResources().getString(R.string.dialog_error_dh_keygen));
				CommonUtils.printStackTrace(e);
				setIsLogginIn(false);
			} catch (UnsupportedEncodingException e) {
				AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context
						.getResources().getString(R.string.dialog_error_dh_keygen));
				CommonUtils.printStackTrace(e);
				setIsLogginIn(false);
			} catch (IOException e) {
				AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context
						.getResources().getString(R.string.dialog_error_dh_keygen));
				CommonUtils.printStackTrace(e);
				setIsLogginIn(false);
			}
		} else {
			DialogUtils.hide();
		}
	}

	@Override
	public void onPingFailed(ErrorBean error) {
		DialogUtils.hide();
		String titolo = context.getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(context, titolo, error, AlertUtils.RetryType.LOGIN);
		if (instance != null) {
			synchronized (instance) {
				isLoggingIn = false;
			}
		}
	}

	/**
	 * Static so that cancelLogin can call it; it has no effect before the singleton exists.
	 */
	private static void setIsLogginIn(boolean isLogginIn) {
		if (instance != null) {
			synchronized (instance) {
				isLoggingIn = isLogginIn;
			}
		}
	}

	/**
	 * Ignored while a login is running, so that login keeps the session-expired state it started
	 * with.
	 */
	private void setIsSessionExpired(boolean isSessionExpired) {
		if (instance != null) {
			synchronized (instance) {
				if (!isLoggingIn) {
					this.isSessionExpired = isSessionExpired;
				}
			}
		}
	}

	@Override
	public void onLoginSuccess(LoginServiceOutput output) {
		DialogUtils.hide();
		if (isLoggingin()) {
			if (passCodeUtils != null) {
				passCodeUtils.dismissPassCode();
			}
			PreferencesManager.getInstance(context).setSendPhotoEnabled(output.isAppAndroidSendPhotoEnabled());
			PreferencesManager.getInstance(context).setSendVideoEnabled(output.isAppAndroidSendVideoEnabled());
			ProfileP2PPlus.getInstance(context, output.getProfile());
			if (onLoginSuccessAction != null) {
				Log.i("onLoginSuccessAction", "onLoginSuccessAction " + onLoginSuccessAction.toString());
				if (onLoginSuccessAction == Action.SEND_INVITE) {
					// The invite is sent only when the context implements InviteCallback.
					if (context instanceof InviteCallback) {
						ChatCashServiceProvider.getInstance(context).getInviteService()
								.sendInvite((InviteInput) onLoginSuccessBody.getData(), null, (InviteCallback) context);
					}
				} else if (onLoginSuccessAction == Action.SEND_MESSAGE) {
					// When the context does not implement the needed callback type, the cast
					// throws ClassCastException and the request is only logged.
					try {
						
						if(onLoginSuccessBody.getData() instanceof SendMessageInput){
							final String requestId = ((SendMessageInput)onLoginSuccessBody.getData()).getMessageAppId();
							ChatCashServiceProvider
							.getInstance(context)
							.getMessagesService()			
							.sendMessage(
									(SendMessageInput) onLoginSuccessBody.getData(), 
									requestId, 
									(SendMessageCallback) context, 
									null);
						}
						else if(onLoginSuccessBody.getData() instanceof SendGroupMessageInput){
							final String requestId = ((SendGroupMessageInput)onLoginSuccessBody.getData()).getMessageAppId();
							ChatCashServiceProvider
							.getInstance(context)
							.getMessagesService()			
							.sendGroup(
									(SendGroupMessageInput) onLoginSuccessBody.getData(), 
									requestId, 
									(SendMessageGroupCallback) context, 
									null);
						}
						
					} catch (ClassCastException e) {
						Log.e(TAG, context.getClass().getCanonicalName() + " cannot be cast to IMessagesCallback");
					}
				} else if (onLoginSuccessAction == Action.SEND_ACK) {
					try {
						ChatCashServiceProvider
						.getInstance(context)
						.getMessagesService()
						.sendAckWithGroup((AckInput) onLoginSuccessBody.getData(), null, (AckCallback) context, null);
					} catch (ClassCastException e) {
						Log.e(TAG, context.getClass().getCanonicalName() + " cannot be cast to IAckCallback");
					}
				} else if (onLoginSuccessAction == Action.GET_MESSAGES ||
						onLoginSuccessAction == Action.GET_MESSAGES_FROM_NOTIFICATION) {
					// Copied into a final local because the field is set to null right after
					// dispatch, before the asynchronous callback runs.
					final Action getAction = onLoginSuccessAction;
					ChatCashServiceProvider
					.getInstance(context)
					.getMessagesService()
					.getWithDynamicAndContact(null, null, new GetMessagesWithDynamicCallback() {

						@Override
						public void onGetMessagesWithDynamicSuccess(GetMessagesOutput output, String identifier) {
							if (getAction == Action.GET_MESSAGES) {
								new UpdateMessages(updateConversationsCallback, context, true, false).execute(output);
							} else if (getAction == Action.GET_MESSAGES_FROM_NOTIFICATION) {
								new UpdateMessages(null, context, true, false).execute(output);
							}
						}

						@Override
						public void onGetMessagesWithDynamicError(ErrorBean error, String identifier) {
						}
					});
				}
				// Cleared so that a later login with no action does not repeat this request.
				onLoginSuccessAction = null;
				onLoginSuccessBody = null;
			}else{
				if (checkPlayServices()) {
					// Register this application with GCM only once
					if(!isAlreadyCheckedGCM){
						registerGCM();
						isAlreadyCheckedGCM = true;
					}
				}
			}
			// MainActivity starts only for an Activity context, with the app open, no
			// session-expired flag and the login not cancelled; starting it consumes the start
			// flag.
			if (context instanceof Activity) {
				if (!Utils.isAppClosed(context)) {
					if(!isSessionExpired && isLoggingin())
					{
						StartActivityUtils.startMainActivity(context,YouP2PApplication.getStartFlag(),typeActivity);
						YouP2PApplication.setStartFlag(false);
					}
					
				}
			}
			// Marking the device as enrolled makes later GCM registrations wait
			// REGISTER_PUSH_NOTIFICATION_DELAY.
			setIsLogginIn(false);
			PreferencesManager.getInstance(context).setEnrolled(true);
		}
	}

	@Override
	public void onLoginFailed(ErrorBean error) {
		DialogUtils.hide();
		setIsLogginIn(false);
		if (error != null) {
			if (context instanceof Activity) {
				if (error.getErrorCodeShort().endsWith("EWA1")) {
					if (passCodeUtils != null) {
						passCodeUtils.showAlert();
						login(isSessionExpired);
					}
				} else if (error.getErrorCodeShort().endsWith("EWA2")) {
					if (passCodeUtils != null) {
						passCodeUtils.showAlertTentativiEsauriti(error);
						login(isSessionExpired);
					}					
				} else {
					if ("true".equals(error.getPassCodeRequired())) {
						isPassCodeRequired = true;
						// Temporary mode is used for a temporary or resetting passcode; for
						// example, error code 4002 selects it even when both flags are false.
						isTemporaryPassCodeRequired = error.isTemporaryPassCodeRequired() || error.isPassCodeResetInProgress() || error.getErrorCode().equals(GWError.INVALID_PASSCODE_ERROR_CODE);
						login(isSessionExpired);
					} else {
						String titolo = context.getResources().getString(R.string.login);
						AlertUtils.showConfirmOperation(context, titolo, AlertUtils.getMessageFromError(context, error),
								new ConfirmAlertDialogCallback() {
									@Override
									public void pressOk() {
										// Plain login() resets the session-expired flag to false.
										login();
									}
								}, false, true);
					}
				}
			}
		}
	}

	/**
	 * Clearing the flag makes onPingSuccess and onLoginSuccess ignore any answers still in flight.
	 */
	public static void cancelLogin() {
		setIsLogginIn(false);
	}

	/**
	 * Returns false until the singleton exists.
	 */
	public static boolean isLoggingin() {
		if (instance != null) {
			synchronized (instance) {
				return isLoggingIn;
			}
		} else {
			return false;
		}
	}
	
/**
 * Any result other than 0 (the Play Services success code) shows an alert and returns false, so
 * GCM registration is skipped.
 */
private boolean checkPlayServices() {
		
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		
		if (resultCode != 0) {
			Log.i(TAG, context.getResources().getString(R.string.dialog_error_gcm_not_enabled));
				AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context
						.getResources().getString(R.string.dialog_error_gcm_not_enabled));
			return false;
		}
		return true;
	}

	/**
	 * Posts to a Handler bound to the calling thread's looper. After the delay (3000 ms for
	 * enrolled users, 0 otherwise) it registers off the UI thread with the sender id from
	 * ConfigLoader, saves the id through RegistrationStore and logs the result. An IOException
	 * gives a null id and an error log.
	 */
	private void registerGCM() {
		
		boolean enrolled = PreferencesManager.getInstance(context).isEnrolled();
		/*
		 * Wait 3 seconds before requiring the registration to GCM only when the user is already enrolled
		 */
		long delayTime = enrolled ? REGISTER_PUSH_NOTIFICATION_DELAY : 0;
		
		Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
	         public void run() {
	        	 new AsyncTask() {
	        		 
	        		 private GoogleCloudMessaging gcm;

	        		 @Override
	        		 protected Object doInBackground(Object... params) {
	     				return registerInBackground((String[])params);
	     			 }
	        		 
	        		 @Override
	         		 protected void onPostExecute(Object msg) {
	        			 logRegistrationId((String)msg);
	        		 }
	        		 
	        		 protected String registerInBackground(String... params) {

	         			String regId = null;
	     				String SENDER_ID = ConfigLoader.getLoadedInstance().getProperties()
	     						.getProperty(DoLogin.GCM_SENDER_ID_PROPERTY_NAME);
	     				
	     				try {
	     					if (gcm == null) {
	     						gcm = GoogleCloudMessaging.getInstance(context);
	     					}
	     					regId = gcm.register(SENDER_ID);
	     					RegistrationStore.save(regId, context);
	     				} catch (IOException ex) {
	     					ex.printStackTrace();
	     					Log.e(TAG, ex.getMessage(), ex);
	     				}
	     				
	     		        return regId;
	         		}
	        		 
	        		 protected void logRegistrationId(String registrationId) {
	        			 super.onPostExecute(registrationId);
	        			 if (registrationId == null) {
	        				 Log.e(TAG, "Error obtaining GcmRegistrationId");
	        			 } else {
	        				 Log.i(TAG, "Registration Id: " + registrationId);
	        			 }
	        		 }
	        		 
	        	 }.execute(new String[] { null, null, null });
	         }
	    }, delayTime);
	}


	@Override
	public void pressOk() {
		Intent localIntent = new Intent(context, MainActivity.class);
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.putExtra("EXIT", true);
		context.startActivity(localIntent);
		
	}
}
