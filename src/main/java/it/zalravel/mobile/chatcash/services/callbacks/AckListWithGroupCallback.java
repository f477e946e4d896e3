package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'invio di una lista di ack.
 */
public interface AckListWithGroupCallback {
    /**
     * Comunica il successo dell'invio degli ack.
     * @param ackOutput Parametro con risposta.
     */
    void onAckSuccess(String ackOutput);

    /**
     * Comunica l'errore nell'invio dell'ack.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onAckError(ErrorBean errorBean);
}
