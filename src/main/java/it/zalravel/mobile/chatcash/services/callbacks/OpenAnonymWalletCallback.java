package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.OpenAnonymWalletOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'apertura del wallet anonimo.
 */
public interface OpenAnonymWalletCallback {

    /**
     * Comunica il successo dell'apertura del wallet anonimo.
     * @param openAnonymWalletOutput Risposta in formato {@link OpenAnonymWalletOutput}.
     */
    void onOpenAnonymWalletSuccess(OpenAnonymWalletOutput openAnonymWalletOutput);

    /**
     * Comunica l'errore dell'apertura del wallet anonimo.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onOpenAnonymWalletError(ErrorBean errorBean);
}
