package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il recupero della lista delle chat.
 */
public interface GetDynamicChatsCallback {

    /**
     * Comunica il successo dell'ottenere la lista delle chat.
     * @param output Parametro con la risposta al recupero dati.
     */
    void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput output);

    /**
     * Comunica l'errore nell'ottenere la lista delle chat.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onGetDynamicChatsFailed(ErrorBean errorBean);
}
