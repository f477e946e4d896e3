/*
 * Holds a set of monetary limits, residuals and usage totals as BigDecimal values: recharge caps
 * per channel, daily, monthly and yearly limits with their residuals, a per-transaction maximum
 * and p2p bounds. Each field starts as null and is read and written only through its own getter
 * and setter pair, with no validation or arithmetic. Residual and usage values are stored as given
 * and never derived from the matching limits, so whoever fills the object must keep them
 * consistent. Compare amounts with compareTo, since BigDecimal.equals also compares scale (10.0
 * and 10.00 are not equal).
 */
package it.zalravel.mobile.common.creditcard.services.output;

import java.math.BigDecimal;

/**
 * Has only the implicit no-argument constructor, so an instance is filled one setter at a time,
 * and any field left unset reads back as null.
 */
public class MobileLimits {

	//Limite di ricarica giornaliera da telefono
	private BigDecimal dailyPhoneChargeLimit;
	//Limite di ricarica singola da telefono
	private BigDecimal singlePhoneChargeLimit;
	
	/**
	 * Paired with annualRefundUsage below, but the class never subtracts one from the other, so
	 * any remaining amount must be computed by the reader.
	 */
	private BigDecimal annualRefundLimit;
	private BigDecimal annualRefundUsage;
	
	//Residuo di ricarica giornaliera da telefono
	private BigDecimal dailyPhoneChargeResidual;
	/**
	 * Stored independently of dailyPhoneChargeResidual and of the per-channel limits below; no
	 * relation among them is enforced here.
	 */
	private BigDecimal chargeResidualLimit;
	//Limite ricaricabile da bonifico
	private BigDecimal chargeBonificoLimit;
	//Limite ricaricabile da VPOS
	private BigDecimal chargeVPOSLimit;
	/**
	 * Like the commented channel limits around it, this stays null until setChargeYouWebLimit is
	 * called.
	 */
	private BigDecimal chargeYouWebLimit;
	//Limite ricaricabile da ATM
	private BigDecimal chargeATMLimit;
	//Limite ricaricabile da App
	private BigDecimal chargeAppLimit;
	/**
	 * Null until setChargeCCLimit is called, and read back unchanged by getChargeCCLimit.
	 */
	private BigDecimal chargeCCLimit;
	//Limite ricaricabile da YouCard
	private BigDecimal chargeYouCardLimit;
	//Limite ricaricabile da K2
	private BigDecimal chargeK2Limit;
	
	//Limite giornaliero
	private BigDecimal dailyLimit; 
	//Limite giornaliero residuo
	private BigDecimal dailyLimitResidual;
	//Totale giornaliero utilizzato
	private BigDecimal dailyAlreadySent;
	
	//Limite mensile
	private BigDecimal monthlyLimit;
	//Limite mensile residuo
	private BigDecimal monthlyLimitResidual;
	
	//Limite annuo
	private BigDecimal yearlyLimit;
	//Limite annuo residuo
	private BigDecimal yearlyLimitResidual;
	
	//Massimo per transazione
	private BigDecimal transactionLimit;

	/**
	 * Lower p2p bound; nothing here checks that it does not exceed p2pMAX.
	 */
	private BigDecimal p2pMIN;

	/**
	 * Upper p2p bound, set independently of p2pMIN through setP2pMAX.
	 */
	private BigDecimal p2pMAX;


	public BigDecimal getYearlyLimit() {
		return yearlyLimit;
	}

	/**
	 * Stores the reference as given; BigDecimal is immutable, so sharing it with the caller cannot
	 * let later changes leak in.
	 */
	public void setYearlyLimit(BigDecimal yearlyLimit) {
		this.yearlyLimit = yearlyLimit;
	}

	public BigDecimal getYearlyLimitResidual() {
		return yearlyLimitResidual;
	}

	public void setYearlyLimitResidual(BigDecimal yearlyLimitResidual) {
		this.yearlyLimitResidual = yearlyLimitResidual;
	}

	public BigDecimal getMonthlyLimit() {
		return monthlyLimit;
	}

	public void setMonthlyLimit(BigDecimal monthlyLimit) {
		this.monthlyLimit = monthlyLimit;
	}

	public BigDecimal getMonthlyLimitResidual() {
		return monthlyLimitResidual;
	}

	public void setMonthlyLimitResidual(BigDecimal monthlyLimitResidual) {
		this.monthlyLimitResidual = monthlyLimitResidual;
	}

	public BigDecimal getDailyLimit() {
		return dailyLimit;
	}

	public void setDailyLimit(BigDecimal dailyLimit) {
		this.dailyLimit = dailyLimit;
	}
	
	/**
	 * Returns the stored value as set. It is not computed from dailyLimit and dailyAlreadySent, so
	 * it can disagree with them if the setters receive inconsistent data.
	 */
	public BigDecimal getDailyLimitResidual() {
		return dailyLimitResidual;
	}

	public void setDailyLimitResidual(BigDecimal dailyLimitResidual) {
		this.dailyLimitResidual = dailyLimitResidual;
	}

	public BigDecimal getDailyAlreadySent() {
		return dailyAlreadySent;
	}

	public void setDailyAlreadySent(BigDecimal dailyAlreadySent) {
		this.dailyAlreadySent = dailyAlreadySent;
	}

	public BigDecimal getTransactionLimit() {
		return transactionLimit;
	}

	public void setTransactionLimit(BigDecimal transactionLimit) {
		this.transactionLimit = transactionLimit;
	}

	public BigDecimal getChargeResidualLimit() {
		return chargeResidualLimit;
	}

	public void setChargeResidualLimit(BigDecimal chargeResidualLimit) {
		this.chargeResidualLimit = chargeResidualLimit;
	}

	public BigDecimal getChargeBonificoLimit() {
		return chargeBonificoLimit;
	}

	public void setChargeBonificoLimit(BigDecimal chargeBonificoLimit) {
		this.chargeBonificoLimit = chargeBonificoLimit;
	}

	public BigDecimal getChargeVPOSLimit() {
		return chargeVPOSLimit;
	}

	public void setChargeVPOSLimit(BigDecimal chargeVPOSLimit) {
		this.chargeVPOSLimit = chargeVPOSLimit;
	}
	
	public BigDecimal getChargeYouWebLimit() {
		return chargeYouWebLimit;
	}

	public void setChargeYouWebLimit(BigDecimal chargeYouWebLimit) {
		this.chargeYouWebLimit = chargeYouWebLimit;
	}
	
	public BigDecimal getChargeATMLimit() {
		return chargeATMLimit;
	}

	public void setChargeATMLimit(BigDecimal chargeATMLimit) {
		this.chargeATMLimit = chargeATMLimit;
	}
	
	public BigDecimal getChargeAppLimit() {
		return chargeAppLimit;
	}

	public void setChargeAppLimit(BigDecimal chargeAppLimit) {
		this.chargeAppLimit = chargeAppLimit;
	}
	
	public BigDecimal getChargeCCLimit() {
		return chargeCCLimit;
	}

	public void setChargeCCLimit(BigDecimal chargeCCLimit) {
		this.chargeCCLimit = chargeCCLimit;
	}
	
	public BigDecimal getChargeYouCardLimit() {
		return chargeYouCardLimit;
	}

	public void setChargeYouCardLimit(BigDecimal chargeYouCardLimit) {
		this.chargeYouCardLimit = chargeYouCardLimit;
	}
	
	public BigDecimal getChargeK2Limit() {
		return chargeK2Limit;
	}

	public void setChargeK2Limit(BigDecimal chargeK2Limit) {
		this.chargeK2Limit = chargeK2Limit;
	}

	public BigDecimal getDailyPhoneChargeLimit() {
		return dailyPhoneChargeLimit;
	}

	public void setDailyPhoneChargeLimit(BigDecimal dailyPhoneChargeLimit) {
		this.dailyPhoneChargeLimit = dailyPhoneChargeLimit;
	}

	public BigDecimal getSinglePhoneChargeLimit() {
		return singlePhoneChargeLimit;
	}

	public void setSinglePhoneChargeLimit(BigDecimal singlePhoneChargeLimit) {
		this.singlePhoneChargeLimit = singlePhoneChargeLimit;
	}

	public BigDecimal getAnnualRefundLimit() {
		return annualRefundLimit;
	}

	public void setAnnualRefundLimit(BigDecimal annualRefundLimit) {
		this.annualRefundLimit = annualRefundLimit;
	}

	public BigDecimal getAnnualRefundUsage() {
		return annualRefundUsage;
	}

	public void setAnnualRefundUsage(BigDecimal annualRefundUsage) {
		this.annualRefundUsage = annualRefundUsage;
	}

	public BigDecimal getDailyPhoneChargeResidual() {
		return dailyPhoneChargeResidual;
	}

	public void setDailyPhoneChargeResidual(BigDecimal dailyPhoneChargeResidual) {
		this.dailyPhoneChargeResidual = dailyPhoneChargeResidual;
	}

	public BigDecimal getP2pMIN() {
		return p2pMIN;
	}

	public void setP2pMIN(BigDecimal p2pMIN) {
		this.p2pMIN = p2pMIN;
	}

	public BigDecimal getP2pMAX() {
		return p2pMAX;
	}

	/**
	 * Accepts null, which clears the bound.
	 */
	public void setP2pMAX(BigDecimal p2pMAX) {
		this.p2pMAX = p2pMAX;
	}
}
