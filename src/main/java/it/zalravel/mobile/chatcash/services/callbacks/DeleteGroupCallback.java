package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per la cancellazione di un gruppo.
 */
public interface DeleteGroupCallback {

    /**
     * Comunica il successo della cancellazione del gruppo.
     */
    void onDeleteGroupSuccess();

    /**
     * Comunica l'errore della cancellazione del gruppo.
     */
    void onDeleteGroupFailed(ErrorBean errorBean);
}
