/*
 * Describes one entry of the list held by ManageNotificationPlusInput: an int indice, a String
 * idRapporto and a boolean notification flag, which default to 0, null and false until set.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import java.io.Serializable;

public class RapportoNotificationPlus implements Serializable {

	private int indice;

	private String idRapporto;

	private boolean notification;

	public int getIndice() {
		return indice;
	}

	public void setIndice(int indice) {
		this.indice = indice;
	}

	public String getIdRapporto() {
		return idRapporto;
	}

	public void setIdRapporto(String idRapporto) {
		this.idRapporto = idRapporto;
	}

	public boolean isNotification() {
		return notification;
	}

	public void setNotification(boolean notification) {
		this.notification = notification;
	}

}
