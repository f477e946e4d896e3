package it.zalravel.mobile.common.creditcard.services;

import it.zalravel.mobile.common.creditcard.services.callbacks.CardServicesCallback;
import it.zalravel.mobile.common.creditcard.services.input.GeoSafeInput;
import it.zalravel.mobile.common.creditcard.services.input.WebSafeInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Carta di credito gestione servizi di sicurezza.
 *
 */
public interface EnableCardServicesService extends ServiceInterceptorCapable {

    /**
     * Invoca il servizio che sblocca la carta di credito.
     *
     * @param callback
     *            callback da richiamare col risultato del servizio.
     */
    void unlockCard(CardServicesCallback callback);

    /**
     * Invoca il servizio che blocca la carta di credito.
     *
     * @param callback
     *            callback da richiamare col risultato del servizio.
     */
    void lockCard(CardServicesCallback callback);

    /**
     * Invia la richiesta di attivazione del servizio WebSafe al server P2P.
     *
     * @param input
     *            WebSafeInput.
     * @param callback
     *            callback da richiamare col risultato del servizio.
     */
    void enableWeb(WebSafeInput input, CardServicesCallback callback);

    /**
     * Invia la richiesta di disattivazione del servizio WebSafe al server P2P.
     *
     * @param input
     *            WebSafeInput.
     * @param callback
     *            callback da richiamare col risultato del servizio.
     */
    void disableWeb(WebSafeInput input, CardServicesCallback callback);

    /**
     * Invia la richiesta di attivazione del servizio GeoSafe al server P2P.
     *
     * @param input
     *            GeoSafeInput.
     * @param callback
     *            callback da richiamare col risultato del servizio.
     */
    void enableGeo(GeoSafeInput input, CardServicesCallback callback);

    /**
     * Invia la richiesta di disattivazione del servizio GeoSafe al server P2P.
     *
     * @param input
     *            GeoSafeInput.
     * @param callback
     *            callback da richiamare col risultato del servizio.
     */
    void disableGeo(GeoSafeInput input, CardServicesCallback callback);

}
