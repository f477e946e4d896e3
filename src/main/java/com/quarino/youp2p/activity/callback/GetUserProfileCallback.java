package com.quarino.youp2p.activity.callback;

/**
 * Callback utilizzato per ricevere il profilo dell'utente.
 * 
 */
public interface GetUserProfileCallback {
	
	/**
	 * Receives the user profile as a plain string, not a parsed object.
	 */
	void getUserProfile(String userProfile);
}
