package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.SaveChatGroupOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per la modifica dell'immagine di un gruppo.
 */
public interface ModifyImageGroupCallback {

    /**
     * Comunica il successo dell'invio della modifica immagine del gruppo.
     * @param saveChatGroupOutput Risposta del messaggio gruppo.
     */
    void onModifyImageGroupSuccess(SaveChatGroupOutput saveChatGroupOutput);

    /**
     * Comunica l'errore dell'invio della modifica immagine del gruppo.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onModifyImageGroupFailed(ErrorBean errorBean);
}
