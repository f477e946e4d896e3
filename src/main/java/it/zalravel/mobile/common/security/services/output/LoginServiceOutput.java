/*
 * Bundles a login result: a plus profile and two switches for sending photos and videos from the
 * Android app. Both booleans start false, so a response built without calling their setters
 * reports both features as off.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

public class LoginServiceOutput implements DataWrapperOutput {

	private ProfileP2PPlusOutput profile;

	/**
	 * Stays false unless the setter is called; the is-prefixed getter is the form bean tools
	 * expect for a boolean property.
	 */
	boolean appAndroidSendPhotoEnabled;

	boolean appAndroidSendVideoEnabled;

	public void setProfile(ProfileP2PPlusOutput profile) {
		this.profile = profile;
	}

	public ProfileP2PPlusOutput getProfile() {
		return profile;
	}


	

	

	public void setAppAndroidSendPhotoEnabled(
			boolean appAndroidSendPhotoEnabled) {
		this.appAndroidSendPhotoEnabled = appAndroidSendPhotoEnabled;
	}

	public boolean isAppAndroidSendPhotoEnabled() {
		return appAndroidSendPhotoEnabled;
	}

	public void setAppAndroidSendVideoEnabled(
			boolean appAndroidSendVideoEnabled) {
		this.appAndroidSendVideoEnabled = appAndroidSendVideoEnabled;
	}

	public boolean isAppAndroidSendVideoEnabled() {
		return appAndroidSendVideoEnabled;
	}
}
