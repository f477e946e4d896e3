package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'invio di denaro.
 *
 */

public interface SendMoneyCallback {

    /**
     * Comunica il successo dell'invio soldi.
     *@param id ID della richiesta.
     */
    void onSendMoneySuccess(String id);


    /**
     * Comunica l'errore dell'invio soldi.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     * @param id ID della richiesta.
     */
    void onSendMoneyError(ErrorBean errorBean, String id);
}
