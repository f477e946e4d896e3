/*
 * Collects the six values for finalizing a VPOS charge into one InputBean: four String identifiers
 * and two BigDecimal amounts. The setters store what they receive without checks, so any field,
 * including the amounts, may be null.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;

public class VPOSChargeFinalizeInput extends InputBean {

	private static final long serialVersionUID = 1L;
	
	
	private String numeroCarta;
	private String codiceOperazione;
	private String rrn;
	private String codiceAutorizzazione;
	/**
	 * importo and commissione are BigDecimal, so equals also compares scale: 10.0 and 10.00 differ
	 * under equals, but compareTo returns 0.
	 */
	private BigDecimal importo;
	private BigDecimal commissione;
	
	
	public String getNumeroCarta() {
		return numeroCarta;
	}

	public void setNumeroCarta(String numeroCarta) {
		this.numeroCarta = numeroCarta;
	}

	public String getCodiceOperazione() {
		return codiceOperazione;
	}

	public void setCodiceOperazione(String codiceOperazione) {
		this.codiceOperazione = codiceOperazione;
	}

	public String getRrn() {
		return rrn;
	}

	public void setRrn(String rrn) {
		this.rrn = rrn;
	}

	public String getCodiceAutorizzazione() {
		return codiceAutorizzazione;
	}

	public void setCodiceAutorizzazione(String codiceAutorizzazione) {
		this.codiceAutorizzazione = codiceAutorizzazione;
	}

	public BigDecimal getImporto() {
		return importo;
	}

	public void setImporto(BigDecimal importo) {
		this.importo = importo;
	}

	public BigDecimal getCommissione() {
		return commissione;
	}

	public void setCommissione(BigDecimal commissione) {
		this.commissione = commissione;
	}

}
