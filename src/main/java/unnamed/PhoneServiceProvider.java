/*
 * One shared provider with a single getter, which forwards the latest stored context to
 * RechargePhoneServiceImpl.getInstance.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.phone.services.RechargePhoneService;
import it.zalravel.mobile.common.phone.services.impl.RechargePhoneServiceImpl;

public class PhoneServiceProvider {
	
	private static PhoneServiceProvider instance;
	
	private Context context;
	
	private PhoneServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * The first call creates the provider; each call then overwrites its context, so the next
	 * lookup uses this caller's context.
	 */
	public static PhoneServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new PhoneServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	public RechargePhoneService getRechargePhoneService(){
		return RechargePhoneServiceImpl.getInstance(context);
	}
}
