package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il mute di un utente.
 */
public interface MuteUserCallback {

    /**
     * Comunica il successo della mute di un utente.
     */
    void onMuteUserSuccess();

    /**
     * Comunica l'errore nella mute di un utente.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onMuteUserError(ErrorBean errorBean);
}
