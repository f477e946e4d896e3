/*
 * Keeps one process-wide cache of the P2P profile and fetches it from UserProfileServices when it
 * is missing. getProfile answers at once from the cache, or shows a progress dialog and starts a
 * fetch. This object is the service callback, so onProfileP2PSuccess stores the result, notifies
 * the pending GetProfileCallback and hides the dialog. Only one callback is held at a time, and
 * each getInstance call replaces the stored context.
 */
package com.quarino.youp2p.utils;

import android.content.Context;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetProfileCallback;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.output.ProfileP2POutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PCallback;

import unnamed.UserProfileServices;

public class ProfileP2P implements ProfileP2PCallback {
	
	private static ProfileP2P instance;
	ProfileP2POutput profile;
	Context context;
	private GetProfileCallback callback;
	
	/**
	 * When the instance already exists, the profile argument is ignored and only the context is
	 * replaced.
	 */
	public static ProfileP2P getInstance(Context context, ProfileP2POutput profile) {
		if (instance == null) {
			instance = new ProfileP2P(context, profile);
		} else {
			instance.context = context;
		}
		return instance;
	}
	
	public static ProfileP2P getInstance(Context context) {
		if (instance == null) {
			instance = new ProfileP2P(context);
		} else {
			instance.context = context;
		}
		return instance;
	}
	
	private ProfileP2P(Context context, ProfileP2POutput profile) {
		this.profile = profile;
		this.context = context;
	}
	
	private ProfileP2P(Context context) {
		this.profile = null;
		this.context = context;
		fetchProfileP2P();
	}
	
	/**
	 * Fai partire la fetch del profilo
	 */
	public void fetchProfileP2P() {
		fetchProfileP2P(null);
	}
	
	/**
	 * Fai partire la fetch del profilo con callback
	 */
	public void fetchProfileP2P(GetProfileCallback callback) {
		// Overwrites any pending callback, so if two requests overlap, only the latest caller is
		// notified.
		this.callback = callback;
		UserProfileServices.getInstance(context).getService()
				.getProfileP2P(this);
	}

	
	/**
	 * Faccio partire la fetch del profilo solo se non è gia stata fatta
	 */
	public void getProfile(GetProfileCallback callback) {
		this.callback = callback;
		if(profile != null) {
			this.callback.getProfile(profile);
		} else {
			DialogUtils.show(context);
			fetchProfileP2P(callback);
		}
	}
	
	@Override
	public void onProfileP2PSuccess(ProfileP2POutput profile) {
		
		this.profile = profile;
		if (callback != null) {
			callback.getProfile(this.profile);
			callback = null;
		}
		DialogUtils.hide();
	}
	
	@Override
	public void onProfileP2PFailed(ErrorBean errorBean) {
		
		if (callback != null) {
			// On failure the caller receives null, and then an alert built from errorBean is shown
			// with the current context.
			callback.getProfile(null);
			callback = null;
		}
		DialogUtils.hide();
		
		String title = context.getResources().getString(R.string.dialog_error_title);
		AlertUtils.showAlert(context, title, errorBean);

	}

	
}
