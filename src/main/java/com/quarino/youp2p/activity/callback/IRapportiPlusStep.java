package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;

import java.util.List;

/**
 * Step callbacks for choosing and configuring accounts; also inherited through the terms step.
 */
public interface IRapportiPlusStep {

	/**
	 * Lets the flow step back from the account screens.
	 */
	void onBackStep();
	/**
	 * Stores positions read from the service before later steps use them.
	 */
	void setPositionsPlus(GetPositionsPlusOutput positionsPlus);

	/**
	 * Callback per <i>success</i> alla chiamata per la lettura delle
	 * posizioni del conto.
	 */
	void stepManagedNotificationsPositionsPlus(GetPositionsPlusOutput positionsPlus, List<RapportoNotificationPlus> notificationsPlus);

	/**
	 * Callback per la chiamata al servizio di setting di un rapporto principale.
	 *
	 * @param rapportoCode identificativo del rapporto principale.
	 * @param ibanCBI      dati rapporto IBAN/CBI
	 * @param isPlus       se il rapporto è di tipo plus.
	 */
	void stepSetRapportoPrincipale(String rapportoCode, String ibanCBI, boolean isPlus);

	/**
	 * Moves the flow to the step where web credentials are entered.
	 */
	void stepYouWebCredentials();
}
