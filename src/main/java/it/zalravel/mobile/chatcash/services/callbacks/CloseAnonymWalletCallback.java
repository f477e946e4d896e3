package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per la chiusura del wallet anonimo.
 */
public interface CloseAnonymWalletCallback {

    /**
     * Comunica il successo della chiusura del wallet anonimo.
     */
    void onCloseAnonymWalletSuccess();

    /**
     * Comunica l'errore della chiusura del wallet anonimo.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onCloseAnonymWalletError(ErrorBean errorBean);
}
