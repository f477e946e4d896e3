/*
 * Returns nine BigDecimal credit card condition values as one response, each with a getter and a
 * setter and no logic. vposMin and vposPerc resemble the VPOS pair in ConditionsOutput, but
 * nothing in either class copies one into the other.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.math.BigDecimal;

public class CreditCardConditionsOutput implements DataWrapperOutput {
	
	/**
	 * vposMin and vposPerc are kept apart; no method combines them or uses either one in a
	 * calculation.
	 */
	private BigDecimal vposMin;
	private BigDecimal vposPerc;
	private BigDecimal caricoScarico;
	private BigDecimal bonifico;
	private BigDecimal richCarta;
	private BigDecimal bonificoFil;
	private BigDecimal ricaricaTel;
	private BigDecimal rimboFilia;
	/**
	 * Like every field here, it starts null and its setter accepts null, so a missing value reads
	 * back as null rather than zero.
	 */
	private BigDecimal sostCarta;
	
	public BigDecimal getVposMin() {
		return vposMin;
	}
	public void setVposMin(BigDecimal vposMin) {
		this.vposMin = vposMin;
	}
	public BigDecimal getVposPerc() {
		return vposPerc;
	}
	public void setVposPerc(BigDecimal vposPerc) {
		this.vposPerc = vposPerc;
	}
	public BigDecimal getCaricoScarico() {
		return caricoScarico;
	}
	public void setCaricoScarico(BigDecimal caricoScarico) {
		this.caricoScarico = caricoScarico;
	}
	public BigDecimal getBonifico() {
		return bonifico;
	}
	public void setBonifico(BigDecimal bonifico) {
		this.bonifico = bonifico;
	}
	public BigDecimal getRichCarta() {
		return richCarta;
	}
	public void setRichCarta(BigDecimal richCarta) {
		this.richCarta = richCarta;
	}
	public BigDecimal getBonificoFil() {
		return bonificoFil;
	}
	public void setBonificoFil(BigDecimal bonificoFil) {
		this.bonificoFil = bonificoFil;
	}
	public BigDecimal getRicaricaTel() {
		return ricaricaTel;
	}
	public void setRicaricaTel(BigDecimal ricaricaTel) {
		this.ricaricaTel = ricaricaTel;
	}
	public BigDecimal getRimboFilia() {
		return rimboFilia;
	}
	public void setRimboFilia(BigDecimal rimboFilia) {
		this.rimboFilia = rimboFilia;
	}
	public BigDecimal getSostCarta() {
		return sostCarta;
	}
	public void setSostCarta(BigDecimal sostCarta) {
		this.sostCarta = sostCarta;
	}

}
