package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.SendMessageOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'invio di un messaggio.
 *
 */
public interface SendMessageCallback {

    /**
     * Comunica il successo dell'invio del messaggio.
     * @param output Parametro con la risposta all'invio.
     * @param id ID della richiesta
     */
    void onSendMessageSuccess(SendMessageOutput output, String id);

    /**
     * Comunica l'errore dell'invio del messaggio.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     * @param id ID della richiesta
     */
    void onSendMessageError(ErrorBean errorBean, String id);
}
