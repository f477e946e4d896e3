/*
 * Read-only reply bean: the gross amount and fees are BigDecimal for exact arithmetic, and the
 * operation code, payment page URL and two callback URLs are strings; no setters exist.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.math.BigDecimal;

/**
 * Card top-up set up on the virtual POS: amounts, payment page and callback URLs.
 */
public class VPOSChargeInitOutput implements DataWrapperOutput {

	private BigDecimal grossAmount;
	private BigDecimal fees;
	private String operationCode;
	private String url;
	/**
	 * Nothing here checks the URLs; they are returned as they were filled.
	 */
	private String successCallbackUrl;
	private String failureCallbackUrl;

	public BigDecimal getGrossAmount() {
		return grossAmount;
	}

	public BigDecimal getFees() {
		return fees;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public String getUrl() {
		return url;
	}

	public String getSuccessCallbackUrl() {
		return successCallbackUrl;
	}

	public String getFailureCallbackUrl() {
		return failureCallbackUrl;
	}
}
