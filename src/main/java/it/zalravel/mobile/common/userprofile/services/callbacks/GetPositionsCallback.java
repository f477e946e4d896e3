/*
 * Receiver for getPositions: the enrolment positions output on success, or an ErrorBean when the
 * lookup fails.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsEnrollOutput;

public interface GetPositionsCallback {

	public void onGetPositionsSuccess(
			GetPositionsEnrollOutput output
	);

	public void onGetPositionsFailed(
			ErrorBean error
	);

}
