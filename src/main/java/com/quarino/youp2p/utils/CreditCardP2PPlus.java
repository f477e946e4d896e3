/*
 * Keeps one shared instance that loads and caches the credit card settings profile. A fetch first
 * gets the P2P profile, then asks for the card settings of that profile's idBorsellino with the
 * fixed state "B". onEditSettingCardPlusSuccess stores the result and gives it to the waiting
 * callback. getEditSettingsFirst answers from the cache when it can, while getEditSettingsRefresh
 * always fetches again. Creating the instance starts a fetch with no callback, which only fills
 * the cache.
 */
package com.quarino.youp2p.utils;

import android.content.Context;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetEditSettingsPlusCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.CreditCardServiceProvider;

public class CreditCardP2PPlus implements EditSettingCardPlusCallback{
	
	private static CreditCardP2PPlus instance;
	private CreditCardProfilePlusOutput profileCard = null;
	private GetEditSettingsPlusCallback callback;
	Context context;
	
	
	/**
	 * The stored context is replaced on every call, so dialogs and alerts use the context of the
	 * latest caller.
	 */
	public static CreditCardP2PPlus getInstance(Context context){
		if(instance == null){
			instance = new CreditCardP2PPlus(context);
		}else{
			instance.context = context;
		}
		return instance;
	}
	
	private CreditCardP2PPlus(Context context){
		this.context = context;
		fetchCreditCardP2PPlus(null);
	}
	
	/**
	 * Only one callback is kept: if a second request starts before the first finishes, the result
	 * goes to the newer callback. If no profile is returned, no settings request is made and the
	 * callback is never called.
	 */
	public void fetchCreditCardP2PPlus(GetEditSettingsPlusCallback callback){
		this.callback = callback;
		ProfileP2PPlus.getInstance(context).fetchProfileP2PPlus(new GetProfilePlusCallback() {
			
			@Override
			public void getProfilePlus(ProfileP2PPlusOutput output) {
				if(output!=null){
					String cardState = "B";
					String idRoll = output.getIdBorsellino();
					CreditCardServiceProvider.getInstance(context).getEditSettingCardService().getEditSettingCardPlus(cardState, idRoll,  CreditCardP2PPlus.this);
				}
			}
		});
		
		
	}
	
	public void getEditSettingsRefresh(GetEditSettingsPlusCallback callback){
		this.callback = callback;
		fetchCreditCardP2PPlus(callback);
	}
	
	public void getEditSettingsFirst(GetEditSettingsPlusCallback callback){
		this.callback = callback;
		if(profileCard!=null){
			this.callback.getEditSettings(profileCard);
		}else{
			fetchCreditCardP2PPlus(callback);
		}
	}
	
	
	@Override
	public void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput output) {
		
		DialogUtils.hide();
		profileCard = output;
		// The callback is cleared after one delivery, so a later fetch started without a callback
		// only updates the cache.
		if(callback!=null && profileCard!= null){
			callback.getEditSettings(profileCard);
			callback = null;
		}
	}

	@Override
	public void onEditSettingCardPlusFailed(ErrorBean serviceError) {
		// A failure keeps the cached profile and the waiting callback; only an alert with the
		// service error is shown.
		DialogUtils.hide();
		String title = context.getResources().getString(R.string.credit_card_title);
		AlertUtils.showAlert(context, title, serviceError);
	}
}
