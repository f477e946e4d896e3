package it.zalravel.mobile.common.extra.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback for static map service.
 */
public interface StaticMapCallback  {
	
	/**
	 * Method used in case of success 
	 * @param image
	 */
	public void onStaticMapSuccess(byte[] image,String requestId);
	
	/**
	 * Method used in case of failure
	 * @param error
	 */
	public void onStaticMapFailed(ErrorBean error,String requestId);
	
}
