/*
 * Outcome of selectPositionPlus: success without data, or failure with an ErrorBean.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

public interface SelectPositionPlusCallback {
	public void onSelectPositionPlusSuccess();
	public void onSelectPositionPlusFailed(ErrorBean error);
}
