package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.GetBlackListOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il recupero della black list.
 */
public interface GetBlackListCallback {

    /**
     * Comunica il successo dell'ottenimento della black list.
     * @param output Parametro con la risposta al recupero dati.
     */
    void onGetBlackListSuccess(GetBlackListOutput output);

    /**
     * Comunica l'errore nell'ottenimento della black list.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onGetBlackListFailed(ErrorBean errorBean);
}
