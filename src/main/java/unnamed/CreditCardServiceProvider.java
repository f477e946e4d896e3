/*
 * Hands out service objects through one shared provider. getInstance(Context) creates it once and
 * records the caller's context on every call. Each getter passes that stored context to the
 * matching implementation's getInstance and returns the result.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.creditcard.services.ActivateCreditCardService;
import it.zalravel.mobile.common.creditcard.services.CreditCardNotifyService;
import it.zalravel.mobile.common.creditcard.services.EditSettingCardService;
import it.zalravel.mobile.common.creditcard.services.EnableCardServicesService;
import it.zalravel.mobile.common.creditcard.services.RequestCreditCardService;
import it.zalravel.mobile.common.creditcard.services.impl.ActivateCreditCardServiceImpl;
import it.zalravel.mobile.common.creditcard.services.impl.CreditCardNotifyServiceImpl;
import it.zalravel.mobile.common.creditcard.services.impl.EditSettingCardServiceImpl;
import it.zalravel.mobile.common.creditcard.services.impl.EnableCardServicesServiceImpl;
import it.zalravel.mobile.common.creditcard.services.impl.RequestCreditCardServiceImpl;
import it.zalravel.mobile.common.creditcard.services.impl.SostitutionCreditCardServiceImpl;

public class CreditCardServiceProvider {
	
	/**
	 * Null until the first getInstance call; after that, the same object is returned every time.
	 */
	private static CreditCardServiceProvider instance;
	
	/**
	 * Overwritten by every getInstance call and read by all the getters.
	 */
	private Context context;
	
	private CreditCardServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Reassigns the context even when the provider already exists, so later service lookups use
	 * the latest caller's context.
	 */
	public static CreditCardServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new CreditCardServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	public ActivateCreditCardService getActivateCreditCardService(){
		return ActivateCreditCardServiceImpl.getInstance(context);
	}
	
	public EditSettingCardService getEditSettingCardService(){
		return EditSettingCardServiceImpl.getInstance(context);
	}
	
	public CreditCardNotifyService getCreditCardNotifyService(){
		return CreditCardNotifyServiceImpl.getInstance(context);
	}
	
	public EnableCardServicesService getEnableCardServicesService(){
		return EnableCardServicesServiceImpl.getInstance(context);
	}
	
	public RequestCreditCardService getRequestCreditCardService(){
		return RequestCreditCardServiceImpl.getInstance(context);
	}
	
	/**
	 * Returns the concrete implementation type instead of an interface, unlike the other getters
	 * here.
	 */
	public SostitutionCreditCardServiceImpl getSostitutionCreditCardService(){
	    return SostitutionCreditCardServiceImpl.getInstance(context);
    }
}
