package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback utilizzata per la restituzione degli eventi dell'operazione di invio del
 * profilo utente
 */
public interface SendUserProfileCallback {

	/**
	 * Success carries no data back.
	 */
	public void onSendUserProfileSuccess();
	
	public void onSendUserProfileFailed(ErrorBean error);

}
