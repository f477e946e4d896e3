/*
 * Asynchronous access to user profiles: fetching one by fiscal code and profile type, sending one
 * back, and fetching a list. Results come back only through the supplied callbacks.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileListCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SendUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.input.GetUserInfoListInput;
import it.zalravel.mobile.common.userprofile.services.input.SendUserProfileInput;

/**
 * Interfaccia contenente le operazioni per recuperare/inviare il 
 * profilo dell'utente.
 *
 */
public interface HandleUserProfileService extends ServiceInterceptorCapable {
	
	/**
	 * On success the callback receives the UserInfo together with a profile string.
	 */
	public abstract void getUserProfile(
		String fiscalCode,
		String profileType,
		GetUserProfileCallback callback
	);

	/**
	 * The fiscal code comes last here, after the callback, unlike in getUserProfile; success
	 * reports no payload.
	 */
	public abstract void sendUserProfile(
		SendUserProfileInput inputSendProfile,
		SendUserProfileCallback callback,
		String fiscalCode
	);
	
	public abstract void getUserProfileList(
		GetUserInfoListInput input, 
		GetUserProfileListCallback callback
	);

}
