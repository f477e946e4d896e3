package it.zalravel.mobile.common.security.services;

import it.zalravel.mobile.common.security.services.callbacks.LoginCallback;
import it.zalravel.mobile.common.security.services.callbacks.LoginYouWebCallback;
import it.zalravel.mobile.common.security.services.callbacks.PingCallback;
import it.zalravel.mobile.common.security.services.input.LoginInput;
import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/***
 * LoginService
 */
public interface LoginService extends ServiceInterceptorCapable {

    /**
	 * Ping method
	 *
	 * @param pingCallback
	 */
	void ping(PingCallback pingCallback);

	/**
	 * Login you web method
	 *
	 * @param input
	 * @param loginYouWebCallback
	 */
	void loginYouWeb(LoginYouWebEnrollInput input, LoginYouWebCallback loginYouWebCallback);

	/**
	 * Login method
	 *
	 * @param input
	 * @param password
	 * @param loginCallback
	 */
	void login(LoginInput input, String password, LoginCallback loginCallback);

}
