package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il caricamento dei messaggi di una chat.
 */
public interface GetMessagesWithDynamicCallback {

    /**
     * Comunica il successo del caricamento della chat con un utente.
     * @param messages Parametro con la risposta al recupero dati.
     * @param id ID della richiesta.
     */
    void onGetMessagesWithDynamicSuccess(GetMessagesOutput messages, String id);

    /**
     * Comunica l'errore nel caricamento della chat con un utente.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     * @param id Id della richiesta.
     */
    void onGetMessagesWithDynamicError(ErrorBean errorBean, String id);
}
