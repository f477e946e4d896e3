/*
 * A single shared provider whose only getter passes the most recently stored context to
 * IbanRegistrationServiceImpl.getInstance.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.iban.services.IbanRegistrationService;
import it.zalravel.mobile.common.iban.services.impl.IbanRegistrationServiceImpl;

public class IbanServiceProvider {
	
	private static IbanServiceProvider instance;
	
	private Context context;
	
	private IbanServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Builds the provider on the first call only; every call, including the first, stores the
	 * given context for later lookups.
	 */
	public static IbanServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new IbanServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	public IbanRegistrationService getIbanRegistrationService(){
		return IbanRegistrationServiceImpl.getInstance(context);
	}
}
