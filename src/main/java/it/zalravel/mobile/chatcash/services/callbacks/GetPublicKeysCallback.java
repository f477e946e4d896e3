package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.GetPublicKeysOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il caricamento delle chiavi pubbliche.
 */
public interface GetPublicKeysCallback {

    /**
     * Comunica il successo del caricamento della lista di chiavi pubbliche.
     * @param output Parametro con la risposta al recupero dati.
     * @param id ID della richiesta.
     */
    void onGetPublicKeysSuccess(GetPublicKeysOutput output, String id);

    /**
     * Comunica l'errore nel caricamento della lista di chiavi pubbliche.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     * @param id ID della richiesta.
     */
    void onGetPublicKeysError(ErrorBean errorBean, String id);
}
