package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.security.services.output.DHOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * DiffieHellmanStart
 */
public interface DiffieHellmanStart {

    /**
     * Method is called when dh has passed
     *
     * @param dhOutput
     */
    void onDiffieHellmanStartSuccess(DHOutput dhOutput);

	/**
	 * Method is called when a DH has failed
	 * 
	 * @param errorBean
	 */
	void onDiffieHellmanStartError(ErrorBean errorBean);
}
