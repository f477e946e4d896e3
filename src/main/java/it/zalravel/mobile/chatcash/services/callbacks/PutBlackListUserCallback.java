package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.GetBlackListOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'inserimento o la rimozione di un utente dalla blacklist.
 */
public interface PutBlackListUserCallback {

    /**
     * Comunica il successo della creazione o cancellazione dalla blacklist.
     * @param blackListOutput Parametro con la blacklist risultante.
     */
    void onPutBlackListUserSuccess(GetBlackListOutput blackListOutput);

    /**
     * Comunica l'errore nella creazione o cancellazione dalla blacklist.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onPutBlackListUserFailed(ErrorBean errorBean);
}
