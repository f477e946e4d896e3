package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.chatcash.services.output.TransactionPlusExportOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Interfaccia di callback per l'export delle transazioni.
 */
public interface TransactionPlusExportCallback {

    /**
     * Comunica il successo dell'export della transazione.
     * @param transactionPlusExportOutput Parametro con la risposta all'export.
     */
    void onTransactionPlusExportSuccess(TransactionPlusExportOutput transactionPlusExportOutput);

    /**
     * Comunica l'errore nell'export della transazione.
     * @param errorBean Parametro con errore in formato {@link ErrorBean}.
     */
    void onTransactionPlusExportFailed(ErrorBean errorBean);
}
