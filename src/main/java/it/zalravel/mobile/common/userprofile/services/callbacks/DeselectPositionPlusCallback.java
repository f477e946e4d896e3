/*
 * Outcome of deselectPositionPlus: success carries no data, failure carries an ErrorBean.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

public interface DeselectPositionPlusCallback {
	public void onDeselectPositionPlusSuccess();
	public void onDeselectPositionPlusFailed(ErrorBean error);
}
