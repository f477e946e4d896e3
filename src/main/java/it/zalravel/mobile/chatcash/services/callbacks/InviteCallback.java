package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.SendMessageOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'invio di un invito.
 */
public interface InviteCallback {

    /**
     * Comunica il successo dell'invito.
     * @param output Parametro con la risposta all'invito.
     */
    void onInviteSuccess(SendMessageOutput output);

    /**
     * Comunica l'errore dell'invito.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onInviteError(ErrorBean errorBean);
}
