package it.zalravel.mobile.common.creditcard.services.callbacks;

import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfileOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback del servizio Scheda carta {@link EditSettingCardService}.
 *
 */
public interface EditSettingCardCallback {

    /**
     * Invocata con il buon esito del servizio.
     *
     * @param creditCardProfileOutput
     *            CreditCardProfileOutput.
     */
    void onEditSettingCardSuccess(CreditCardProfileOutput creditCardProfileOutput);

    /**
     * Invocata quando il servizio fallisce.
     *
     * @param errorBean
     *            ErrorBean.
     */
    void onEditSettingCardFailed(ErrorBean errorBean);

}
