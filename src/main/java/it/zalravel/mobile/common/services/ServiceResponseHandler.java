package it.zalravel.mobile.common.services;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback for service results; the task calls it on the main thread.
 */
public interface ServiceResponseHandler<T> {

	/**
	 * 
	 * Get data on user's post execute
	 * 
	 * @param data
	 */
	public void onPostExecute(T data);

	/**
	 * 
	 * Error encountered
	 * 
	 * @param error
	 */
	public void onPostExecute(ErrorBean error);

	/**
	 * Task cancelled
	 */
	public void onCancelled();
}
