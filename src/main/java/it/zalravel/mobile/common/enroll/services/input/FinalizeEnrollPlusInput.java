package it.zalravel.mobile.common.enroll.services.input;

import it.zalravel.mobile.common.services.input.InputBean;
import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;

import java.util.List;

/**
 * Carries the data that finalizes the plus variant of enrollment: phone and passcode, the main
 * rapporto identified by id and type, the borsellino anonimo flag and per-rapporto notification
 * settings. Values are stored as given, with no checks.
 */
public class FinalizeEnrollPlusInput extends InputBean {

	private String phoneNumber;
	private String userPasscode;
	private String rapportoPrincipaleId;
	private String rapportoPrincipaleTipo;
	/**
	 * Starts as false when never set, so leaving out the setter means the flag is off.
	 */
	private boolean borsellinoAnonimo;
	/**
	 * Null until set; the setter keeps the caller's list reference, so later changes to that list
	 * show through the getter.
	 */
	private List<RapportoNotificationPlus> rapportoNotificationPlusList;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getUserPasscode() {
		return userPasscode;
	}

	public void setUserPasscode(String userPasscode) {
		this.userPasscode = userPasscode;
	}

	public String getRapportoPrincipaleId() {
		return rapportoPrincipaleId;
	}

	public void setRapportoPrincipaleId(String rapportoPrincipaleId) {
		this.rapportoPrincipaleId = rapportoPrincipaleId;
	}

	public String getRapportoPrincipaleTipo() {
		return rapportoPrincipaleTipo;
	}

	public void setRapportoPrincipaleTipo(String rapportoPrincipaleTipo) {
		this.rapportoPrincipaleTipo = rapportoPrincipaleTipo;
	}

	public boolean isBorsellinoAnonimo() {
		return borsellinoAnonimo;
	}

	public void setBorsellinoAnonimo(boolean borsellinoAnonimo) {
		this.borsellinoAnonimo = borsellinoAnonimo;
	}

	public List<RapportoNotificationPlus> getRapportoNotificationPlusList() {
		return rapportoNotificationPlusList;
	}

	public void setRapportoNotificationPlusList(
			List<RapportoNotificationPlus> rapportoNotificationPlusList) {
		this.rapportoNotificationPlusList = rapportoNotificationPlusList;
	}

	

}
