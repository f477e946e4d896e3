package it.zalravel.mobile.common.creditcard.services;

import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardCallback;
import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Carta di credito Scheda carta - messa a disposizione dei servizi per la
 * gestione della carta di credito.
 *
 */
public interface EditSettingCardService extends ServiceInterceptorCapable {

    /**
     * Recupera i dati della carta di credito.
     *
     * @param callback
     *            da richiamare col risultato del servizio.
     */
    void getEditSettingCard(EditSettingCardCallback callback);

    /**
     * Recupera i dati della carta di credito associata al contratto indicato.
     *
     * @param relationshipType
     *            tipo di contratto a cui è associata la carta di credito che deve essere visualizzata.
     * @param relationshipNumber
     *            numero di contratto a cui è associata la carta di credito che deve essere visualizzata.
     * @param callback
     *            da richiamare col risultato del servizio.
     */
    void getEditSettingCard(String relationshipType, String relationshipNumber,
                            EditSettingCardCallback callback);

    /**
     * Recupera i dati della carta di credito in base al contratto inserito
     * specificato nei parametri di input del servizio.
     *
     * @param relationshipType
     *            la tipologia della relazione da controllare.
     * @param relationshipNumber
     *            il numero di relazione da controllare.
     * @param callback
     *            da richiamare col risultato del servizio.
     */
    void getEditSettingCardPlus(String relationshipType, String relationshipNumber, EditSettingCardPlusCallback callback);

}
