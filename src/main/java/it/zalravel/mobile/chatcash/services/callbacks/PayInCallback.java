package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback for the PayIn request; success carries no data, so failure details arrive only through
 * ErrorBean.
 */
public interface PayInCallback {

    /**
     * Metodo chiamato quando il PayIn va a buon fine.
     */
    void onPayInSuccess();

    /**
     * Metodo chiamato quando il PayIn fallisce.
     *
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onPayInFailed(ErrorBean errorBean);
}
