package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.VPOSChargeInitOutput;

/**
 * Callback utilizzata per la restituzione degli eventi del servizio
 * di creazione del codice di ricarica tramite VPOS
 */
public interface VPOSChargeInitCallback {

	/**
	 * The output from this step supplies what finalizeVPOSCharge later needs in its input.
	 */
	public void onVPOSChargeInitSuccess(VPOSChargeInitOutput output);

	public void onVPOSChargeInitFailed(
			ErrorBean errorBean
		);
}
