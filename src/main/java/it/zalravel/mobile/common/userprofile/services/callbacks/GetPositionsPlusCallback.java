/*
 * Receiver for getPositionsPlus: a GetPositionsPlusOutput on success, or an ErrorBean when the
 * lookup fails.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;

public interface GetPositionsPlusCallback {

	public void onGetPositionsPlusSuccess(
			GetPositionsPlusOutput output
	);

	public void onGetPositionsPlusFailed(
			ErrorBean error
	);

}
