package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.SendMessageGroupOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'invio di un messaggio a un gruppo.
 *
 */
public interface SendMessageGroupCallback {

    /**
     * Comunica il successo dell'invio del messaggio del gruppo.
     * @param output Parametro con la risposta.
     * @param id ID della richiesta.
     */
    void onSendMessageGroupSuccess(SendMessageGroupOutput output, String id);

    /**
     * Comunica l'errore nell'invio del messaggio del gruppo.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     * @param id ID della richiesta.
     */
    void onSendMessageGroupError(ErrorBean errorBean, String id);
}
