/*
 * Fetches credit card profile data with GET requests to two endpoints, a standard one and a Plus
 * one, and delivers the parsed output or an error to the caller's callback. getInstance returns
 * one lazily created instance and rebinds its context each time. The overloads taking a
 * relationship type and number add them as query parameters, with the separator chosen by which
 * values are present. Standard requests share one handler factory that maps the task outcome onto
 * an EditSettingCardCallback, while the Plus request builds its own handler inline. All tasks
 * receive the static interceptor held by the class.
 */
package it.zalravel.mobile.common.creditcard.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.creditcard.services.EditSettingCardService;
import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardCallback;
import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfileOutput;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;

import org.springframework.http.HttpMethod;

/**
 * Carta di credito Scheda carta - implementazione messa a disposizione dei servizi per la gestione della carta di credito.
 *
 */
public class EditSettingCardServiceImpl extends AbstractServiceImpl implements EditSettingCardService {

    /** URL del servizio Scheda carta. */
    public static final String EDIT_SETTING_CARD_URL = getRootPath() + "/p2p/profileCreditCard";

    /** URL del servizio Scheda carta Plus. */
    public static final String EDIT_SETTING_CARD_PLUS_URL = getRootPath() + "/p2p/profileCreditCardPlus";

    /** EditSettingCardService instance. */
    private static EditSettingCardServiceImpl instance;

    /**
     * Interceptor che compete al servizio di scheda della carta di credito.
     */
    private static ServiceInterceptor serviceInterceptor;

    /**
     * Nome da assegnare all'interceptor.
     */
    private static final String INTERCEPTOR_NAME = EditSettingCardService.class.getName() + "_interceptor";

    /**
     * Costruttore.
     */
    private EditSettingCardServiceImpl() {
        // The name-based lookup is skipped when an interceptor already exists, so one injected
        // earlier survives construction.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(INTERCEPTOR_NAME);
        }
    }

    /**
     * Restituisce l'instance del servizio.
     *
     * @param context
     *            context
     * @return singleton di EditSettingCardService
     */
    public static EditSettingCardServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new EditSettingCardServiceImpl();
        }
        // Each call swaps in the given context, so requests always use the context from the latest
        // getInstance call.
        instance.setContext(context);
        return instance;
    }

    @Override
    public void getEditSettingCard(EditSettingCardCallback callback) {
        // No request body is given here; the task is built with only the response type,
        // CreditCardProfileOutput.
        ServiceTask<?, CreditCardProfileOutput> editSettingCardTask = new ServiceTask<>(context, HttpMethod.GET, EDIT_SETTING_CARD_URL,
                getHeaderParameters(), CreditCardProfileOutput.class, createResponseHandler(callback), 2, serviceInterceptor);

        ThreadPoolService.submit(editSettingCardTask);
    }

    @Override
    public void getEditSettingCard(String relationshipType, String relationshipNumber, EditSettingCardCallback callback) {
        // Starts from the base URL and appends only the parameters that are non-null; with both
        // null the plain endpoint is requested.
        String url = EDIT_SETTING_CARD_URL;

        if (relationshipType != null) {
            url += "?tipoRapporto=" + String.valueOf(relationshipType);
        }
        if (relationshipNumber != null) {
            // The separator depends on whether tipoRapporto was already appended: type "C" and
            // number "123" give "?tipoRapporto=C&numeroRapporto=123", while a null type with
            // number "123" gives "?numeroRapporto=123".
            url += (relationshipType == null ? "?numeroRapporto=" : "&numeroRapporto=") + String.valueOf(relationshipNumber);
        }

        ServiceTask<?, CreditCardProfileOutput> editSettingCardTask = new ServiceTask<>(context, HttpMethod.GET, url, getHeaderParameters(),
                CreditCardProfileOutput.class, createResponseHandler(callback), 2, serviceInterceptor);

        ThreadPoolService.submit(editSettingCardTask);
    }

    /**
     * Crea l'handler per la risposta del server chiamando il callback del chiamante per restituire il risultato.
     *
     * @param callback
     *            il callback del chiamante
     * @return l'handler per la risposta del server
     */
    private ServiceResponseHandler<CreditCardProfileOutput> createResponseHandler(EditSettingCardCallback callback) {
        // A parsed CreditCardProfileOutput goes to onEditSettingCardSuccess; cancellation and an
        // ErrorBean result both go to onEditSettingCardFailed.
        return new ServiceResponseHandler<CreditCardProfileOutput>() {

            @Override
            public void onPostExecute(CreditCardProfileOutput result) {
                callback.onEditSettingCardSuccess(result);
            }

            @Override
            public void onCancelled() {
                // Cancellation yields no server error, so a new ErrorBean with the message
                // "Cancelled" lets the caller handle it like any other failure.
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onEditSettingCardFailed(errorBean);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onEditSettingCardFailed(error);
            }
        };
    }

    @Override
    public void getEditSettingCardPlus(String relationshipType, String relationshipNumber, final EditSettingCardPlusCallback callback) {
        // Same query-string rule as the standard request: each non-null value is appended, and
        // numeroRapporto takes "?" only when no type came before it.
        String url = EDIT_SETTING_CARD_PLUS_URL;

        if (relationshipType != null) {
            url += "?tipoRapporto=" + String.valueOf(relationshipType);
        }
        if (relationshipNumber != null) {
            if (relationshipType == null) {
                url += "?numeroRapporto=" + String.valueOf(relationshipNumber);
            } else {
                url += "&numeroRapporto=" + String.valueOf(relationshipNumber);
            }
        }

        // This handler is built inline because the Plus request returns
        // CreditCardProfilePlusOutput and reports to an EditSettingCardPlusCallback instead of an
        // EditSettingCardCallback.
        ServiceResponseHandler<CreditCardProfilePlusOutput> editSettingCardPlusResponseHandler = new ServiceResponseHandler<CreditCardProfilePlusOutput>() {

            @Override
            public void onPostExecute(CreditCardProfilePlusOutput result) {
                callback.onEditSettingCardPlusSuccess(result);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onEditSettingCardPlusFailed(errorBean);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onEditSettingCardPlusFailed(error);
            }

        };

        // The URL built above, with its query string, is the one the GET task requests.
        ServiceTask<?, CreditCardProfilePlusOutput> editSettingCardPlusTask = new ServiceTask<>(context, HttpMethod.GET, url, getHeaderParameters(),
                CreditCardProfilePlusOutput.class, editSettingCardPlusResponseHandler, 2, serviceInterceptor);

        ThreadPoolService.submit(editSettingCardPlusTask);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Replaces the class-wide interceptor for tasks created from now on; tasks already built
        // keep the reference they were given.
        serviceInterceptor = interceptor;
    }
}
