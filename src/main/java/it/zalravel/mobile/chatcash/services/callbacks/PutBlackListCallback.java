package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'inserimento o la rimozione dalla blacklist.
 */
public interface PutBlackListCallback {

    /**
     * Comunica il successo della creazione o cancellazione dalla blacklist.
     */
    void onPutBlackListSuccess();

    /**
     * Comunica l'errore nella creazione o cancellazione dalla blacklist.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onPutBlackListFailed(ErrorBean errorBean);
}
