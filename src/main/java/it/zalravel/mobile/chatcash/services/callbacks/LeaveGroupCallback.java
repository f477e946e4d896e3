package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'uscita da un gruppo.
 */
public interface LeaveGroupCallback {

    /**
     * Comunica il successo dell'uscita dal gruppo.
     */
    void onLeaveGroupSuccess();

    /**
     * Comunica l'errore dell'uscita dal gruppo.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onLeaveGroupFailed(ErrorBean errorBean);
}
