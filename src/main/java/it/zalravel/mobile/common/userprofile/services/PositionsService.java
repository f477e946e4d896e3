/*
 * Asynchronous enrolment-time position lookup and selection; results flow only through the
 * callbacks.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionCallback;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsEnrollInput;
import it.zalravel.mobile.common.userprofile.services.input.SelectPositionInput;

public interface PositionsService extends ServiceInterceptorCapable {

	/**
	 * Success delivers a GetPositionsEnrollOutput to the callback.
	 */
	public abstract void getPositions(	
			GetPositionsEnrollInput inputGetPositions,
			GetPositionsCallback callback
		);

	/**
	 * Takes the same SelectPositionInput as the Plus selection but reports through
	 * SelectPositionCallback, whose success carries no data.
	 */
	public abstract void selectPositions(	
			SelectPositionInput inputSelectPositions,
			SelectPositionCallback callback
		);

}
