package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.GetUserInfoListOutput;

/**
 * Callback utilizzata per la restituzione degli eventi dell'operazione di recupero lista del
 * profilo utente
 */
public interface GetUserProfileListCallback {
	
	/**
	 * Gets the whole list of profiles in one output object.
	 */
	public void onGetUserProfileListSuccess(GetUserInfoListOutput output);
	
	public void onGetUserProfileListFailed(ErrorBean error);
	
}
