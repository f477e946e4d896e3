package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;

/**
 * Receives the card profile output after the edit settings request completes.
 */
public interface GetEditSettingsPlusCallback {

	void getEditSettings(CreditCardProfilePlusOutput output);
}
