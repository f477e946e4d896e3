/*
 * Carries one boolean, privacyAccepted, in a request bean derived from InputBean; as a primitive
 * it reads false until setPrivacyAccepted(true) is called.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class DatiUtilizzoPrivacyInput extends InputBean {

	private static final long serialVersionUID = 8219781416764166873L;

	/**
	 * Condizioni di utilizzo della Privacy 
	 */
	private boolean privacyAccepted;

	public boolean isPrivacyAccepted() {
		return privacyAccepted;
	}

	public void setPrivacyAccepted(boolean privacyAccepted) {
		this.privacyAccepted = privacyAccepted;
	}

}
