package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * DiffieHellmanDelete
 */
public interface DiffieHellmanDelete {

    /**
     * On diffie hellman delete success
     */
    void onDiffieHellmanDeleteSuccess();

	/**
	 * On diffie hellman delete error
	 * 
	 * @param errorBean
	 */
	void onDiffieHellmanDeleteError(ErrorBean errorBean);
}
