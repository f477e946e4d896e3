/*
 * Outcome of selectPositions: success without data, or failure with an ErrorBean.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

public interface SelectPositionCallback {

	public void onSelectPositionsSuccess();

	public void onSelectPositionsFailed(
			ErrorBean error
	);

}
