/*
 * Pairs a phone number with a list of RapportoNotificationPlus rows in one request; unlike the
 * InputBean subclasses beside it, it extends nothing and does not implement Serializable.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import java.util.List;

public class ManageNotificationPlusInput {

	private String phoneNumber;

	/**
	 * Holds the caller's list as given, so it is null until set.
	 */
	private List<RapportoNotificationPlus> rapportoNotificationPlusList;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public List<RapportoNotificationPlus> getRapportoNotificationPlusList() {
		return rapportoNotificationPlusList;
	}

	public void setRapportoNotificationPlusList(List<RapportoNotificationPlus> rapportoNotificationPlusList) {
		this.rapportoNotificationPlusList = rapportoNotificationPlusList;
	}

}
