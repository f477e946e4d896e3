package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback utilizzata per la restituzione degli eventi del servizio
 * per la finalizzazione della ricarica tramite VPOS
 */
public interface VPOSChargeFinalizeCallback {

	/**
	 * Success carries no data; the charge is then complete.
	 */
	public void onVPOSChargeFinalizeSuccess();

	public void onVPOSChargeFinalizeFailed(
			ErrorBean error
		);

}
