package it.zalravel.mobile.common.creditcard.services.callbacks;

import it.zalravel.mobile.common.creditcard.services.output.ReasonOutputList;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback del servizio dei motivi di sostituzione della carta di credito.
 */
public interface SostitutionCreditCardCallback {

	/**
	 * Invocata con il buon esito del servizio.
	 *
	 * @param reasonOutputList
	 *            ReasonOutputList.
	 */
	void onSostitutionCreditCardSuccess(ReasonOutputList reasonOutputList);

	/**
	 * Invocata quando il servizio fallisce.
	 *
	 * @param errorBean
	 *            ErrorBean.
	 */
	void onSostitutionCreditCardFailed(ErrorBean errorBean);

}
