package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.SaveChatGroupOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per la modifica del nome di un gruppo.
 */
public interface ModifyNameGroupCallback {

    /**
     * Comunica il successo dell'invio della modifica nome del gruppo.
     * @param saveChatGroupOutput Risposta del messaggio gruppo.
     */
    void onModifyNameGroupSuccess(SaveChatGroupOutput saveChatGroupOutput);

    /**
     * Comunica l'errore dell'invio della modifica nome del gruppo.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onModifyNameGroupFailed(ErrorBean errorBean);

}
