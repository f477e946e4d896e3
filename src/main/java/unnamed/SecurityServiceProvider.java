/*
 * Hands out seven service objects from one shared provider. getInstance(Context) creates the
 * provider on first use and stores the caller's context on every call. Each getter passes that
 * stored context to the matching implementation's getInstance and returns the result typed as its
 * interface.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.security.services.DiffieHellmanService;
import it.zalravel.mobile.common.security.services.EditSettingSecurityService;
import it.zalravel.mobile.common.security.services.LoginService;
import it.zalravel.mobile.common.security.services.MenuFunctionSecurityService;
import it.zalravel.mobile.common.security.services.OTPService;
import it.zalravel.mobile.common.security.services.PassCodeService;
import it.zalravel.mobile.common.security.services.RegisterDeviceService;
import it.zalravel.mobile.common.security.services.impl.DiffieHellmanServiceImpl;
import it.zalravel.mobile.common.security.services.impl.EditSettingSecurityServiceImpl;
import it.zalravel.mobile.common.security.services.impl.LoginServiceImpl;
import it.zalravel.mobile.common.security.services.impl.MenuFunctionSecurityServiceImpl;
import it.zalravel.mobile.common.security.services.impl.OTPServiceImpl;
import it.zalravel.mobile.common.security.services.impl.PassCodeServiceImpl;
import it.zalravel.mobile.common.security.services.impl.RegisterDeviceServiceImpl;

public class SecurityServiceProvider {
	
	/**
	 * Stays null until the first getInstance call, then is reused by all later calls.
	 */
	private static SecurityServiceProvider instance;
	
	/**
	 * Overwritten by each getInstance call and read by every getter below.
	 */
	private Context context;
	
	private SecurityServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Reassigns the context even when the provider already exists, so later lookups use the latest
	 * caller's context.
	 */
	public static SecurityServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new SecurityServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	/**
	 * Like the other getters, this builds nothing itself and relies on the context stored by the
	 * last getInstance call.
	 */
	public DiffieHellmanService getDiffieHellmanService(){
		return DiffieHellmanServiceImpl.getInstance(context);
	}
	
	public EditSettingSecurityService getEditSettingSecurityService(){
		return EditSettingSecurityServiceImpl.getInstance(context);
	}
	
	public PassCodeService getPassCodeService(){
		return PassCodeServiceImpl.getInstance(context);
	}
	
	public RegisterDeviceService getRegisterDeviceService(){
		return RegisterDeviceServiceImpl.getInstance(context);
	}
	
	public OTPService getOtpService(){
		return OTPServiceImpl.getInstance(context);
	}

	public MenuFunctionSecurityService getMenuFunctionSecurityService(){
		return MenuFunctionSecurityServiceImpl.getInstance(context);
	}
	
	public LoginService getLoginService() {
		return LoginServiceImpl.getInstance(context);
	}
	
}
