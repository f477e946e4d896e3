package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * DiffieHellmanComplete
 */
public interface DiffieHellmanComplete {

    /**
     * On diffie hellman complete success
     */
    void onDiffieHellmanCompleteSuccess();

	/**
	 * On diffie hellman complete error
	 * 
	 * @param errorBean
	 */
	void onDiffieHellmanCompleteError(ErrorBean errorBean);
}
