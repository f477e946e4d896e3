package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.common.security.services.output.ProfileP2POutput;

/**
 * Callback utilizzato per notificare il termine dell'operazione di retrieve di un
 * profilo utente.
 * 
 */
public interface GetProfileCallback {

	/**
	 * Called when profile retrieval ends, so the caller can continue with the result.
	 */
	void getProfile(ProfileP2POutput profile);
}
