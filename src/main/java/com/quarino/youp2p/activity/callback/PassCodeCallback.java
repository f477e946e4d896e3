package com.quarino.youp2p.activity.callback;

/**
 * Callback utilizzato durante la procedura di richiesta del passcode a video per validare
 * l'identità dell'utente.
 * 
 */
public interface PassCodeCallback {
	
	/**
	 * Receives the passcode typed by the user for identity validation.
	 */
	void gotPassCode(String passCode);
	
}
