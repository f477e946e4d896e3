/*
 * Serializable description of an error or message returned by a service. It holds error codes and
 * texts, flags naming which extra authentication step is needed, and OTP ids. It only stores
 * values and makes no decisions. Its text fields start as empty strings, while its id fields start
 * as null.
 */
package it.zalravel.mobile.common.services.output;

import java.io.Serializable;

/**
 * Classe di risposta per la segnalazione di un errore o messaggio
 */
public class ErrorBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This field is a String, unlike the other boolean *Required flags. It can therefore be null,
	 * and its content is not limited to true or false.
	 */
	private String passCodeRequired;
	
	private boolean otpPullRequired;	
	
	private boolean otpSmsRequired;	
	
	private boolean otpPhysicalRequired;
	
	private boolean loginYouWebRequired;
	
	private boolean passCodeResetInProgress;
	
	private boolean temporaryPassCodeRequired;
	
	/**
	 * errorCode, errorCodeShort, errorMessage and warningDescription default to "". Their getters
	 * return an empty string rather than null unless a setter stores null.
	 */
	private String errorCode = "";	

	private String errorCodeShort = "";
	
	private String errorMessage = "";
	
	private String warningDescription = "";

	/**
	 * The OTP id and value fields have no initializer, so they stay null until set.
	 */
	private String otpPullId;

	private String otpPullValue;

	/**
	 * Only an SMS OTP id is held here, with no matching SMS value field as there is for the pull
	 * OTP.
	 */
	private String otpSmsId;


	public String getPassCodeRequired() {
		return passCodeRequired;
	}

	public void setPassCodeRequired(String passCodeRequired) {
		this.passCodeRequired = passCodeRequired;
	}
	
	public boolean isOtpPullRequired() {
		return otpPullRequired;
	}

	public void setOtpPullRequired(boolean otpPullRequired) {
		this.otpPullRequired = otpPullRequired;
	}

	public boolean isOtpSmsRequired() {
		return otpSmsRequired;
	}

	public void setOtpSmsRequired(boolean otpSmsRequired) {
		this.otpSmsRequired = otpSmsRequired;
	}

	public boolean isOtpPhysicalRequired() {
		return otpPhysicalRequired;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in otpPhysicalRequired.
	 */
	public void setOtpPhysicalRequired(boolean otpFisicoRequired) {
		this.otpPhysicalRequired = otpFisicoRequired;
	}

	public boolean isLoginYouWebRequired() {
		return loginYouWebRequired;
	}

	public void setLoginYouWebRequired(boolean loginYouWebRequired) {
		this.loginYouWebRequired = loginYouWebRequired;
	}

	public boolean isPassCodeResetInProgress() {
		return passCodeResetInProgress;
	}

	public void setPassCodeResetInProgress(boolean passCodeResetInProgress) {
		this.passCodeResetInProgress = passCodeResetInProgress;
	}

	public boolean isTemporaryPassCodeRequired() {
		return temporaryPassCodeRequired;
	}

	public void setTemporaryPassCodeRequired(boolean temporaryPassCodeRequired) {
		this.temporaryPassCodeRequired = temporaryPassCodeRequired;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorCodeShort() {
		return errorCodeShort;
	}

	public void setErrorCodeShort(String errorCodeShort) {
		this.errorCodeShort = errorCodeShort;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getWarningDescription() {
		return warningDescription;
	}

	public void setWarningDescription(String warningDescription) {
		this.warningDescription = warningDescription;
	}

	public String getOtpPullId() {
		return otpPullId;
	}

	public void setOtpPullId(String otpPullId) {
		this.otpPullId = otpPullId;
	}

	public String getOtpPullValue() {
		return otpPullValue;
	}

	public void setOtpPullValue(String otpPullValue) {
		this.otpPullValue = otpPullValue;
	}

	public String getOtpSmsId() {
		return otpSmsId;
	}

	public void setOtpSmsId(String otpSmsId) {
		this.otpSmsId = otpSmsId;
	}
}
