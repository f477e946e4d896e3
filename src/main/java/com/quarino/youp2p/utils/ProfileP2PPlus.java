/*
 * Uses the same caching singleton as ProfileP2P, but for the P2P Plus profile, and adds four
 * profile type codes. Unlike ProfileP2P, every fetch shows the progress dialog itself. Both result
 * handlers hide the dialog first and clear the pending callback before invoking it.
 */
package com.quarino.youp2p.utils;

import android.content.Context;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PPlusCallback;

import unnamed.UserProfileServices;

public class ProfileP2PPlus implements ProfileP2PPlusCallback {
	
	private static ProfileP2PPlus instance;
	ProfileP2PPlusOutput profile;
	Context context;
	private GetProfilePlusCallback callback;
	
	public static final String PROFILE_TYPE_PROSPECT = "P";
	public static final String PROFILE_TYPE_PLUS = "S";
	public static final String PROFILE_TYPE_LIMBO = "L";
	public static final String PROFILE_TYPE_FULL = "F";
	
	/**
	 * An existing instance keeps its cached profile; only the context is swapped.
	 */
	public static ProfileP2PPlus getInstance(Context context, ProfileP2PPlusOutput profile) {
		if (instance == null) {
			instance = new ProfileP2PPlus(context, profile);
		} else {
			instance.context = context;
		}
		return instance;
	}
	
	public static ProfileP2PPlus getInstance(Context context) {
		if (instance == null) {
			instance = new ProfileP2PPlus(context);
		} else {
			instance.context = context;
		}
		return instance;
	}
	
	private ProfileP2PPlus(Context context, ProfileP2PPlusOutput profile) {
		this.profile = profile;
		this.context = context;
	}
	
	/**
	 * Starts a fetch immediately with no callback, so the first result only fills the cache.
	 */
	private ProfileP2PPlus(Context context) {
		this.profile = null;
		this.context = context;
		fetchProfileP2PPlus();
	}
	
	/**
	 * Fai partire la fetch del profilo plus
	 */
	public void fetchProfileP2PPlus() {
		fetchProfileP2PPlus(null);
	}
	
	/**
	 * Fai partire la fetch del profilo con callback
	 */
	public void fetchProfileP2PPlus(final GetProfilePlusCallback callback) {
		this.callback = callback;
		DialogUtils.show(context);
		UserProfileServices.getInstance(context).getService()
				.getProfileP2PPlus(this);
	}

	
	/**
	 * Faccio partire la fetch del profilo solo se non è gia stata fatta
	 */
	public void getProfilePlus(final GetProfilePlusCallback callback) {
		this.callback = callback;
		if(profile != null) {
			// A cached profile is delivered synchronously, with no dialog and no service call.
			this.callback.getProfilePlus(profile);
		} else {
			fetchProfileP2PPlus(callback);
		}
	}
	
	@Override
	public void onProfileP2PPlusSuccess(ProfileP2PPlusOutput profile) {
		DialogUtils.hide();
		this.profile = profile;
		if (callback != null) {
			// Cleared before the call, so a fetch that the callback starts keeps its own callback.
			GetProfilePlusCallback done = callback;
			callback = null;
			done.getProfilePlus(this.profile);
		}
	}
	
	@Override
	public void onProfileP2PPlusFailed(ErrorBean errorBean) {
		DialogUtils.hide();
		if (callback != null) {
			// Follows the success path: the caller receives null, and then the error alert is
			// shown with the current context.
			GetProfilePlusCallback done = callback;
			callback = null;
			done.getProfilePlus(null);
		}
		
		String title = context.getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(context, title, errorBean);
	}

	
}
