package it.zalravel.mobile.common.security.services;

import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanComplete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanDelete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanStart;
import it.zalravel.mobile.common.security.services.input.DHInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/***
 * DiffieHellmanService
 */
public interface DiffieHellmanService extends ServiceInterceptorCapable {

	/**
	 * Start method
	 *
	 * @param dhCallback
	 */
    void dhStart(DiffieHellmanStart dhCallback);

	/**
	 * Complete method
	 *
	 * @param dhInput
	 * @param dhCallback
	 */
	void dhComplete(DHInput dhInput, DiffieHellmanComplete dhCallback);

	/**
	 * Delete method
	 *
	 * @param dhCallback
	 */
	void dhDelete(DiffieHellmanDelete dhCallback);
}
