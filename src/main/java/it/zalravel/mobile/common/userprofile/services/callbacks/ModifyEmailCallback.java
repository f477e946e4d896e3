package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback utilizzata per la restituzione degli errori a seguito dell'operazione di modifica
 * mail
 */
public interface ModifyEmailCallback {
	/**
	 * Success carries no data back.
	 */
	public abstract void onModifyEmailSuccess();
	public abstract void onModifyEmailError(ErrorBean error);
}
