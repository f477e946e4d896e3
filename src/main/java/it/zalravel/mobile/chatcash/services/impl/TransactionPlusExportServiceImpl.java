/*
 * Asks the server to export the extended transaction list. The TransactionPlusExportInput is
 * wrapped in a GlobalInput, passed through CommonUtils.setSecuritySmash, and POSTed to
 * transactionsPlusExport. The reply is read as a TransactionPlusExportOutput and given to
 * onTransactionPlusExportSuccess. Server errors and cancellation go to
 * onTransactionPlusExportFailed. One instance and one static interceptor serve every call.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.TransactionPlusExportService;
import it.zalravel.mobile.chatcash.services.callbacks.TransactionPlusExportCallback;
import it.zalravel.mobile.chatcash.services.input.TransactionPlusExportInput;
import it.zalravel.mobile.chatcash.services.output.TransactionPlusExportOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class TransactionPlusExportServiceImpl extends AbstractServiceImpl implements TransactionPlusExportService {


    private static final String interceptorKey = TransactionPlusExportService.class.getName() + "_interceptor";

    /**
     * Used only to build the export URL below, giving root path + "/p2p/transactionsPlusExport".
     */
    private static final String basePath = getRootPath() + "/p2p";

    public static final String TRANSACTION_PLUS_EXPORT_URL = basePath + "/transactionsPlusExport";

    private static TransactionPlusExportServiceImpl instance = null;

    /**
     * Static; the constructor looks it up by key only while it is null.
     */
    private static ServiceInterceptor interceptor = null;

    private TransactionPlusExportServiceImpl() {
        if (interceptor == null)
            interceptor = getServiceInterceptor(interceptorKey);
    }

    public static TransactionPlusExportServiceImpl getInstance(Context applicationContext) {

        if (instance == null) {
            instance = new TransactionPlusExportServiceImpl();
        }
        // Overwritten on each call, so exports run with the context passed in most recently.
        instance.setContext(applicationContext);
        return instance;
    }

    @Override
    public void exportTransactionsPlus(final TransactionPlusExportInput input, final TransactionPlusExportCallback callback) {

        // The wrapper must be filled before the task is created, since the task takes it as the
        // request body.
        GlobalInput<TransactionPlusExportInput> inputGlobal = new GlobalInput<>();
        inputGlobal.setData(input);
        CommonUtils.setSecuritySmash(context, inputGlobal);

        ServiceResponseHandler<TransactionPlusExportOutput> payoutServiceResponseHandler = new ServiceResponseHandler<TransactionPlusExportOutput>() {

            @Override
            public void onPostExecute(TransactionPlusExportOutput output) {
                handleTransactionPlusExportSuccess(output);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onTransactionPlusExportFailed(error);
            }

            @Override
            public void onCancelled() {
                // Cancellation is mapped to an ErrorBean with message "Cancelled", so the caller
                // has one failure path.
                ErrorBean eb = new ErrorBean();
                eb.setErrorMessage("Cancelled");
                callback.onTransactionPlusExportFailed(eb);
            }

            public void handleTransactionPlusExportSuccess(TransactionPlusExportOutput output) {
                callback.onTransactionPlusExportSuccess(output);
            }

        };
        ServiceTask task = new ServiceTask(context, HttpMethod.POST,
                TRANSACTION_PLUS_EXPORT_URL, getHeaderParameters(), inputGlobal, TransactionPlusExportOutput.class,
                payoutServiceResponseHandler, 2, interceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Writes the static field, replacing the interceptor for later export tasks.
        this.interceptor = interceptor;
    }

}
