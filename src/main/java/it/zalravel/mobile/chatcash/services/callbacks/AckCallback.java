package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'invio dell'ack.
 */
public interface AckCallback {
    /**
     * Comunica il successo dell'invio dell'ack.
     * @param ackOutput Parametro con risposta.
     */
    void onAckSuccess(AckOutput ackOutput);

    /**
     * Comunica l'errore nell'invio dell'ack.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onAckError(ErrorBean errorBean);
}
