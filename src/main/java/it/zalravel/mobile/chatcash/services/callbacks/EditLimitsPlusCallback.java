package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per la modifica dei limiti.
 */
public interface EditLimitsPlusCallback {

    /**
     * Comunica il successo della modifica dei limiti.
     */
    void onEditLimitsPlusSuccess();

    /**
     * Comunica l'errore della modifica dei limiti.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onEditLimitsPlusError(ErrorBean errorBean);
}
