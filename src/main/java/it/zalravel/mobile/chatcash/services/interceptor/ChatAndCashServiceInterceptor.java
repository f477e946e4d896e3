/*
 * Wraps each service call. Before the request it sets a User-Agent header and lets the call
 * continue. After the call, an ErrorBean that asks for a passcode, web login or OTP values starts
 * a chain of dialogs, but only when the context is an Activity and the URL is not the login URL.
 * Each answer is written into the request's own SecurityObject, and the same request is then
 * resubmitted through ThreadPoolService. Other errors may start a re-login on 401, or clear the
 * enrolled flag and open EnrollActivity. Passcode dialogs are kept per URL, so the result of a
 * retried call can re-alert or close the dialog that is still open.
 */
package it.zalravel.mobile.chatcash.services.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.ResendOTPCallback;
import com.quarino.youp2p.activity.callback.YouWebCallback;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.PassCodeUtils.PassCodeType;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.YouWebUtils;
import com.quarino.youp2p.utils.YouWebUtils.YouWebType;

import it.zalravel.mobile.chatcash.services.impl.MessagesServiceImpl;
import it.zalravel.mobile.common.security.services.impl.LoginServiceImpl;
import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.input.SecurityObject;
import it.zalravel.mobile.common.services.interceptor.InterceptorPostExecuteContext;
import it.zalravel.mobile.common.services.interceptor.InterceptorPreExecuteContext;
import it.zalravel.mobile.common.services.interceptor.OutputParameter;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.impl.HandleUserProfileServiceImpl;
import it.zalravel.mobile.common.userprofile.services.impl.PhoneNumberServiceImpl;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.HashMap;

import unnamed.PropertiesAppConfig;

public class ChatAndCashServiceInterceptor implements ServiceInterceptor {

	/**
	 * The passcode-required flag on ErrorBean is a string and is matched against "true".
	 * NOT_REQUIRED is written back once a passcode is collected, so the next checkSecurityObject
	 * pass moves on to the next flag.
	 */
	private static final String REQUIRED = "true";
	private static final String NOT_REQUIRED = "false";
	
	/**
	 * Holds the OTP dialog on screen, for either SMS or physical OTP. It is shared by every
	 * request using this interceptor, so a second prompt replaces the reference to the first. It
	 * is cleared when answered or when the chain ends.
	 */
	private PassCodeUtils otpUtils;
	private YouWebUtils youWebUtils;
	/**
	 * Maps each request URL to the passcode dialog left open for it. Entries are set to null
	 * rather than removed, and get returns null in both cases.
	 */
	private HashMap<String, PassCodeUtils> passcodeUtilsMap = new HashMap<String, PassCodeUtils>();
	
	@Override
	public void preExecute(InterceptorPreExecuteContext context) {
		try {
			// If anything along this call chain is null, the exception is printed and the header
			// is skipped. The request still goes ahead. The header has the form "<label>
			// env/version (Tablet, Android, release)".
			context.getParameter().getHeaders().setUserAgent("ChatAndCash " + PropertiesAppConfig.getInstance().getEnvironment() + "/" + PropertiesAppConfig.getInstance().getAppVersion() + " (Tablet, Android, " + Build.VERSION.RELEASE + ")");
		} catch (NullPointerException e) {
			CommonUtils.printStackTrace(e);
		}
		
		context.executeProceed();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void postExecute(InterceptorPostExecuteContext context) {
		Object output = context.getParameter().getOutput();
		// The lookup runs before the output type is checked, so both the error and the success
		// branch can act on a dialog opened by an earlier attempt at the same URL.
		PassCodeUtils passcodeUtils = passcodeUtilsMap.get(context.getParameter().getUrl());
		
		if (output instanceof ErrorBean) {									
			final ErrorBean errorBean = (ErrorBean)output;
			final OutputParameter outputParameter = context.getParameter();
			final String url = outputParameter.getUrl();
			
			final Context appContext = outputParameter.getContext();								
			
			if (passcodeUtils != null) {
				// Error codes ending in "EWA1" or "EWA2" leave the passcode dialog open with an
				// alert. Any other error closes the dialog and clears its entry.
				if(errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA1")){
					passcodeUtils.showAlert();
				} 
				else if (errorBean != null && errorBean.getErrorCodeShort().endsWith("EWA2")) {
					passcodeUtils.showAlertTentativiEsauriti(errorBean);
				} 
				else{
					passcodeUtils.dismissPassCode();
					passcodeUtilsMap.put(context.getParameter().getUrl(), null);
				}
			}
			
			
			// The original input object is reused. A new SecurityObject is built only if none
			// exists. Otherwise the OTP fields from the last attempt are cleared so they are not
			// sent again, while the passcode and web-login fields stay until they are overwritten.
			if (isSecurityObjectRequired(appContext, errorBean, context)) {
				final GlobalInput input = (GlobalInput)outputParameter.getInput();
				if (input.getSecurityObject() == null) {
					input.setSecurityObject(new SecurityObject(CommonUtils.getSecuritySmash(appContext)));
				} else {
					input.getSecurityObject().setOtpSmsId(null);
					input.getSecurityObject().setOtpSmsValue(null);
					input.getSecurityObject().setOtpFisico(null);
					input.getSecurityObject().setOtpPullId(null);
					input.getSecurityObject().setOtpPullValue(null);
				}
				
				// On this branch executeProceed is not called, so the listener gets no error yet.
				// The resubmitted task delivers the next result.
				checkSecurityObject(appContext, errorBean, outputParameter);
				
			} else {
											
				// A 401 on an enrolled device starts a login. Three URLs (message get, send
				// message, phone number change) are left out and go on to the profile check below.
				if ("401".equals(errorBean.getErrorCodeShort()) && PreferencesManager.getInstance(outputParameter.getContext()).isEnrolled() && !(url.contains(MessagesServiceImpl.GET_WITH_DYNAMIC_URL) || url.contains(MessagesServiceImpl.SEND_MESSAGE_URL) || url.contains(PhoneNumberServiceImpl.MODIFY_PHONE_NUMBER_URL))) {
					DoLogin.getInstance(appContext).login(true);
					
				} else {
				
					// The flag is true for codes 9001, 9007, 7001 and 9005, or for the two
					// user-profile URLs. For example, G050 on a message URL gives false, so G050
					// only counts on profile URLs.
					boolean checkUserProfile = "9001".equals(errorBean.getErrorCode()) || "9007".equals(errorBean.getErrorCode()) || "7001".equals(errorBean.getErrorCode()) || "9005".equals(errorBean.getErrorCode()) || url.contains(HandleUserProfileServiceImpl.USER_PROFILE_URL) || url.contains(HandleUserProfileServiceImpl.GET_USER_PROFILE_LIST_URL);
					
					// Enrollment is reset for G050 or 4000, or for 9001 on any URL other than
					// USER_PROFILE_URL. For example, 9001 on a message URL passes both checks and
					// sets enrolled to false.
					if (checkUserProfile && ("G050".equals(errorBean.getErrorCode()) || "4000".equals(errorBean.getErrorCode()) || ("9001".equals(errorBean.getErrorCode()) && !url.contains(HandleUserProfileServiceImpl.USER_PROFILE_URL)))) {					
						PreferencesManager.getInstance(appContext).setEnrolled(false);
												
						// The enrolled flag is cleared even when the app is in the background.
						// FLAG_ACTIVITY_NEW_TASK is needed because appContext need not be an
						// Activity.
						if (Utils.isAppInForeground(appContext)) {
							Intent intent = new Intent(appContext, EnrollActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							appContext.startActivity(intent);
						}
					}
			
				}
				
				// The call proceeds after this handling, so the original listener still receives
				// the ErrorBean.
				context.executeProceed();
			}
			
		}
		else {
			
			// Any output that is not an error closes the passcode dialog left for this URL.
			if (passcodeUtils != null) {
				passcodeUtils.dismissPassCode();
				passcodeUtilsMap.put(context.getParameter().getUrl(), null);
			}
			context.executeProceed();
		}
		
	}
	
	/**
	 * True when at least one of the five flags is set, the context is an Activity (the dialogs
	 * need one) and the URL is not the login URL. Otherwise postExecute takes the plain error
	 * path.
	 */
	protected boolean isSecurityObjectRequired(Context context, ErrorBean errorBean, InterceptorPostExecuteContext postExecuteContext) {
		return (REQUIRED.equals(errorBean.getPassCodeRequired()) || errorBean.isLoginYouWebRequired() || errorBean.isOtpSmsRequired() || errorBean.isOtpPhysicalRequired() || errorBean.isOtpPullRequired()) && context instanceof Activity && !postExecuteContext.getParameter().getUrl().contains(LoginServiceImpl.LOGIN_URL);
	}
	
	/**
	 * Each pass handles the first flag still set, in this order: passcode, web login, SMS OTP,
	 * physical OTP, pull OTP. Each answer clears its flag and calls this method again, until no
	 * flag is left and the request is resubmitted. For example, with passcode and SMS required:
	 * pass one shows the passcode, pass two shows the OTP dialog, pass three resubmits. The
	 * SecurityObject must already be non-null, which postExecute ensures.
	 */
	@SuppressWarnings("unchecked")
	protected void checkSecurityObject(final Context context, final ErrorBean errorBean, final OutputParameter outputParameter) {									
		final GlobalInput globalInput = (GlobalInput)outputParameter.getInput();
		
		if (REQUIRED.equals(errorBean.getPassCodeRequired())) {
			PassCodeUtils passCodeUtils = new PassCodeUtils(context, new PassCodeCallback() {
				
				@Override
				public void gotPassCode(String passCode) {
					// The passcode is stored only after encryption by CommonUtils.encryptPassCode.
					globalInput.getSecurityObject().setPasscode(CommonUtils.encryptPassCode(context, passCode));
					errorBean.setPassCodeRequired(NOT_REQUIRED);
					
					checkSecurityObject(context, errorBean, outputParameter);
				}
				
			});
			passCodeUtils.showPassCode(PassCodeType.LOGIN);
			
			// This dialog is not closed here. It stays registered under the URL until postExecute
			// handles the retried call.
			passcodeUtilsMap.put(outputParameter.getUrl(), passCodeUtils);
			
		} else if (errorBean.isLoginYouWebRequired()) {
			youWebUtils = new YouWebUtils(context, new YouWebCallback() {
				
				@Override
				public void onYouWebCredentialsInsert(LoginYouWebEnrollInput credentials) {
					youWebUtils.dismissYouWeb();
					
					globalInput.getSecurityObject().setYouwebUserId(credentials.getUserId());
					globalInput.getSecurityObject().setYouwebPinCode(credentials.getPinCode());
					globalInput.getSecurityObject().setYouwebOtpCode(credentials.getOtpCode());
					errorBean.setLoginYouWebRequired(false);
					
					checkSecurityObject(context, errorBean, outputParameter);								
				}
			});
			youWebUtils.showYouWebLogin(YouWebType.EMPTY);
			
		} else if (errorBean.isOtpSmsRequired()) {
			otpUtils = new PassCodeUtils(context, new PassCodeCallback() {
				
				@Override
				public void gotPassCode(String passCode) {
					otpUtils.dismissPassCode();
					otpUtils = null;							
	
					// The SMS id comes from the error response and the value from the user.
					globalInput.getSecurityObject().setOtpSmsId(errorBean.getOtpSmsId());
					globalInput.getSecurityObject().setOtpSmsValue(passCode);
					errorBean.setOtpSmsRequired(false);
					
					checkSecurityObject(context, errorBean, outputParameter);
				}
			}, new ResendOTPCallback() {
				@Override
				public void onResendOTP() {
				}
			});
			otpUtils.showPassCode(PassCodeType.OTP);
			
		} else if (errorBean.isOtpPhysicalRequired()) {					
			otpUtils = new PassCodeUtils(context, new PassCodeCallback() {
				
					@Override
					public void gotPassCode(String passCode) {
					otpUtils.dismissPassCode();
					otpUtils = null;							
	
						globalInput.getSecurityObject().setOtpFisico(passCode);
						errorBean.setOtpPhysicalRequired(false);
						
						checkSecurityObject(context, errorBean, outputParameter);
					}
			});
			otpUtils.showPassCode(PassCodeType.OTP_PHYSICAL);
			
		} else if (errorBean.isOtpPullRequired()) {
			// Pull OTP needs no dialog. Its id and decrypted value both come from the error, and
			// the next pass runs at once on the same thread.
			globalInput.getSecurityObject().setOtpPullId(errorBean.getOtpPullId());
			globalInput.getSecurityObject().setOtpPullValue(CommonUtils.decryptWithSymmetricKey(context, errorBean.getOtpPullValue()));
			errorBean.setOtpPullRequired(false);						
			
			checkSecurityObject(context, errorBean, outputParameter);
		} else {
			// Resubmits first, then closes any web-login or OTP dialog that is still open.
			reSubmitTask(globalInput, outputParameter);
			
			if (youWebUtils != null) {
				youWebUtils.dismissYouWeb();
				youWebUtils = null;
			}
			
			if (otpUtils != null) {
				otpUtils.dismissPassCode();
				otpUtils = null;
			}
		}
		
	}
	
	protected void reSubmitTask(GlobalInput globalInput, OutputParameter outputParameter) {
		// The new task copies every request parameter, including this interceptor and the
		// listener. The retried result therefore passes through postExecute again and can prompt
		// once more.
		ThreadPoolService.submit(new ServiceTask(outputParameter.getContext(), outputParameter.getHttpMethod(), outputParameter.getUrl(), outputParameter.getHeaders(), globalInput, outputParameter.getType(), outputParameter.getListener(), outputParameter.getPriority(), outputParameter.getServiceInterceptor()));
	}
}
