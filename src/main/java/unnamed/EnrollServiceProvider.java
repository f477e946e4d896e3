/*
 * A shared provider with a single getter. getInstance(Context) creates it on first use and stores
 * the latest context, which getEnrollService passes to EnrollServiceImpl.getInstance.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.enroll.services.EnrollService;
import it.zalravel.mobile.common.enroll.services.impl.EnrollServiceImpl;

public class EnrollServiceProvider {
	
	private static EnrollServiceProvider instance;
	
	private Context context;
	
	private EnrollServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Later calls keep the same object but swap in the new context.
	 */
	public static EnrollServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new EnrollServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	public EnrollService getEnrollService(){
		return EnrollServiceImpl.getInstance(context);
	}

}
