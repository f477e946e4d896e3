package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback utilizzata per la restituzione degli eventi della operazione 
 * di validazione del codice fiscale
 */
public interface CheckTaxCodeCallback {
	/**
	 * Success carries no data; a valid code is shown only by this call.
	 */
	public abstract void onCheckTaxCodeSuccess();
	public abstract void onCheckTaxCodeError(ErrorBean error);
}
