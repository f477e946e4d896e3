/*
 * Shared provider with one getter. It passes the most recently stored context to
 * PushNotificationServiceImpl.getInstance and returns what comes back.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.pushnotification.services.PushNotificationService;
import it.zalravel.mobile.common.pushnotification.services.impl.PushNotificationServiceImpl;

public class PushServiceProvider {
	
	private static PushServiceProvider instance;
	
	private Context context;
	
	private PushServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Only the first call constructs the provider, but every call replaces the context that the
	 * getter forwards.
	 */
	public static PushServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new PushServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	public PushNotificationService getPushNotificationService(){
		return PushNotificationServiceImpl.getInstance(context);
	}

}
