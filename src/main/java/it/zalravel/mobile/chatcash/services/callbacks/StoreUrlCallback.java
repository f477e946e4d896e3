package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il recupero dell'url di upload.
 */
public interface StoreUrlCallback {

    /**
     * Comunica il successo.
     * @param uploadUrl url per poi fare l'upload.
     */
    void onStoreUrlSuccess(String uploadUrl);

    /**
     * Comunica il fallimento.
     * @param errorBean errore in formato {@link ErrorBean}.
     */
    void onStoreUrlFailed(ErrorBean errorBean);

}
