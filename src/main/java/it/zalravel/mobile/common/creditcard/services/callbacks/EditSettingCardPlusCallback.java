package it.zalravel.mobile.common.creditcard.services.callbacks;

import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback del servizio Scheda carta Plus.
 */
public interface EditSettingCardPlusCallback {

	/**
	 * Invocata con il buon esito del servizio.
	 *
	 * @param creditCardProfilePlusOutput
	 *            CreditCardProfilePlusOutput.
	 */
	void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput creditCardProfilePlusOutput);

	/**
	 * Invocata quando il servizio fallisce.
	 *
	 * @param errorBean
	 *            ErrorBean.
	 */
	void onEditSettingCardPlusFailed(ErrorBean errorBean);

}
