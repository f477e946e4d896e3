package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.TransactionsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il recupero della lista movimenti.
 */
public interface MovementListCallback {

    /**
     * Comunica il successo della lista movimenti.
     * @param transactionsOutput Parametro con la risposta al recupero dati.
     */
    void onMovementListSuccess(TransactionsOutput transactionsOutput);

    /**
     * Comunica l'errore nella lista movimenti.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onMovementListFailed(ErrorBean errorBean);

}
