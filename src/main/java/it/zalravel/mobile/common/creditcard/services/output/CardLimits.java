/*
 * Response value holder with six BigDecimal amounts in atm, pos and web pairs, each null until
 * set. Limits holds one as its cardLimits.
 */
package it.zalravel.mobile.common.creditcard.services.output;

import java.math.BigDecimal;

public class CardLimits {
	/**
	 * BigDecimal is immutable, so returning the stored reference lets callers read the value but
	 * not change it inside this object.
	 */
	private BigDecimal atmGG;
	private BigDecimal atmRE;
	private BigDecimal posGG;
	private BigDecimal posRE;
	private BigDecimal webGG;
	private BigDecimal webRE;

	public BigDecimal getAtmGG() {
		return atmGG;
	}

	public void setAtmGG(BigDecimal atmGG) {
		this.atmGG = atmGG;
	}

	public BigDecimal getAtmRE() {
		return atmRE;
	}

	public void setAtmRE(BigDecimal atmRE) {
		this.atmRE = atmRE;
	}

	public BigDecimal getPosGG() {
		return posGG;
	}

	public void setPosGG(BigDecimal posGG) {
		this.posGG = posGG;
	}

	public BigDecimal getPosRE() {
		return posRE;
	}

	public void setPosRE(BigDecimal posRE) {
		this.posRE = posRE;
	}

	public BigDecimal getWebGG() {
		return webGG;
	}

	public void setWebGG(BigDecimal webGG) {
		this.webGG = webGG;
	}

	public BigDecimal getWebRE() {
		return webRE;
	}

	public void setWebRE(BigDecimal webRE) {
		this.webRE = webRE;
	}

}
