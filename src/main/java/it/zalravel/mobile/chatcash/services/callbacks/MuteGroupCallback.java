package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.SaveChatGroupOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il mute di un gruppo.
 */
public interface MuteGroupCallback {

    /**
     * Comunica il successo dell'invio del mute gruppo.
     * @param saveChatGroupOutput Risposta del messaggio di mute del gruppo.
     */
    void onMuteGroupSuccess(SaveChatGroupOutput saveChatGroupOutput);

    /**
     * Comunica l'errore dell'invio del mute del gruppo.
     * @param errorBean Parametro in formato {@link ErrorBean}.
     */
    void onMuteGroupFailed(ErrorBean errorBean);

}
