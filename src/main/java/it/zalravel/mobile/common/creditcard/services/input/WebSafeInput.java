/*
 * Request bean holding the tipoRapporto and idRapporto strings, both null until set and stored
 * without checks.
 */
package it.zalravel.mobile.common.creditcard.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class WebSafeInput extends InputBean {
	
	private String tipoRapporto;
	private String idRapporto;
	
	
	public String getTipoRapporto() {
		return tipoRapporto;
	}
	public void setTipoRapporto(String tipoRapporto) {
		this.tipoRapporto = tipoRapporto;
	}
	public String getIdRapporto() {
		return idRapporto;
	}
	public void setIdRapporto(String idRapporto) {
		this.idRapporto = idRapporto;
	}
	
	
}
