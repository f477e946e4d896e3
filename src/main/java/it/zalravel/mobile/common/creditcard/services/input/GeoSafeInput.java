/*
 * Request bean that carries the tipoRapporto, idRapporto and region strings. It also exposes two
 * public single-letter constants that callers can use.
 */
package it.zalravel.mobile.common.creditcard.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class GeoSafeInput extends InputBean {

	private String tipoRapporto;
	private String idRapporto;
	private String region;

	/**
	 * The class never compares region against these constants; any string, or null, is accepted.
	 */
	public static final String ABILITA_OPERAZIONI_ESTERO_EU_PARAM = "E";

	public static final String ABILITA_OPERAZIONI_ESTERO_MONDO_PARAM = "M";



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

	/**
	 * @return the region
	 */
	public String getRegion() {
		return region;
	}

	/**
	 * @param region the region to set
	 */
	public void setRegion(String region) {
		// Stored as given, with no check.
		this.region = region;
	}

	
	
	

}
