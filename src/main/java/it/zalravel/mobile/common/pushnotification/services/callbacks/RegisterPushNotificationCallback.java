/*
 * Reports the push registration outcome: success with no data, or an error bean.
 */
package it.zalravel.mobile.common.pushnotification.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

public interface RegisterPushNotificationCallback {

	void onRegisterPushNotificationSuccess();

	void onRegisterPushNotificationError(ErrorBean errorBean);

}
