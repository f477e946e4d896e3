package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.UserInfo;

/**
 * Callback utilizzata per la restituzione degli eventi dell'operazione di recupero del
 * profilo utente
 */
public interface GetUserProfileCallback {

	/**
	 * Also receives the profile string alongside the user info.
	 */
	public void onGetUserProfileSuccess(UserInfo output, String profile);
	
	public void onGetUserProfileFailed(ErrorBean error);

}
