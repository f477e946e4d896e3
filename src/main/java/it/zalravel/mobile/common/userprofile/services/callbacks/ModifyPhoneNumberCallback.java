package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback utilizzata per la restituzione degli errori a seguito dell'operazione di modifica
 * utenza telefonica.
 */
public interface ModifyPhoneNumberCallback {
	/**
	 * Success carries no data back.
	 */
	public abstract void onModifyPhoneNumberSuccess();
	public abstract void onModifyPhoneNumberError(ErrorBean error);
}
