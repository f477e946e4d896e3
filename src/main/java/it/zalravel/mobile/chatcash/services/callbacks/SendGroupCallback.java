package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.SaveChatGroupOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per la creazione di un gruppo.
 */
public interface SendGroupCallback {

    /**
     * Comunica il successo dell'invio creazione gruppo.
     * @param saveChatGroupOutput Risposta del messaggio creazione gruppo.
     */
    void onSendGroupSuccess(SaveChatGroupOutput saveChatGroupOutput);

    /**
     * Comunica l'errore dell'invio del messaggio creazione gruppo.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onSendGroupFailed(ErrorBean errorBean);
}
