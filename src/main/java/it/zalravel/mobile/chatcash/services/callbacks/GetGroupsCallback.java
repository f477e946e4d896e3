package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.GetGroupsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il caricamento della lista dei gruppi.
 */
public interface GetGroupsCallback {

    /**
     * Comunica il successo del caricamento della lista.
     * @param groupList Parametro con la risposta al recupero dati.
     */
    void onGetGroupsSuccess(GetGroupsOutput groupList);

    /**
     * Comunica l'errore nel caricamento della lista.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     * @param id ID della richiesta.
     */
    void onGetGroupsFailed(ErrorBean errorBean, long id);
}
