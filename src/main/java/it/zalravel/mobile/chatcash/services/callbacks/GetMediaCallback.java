package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.GetMediaOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il download di un media.
 */
public interface GetMediaCallback {

    /**
     * Comunica il successo del download di un media.
     * @param output Parametro con la risposta al recupero dati.
     * @param id ID della richiesta.
     */
    void onGetMediaSuccess(GetMediaOutput output, String id);

    /**
     * Comunica l'errore nel download di un media.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     * @param id ID della richiesta.
     */
    void onGetMediaError(ErrorBean errorBean, String id);

}
