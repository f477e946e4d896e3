/*
 * Declares a single export operation taking a TransactionPlusExportInput and a
 * TransactionPlusExportCallback; it returns void and extends ServiceInterceptorCapable.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.TransactionPlusExportCallback;
import it.zalravel.mobile.chatcash.services.input.TransactionPlusExportInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface TransactionPlusExportService extends ServiceInterceptorCapable {
	public void exportTransactionsPlus(TransactionPlusExportInput transactionPlusExportInput, TransactionPlusExportCallback expCallback);
}
