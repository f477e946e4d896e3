package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.common.enroll.services.input.EnrollUserInput;
import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;

/**
 * Interfaccia tra tutti i possibili step che possono essere realizzati nella fase
 * di enrollment dell'utente al servizio.
 * 
 */
public interface IEnrollStep extends IRapportiPlusStep, ITermConditionsStep {

	void stepPersonalData();
	
	/**
	 * The flag tells the screen whether it is shown again after the OTP expired.
	 */
	void stepInsertPhoneNumber(boolean isOTPTimeout);
	
	/**
	 * Receives the input gathered so far, so the next step can reuse it.
	 */
	void stepVerifiedPhoneNumber(EnrollUserInput userInput);
	
	void stepVerifiedActivationNumber(EnrollUserOutput userOutput);

	void stepAcceptTermsConditions();
	
	void stepAskForCredentials();

	void stepGoToBank();
	
	void stepPasscode();
	
	/**
	 * The flag tells the final step whether settings already exist for the user.
	 */
	void finalizeEnroll(boolean settingsExist, String firstName);
	
	void finishActivity();
	
	void launchChatActivity();
	
	/**
	 * Opens the given address in an in-app web view during enrollment.
	 */
	void showWebViewFragment(String url);
}
