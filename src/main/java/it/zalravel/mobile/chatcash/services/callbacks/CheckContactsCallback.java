package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.CheckContactsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per il controllo dei contatti.
 */
public interface CheckContactsCallback {

    /**
     * Comunica il successo nel controllare i contatti.
     * @param checkContactsOutput Parametro con la risposta al controllo.
     */
    void onCheckContactsSuccess(CheckContactsOutput checkContactsOutput);

    /**
     * Comunica l'errore nel controllare i contatti
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onCheckContactsError(ErrorBean errorBean);
}
