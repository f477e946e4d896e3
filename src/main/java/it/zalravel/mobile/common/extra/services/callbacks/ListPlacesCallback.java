package it.zalravel.mobile.common.extra.services.callbacks;

import it.zalravel.mobile.common.extra.services.output.ListPlacesOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback for list places service.
 */
public interface ListPlacesCallback  {
	
	/**
	 * List places success action
	 * 
	 * @param output
	 */
	public void onListPlacesSuccess(ListPlacesOutput output);
	
	/**
	 * List places failed action
	 * 
	 * @param error
	 */
	public void onListPlacesFailed(ErrorBean error);
	
}
