/*
 * Returns nine BigDecimal condition values and one String as a single response, each with a plain
 * getter and setter and no other logic. No method combines the values, so each Percentuale field
 * and its Minimo partner are only stored side by side.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.math.BigDecimal;

public class ConditionsOutput implements DataWrapperOutput {
	
	/**
	 * Nothing here fixes the scale of the Percentuale values, so whether 1.5 or 0.015 is stored
	 * depends entirely on the producer.
	 */
	private BigDecimal trasferimentoP2PPercentuale;
	
	private BigDecimal trasferimentoP2PMinimo;
	
	/**
	 * Same shape as the P2P pair, but the VPOS values are set and read separately from it.
	 */
	private BigDecimal trasferimentoVPOSPercentuale;
	
	private BigDecimal trasferimentoVPOSMinimo;
	
	/**
	 * The remaining BigDecimal fields stand alone, with no partner field and no derived value.
	 */
	private BigDecimal caricoScaricoDaRapportoBP;
	
	private BigDecimal bonificoInUscita;
	
	private BigDecimal richiestaCartaVirtualeUsaEGetta;
	
	private BigDecimal bonificodaBP;
	
	private BigDecimal ricaricaTelefonica;
	
	/**
	 * The only String field; no values are defined or checked here, so any string, including null
	 * or an empty one, can be stored.
	 */
	private String semaforoPrenotazioni;

	/**
	 * Its accessors come first, ahead of the BigDecimal ones, even though the field is declared
	 * last.
	 */
	public String getSemaforoPrenotazioni() {
		return semaforoPrenotazioni;
	}

	public void setSemaforoPrenotazioni(String semaforoPrenotazioni) {
		this.semaforoPrenotazioni = semaforoPrenotazioni;
	}

	public BigDecimal getTrasferimentoP2PPercentuale() {
		return trasferimentoP2PPercentuale;
	}

	public void setTrasferimentoP2PPercentuale(BigDecimal trasferimentoP2PPercentuale) {
		this.trasferimentoP2PPercentuale = trasferimentoP2PPercentuale;
	}

	public BigDecimal getTrasferimentoP2PMinimo() {
		return trasferimentoP2PMinimo;
	}

	public void setTrasferimentoP2PMinimo(BigDecimal trasferimentoP2PMinimo) {
		this.trasferimentoP2PMinimo = trasferimentoP2PMinimo;
	}

	public BigDecimal getTrasferimentoVPOSPercentuale() {
		return trasferimentoVPOSPercentuale;
	}

	public void setTrasferimentoVPOSPercentuale(BigDecimal trasferimentoVPOSPercentuale) {
		this.trasferimentoVPOSPercentuale = trasferimentoVPOSPercentuale;
	}

	public BigDecimal getTrasferimentoVPOSMinimo() {
		return trasferimentoVPOSMinimo;
	}

	public void setTrasferimentoVPOSMinimo(BigDecimal trasferimentoVPOSMinimo) {
		this.trasferimentoVPOSMinimo = trasferimentoVPOSMinimo;
	}

	public BigDecimal getCaricoScaricoDaRapportoBP() {
		return caricoScaricoDaRapportoBP;
	}

	public void setCaricoScaricoDaRapportoBP(BigDecimal caricoScaricoDaRapportoBP) {
		this.caricoScaricoDaRapportoBP = caricoScaricoDaRapportoBP;
	}

	public BigDecimal getBonificoInUscita() {
		return bonificoInUscita;
	}

	public void setBonificoInUscita(BigDecimal bonificoInUscita) {
		this.bonificoInUscita = bonificoInUscita;
	}

	public BigDecimal getRichiestaCartaVirtualeUsaEGetta() {
		return richiestaCartaVirtualeUsaEGetta;
	}

	public void setRichiestaCartaVirtualeUsaEGetta(BigDecimal richiestaCartaVirtualeUsaEGetta) {
		this.richiestaCartaVirtualeUsaEGetta = richiestaCartaVirtualeUsaEGetta;
	}

	public BigDecimal getBonificodaBP() {
		return bonificodaBP;
	}

	public void setBonificodaBP(BigDecimal bonificodaBP) {
		this.bonificodaBP = bonificodaBP;
	}

	public BigDecimal getRicaricaTelefonica() {
		return ricaricaTelefonica;
	}

	public void setRicaricaTelefonica(BigDecimal ricaricaTelefonica) {
		this.ricaricaTelefonica = ricaricaTelefonica;
	}

}
