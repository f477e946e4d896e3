/*
 * Carries a balance and its limit values as one response object, with a getter and a setter per
 * field and no other logic. Each of the 25 BigDecimal fields is stored on its own: no method
 * derives a residual from its limit or checks that values agree. Callers therefore read exactly
 * what the producer set, and any field that was never set stays null.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.math.BigDecimal;

public class BalanceAndLimitsOutput implements DataWrapperOutput {
	/**
	 * Limiti annuali
	 */
	private BigDecimal yearlyLimit;
	/**
	 * Stored as given, not computed from yearlyLimit: changing yearlyLimit from 1000 to 1200
	 * leaves this value untouched.
	 */
	private BigDecimal yearlyLimitResidual;
	/**
	 * Limiti mensili
	 */
	private BigDecimal monthlyLimit;
	/**
	 * As with the yearly pair, this residual is its own value and is never derived from
	 * monthlyLimit.
	 */
	private BigDecimal monthlyLimitResidual;
	
	/**
	 * Limiti giornalieri
	 */
	private BigDecimal dailyLimit;
	
	/**
	 * Read and written separately from dailyLimit; a caller that sets only one of the pair leaves
	 * the other null.
	 */
	private BigDecimal dailyLimitResidual;
	
	/**
	 * Nothing in the code groups the fields from here on, and the accessors below follow a
	 * different order from these declarations, so find a getter by its name, not by its position.
	 */
	private BigDecimal chargeCCLimit;
	
	/**
	 * dailyAlreadySent is declared among the charge limits, but no code links it to dailyLimit or
	 * dailyLimitResidual.
	 */
	private BigDecimal dailyAlreadySent;
	
	private BigDecimal chargeBonificoLimit;
	
	private BigDecimal chargeYouWebLimit;
	
	private BigDecimal transactionLimit;
	
	/**
	 * chargeResidualLimit is a separate value; no method here derives it from the other charge
	 * limits.
	 */
	private BigDecimal chargeResidualLimit;
	
	private BigDecimal chargeATMLimit;
	
	private BigDecimal chargeVPOSLimit;
	
	private BigDecimal chargeAppLimit;
	
	private BigDecimal chargeYouCardLimit;

	private BigDecimal chargeK2Limit;
	
	private BigDecimal dailyPhoneChargeLimit;
	
	private BigDecimal singlePhoneChargeLimit;
	
	/**
	 * The three annual refund values are independent: nothing makes annualRefundUsage plus
	 * annualRefundResidual equal annualRefundLimit, so 500, 200 and 250 can all be stored
	 * together.
	 */
	private BigDecimal annualRefundLimit;
	
	private BigDecimal annualRefundUsage;
	
	private BigDecimal annualRefundResidual;
	
	/**
	 * balance is kept beside the limits without being compared to them, so nothing stops it from
	 * exceeding any limit field.
	 */
	private BigDecimal balance;
	
	private BigDecimal p2pLimit;

	/**
	 * Declared after p2pLimit but paired by name with dailyPhoneChargeLimit; like the other
	 * residuals, it is not computed.
	 */
	private BigDecimal dailyPhoneChargeResidual;
	
	/**
	 * Getters return the stored BigDecimal reference; since BigDecimal is immutable, callers
	 * cannot change this object's values through it.
	 */
	public BigDecimal getYearlyLimit() {
		return yearlyLimit;
	}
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
	public BigDecimal getAnnualRefundResidual() {
		return annualRefundResidual;
	}
	public void setAnnualRefundResidual(BigDecimal annualRefundResidual) {
		this.annualRefundResidual = annualRefundResidual;
	}
	public BigDecimal getBalance() {
		return balance;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public BigDecimal getP2pLimit() {
		return p2pLimit;
	}
	public void setP2pLimit(BigDecimal p2pLimit) {
		this.p2pLimit = p2pLimit;
	}
	public BigDecimal getDailyPhoneChargeResidual() {
		return dailyPhoneChargeResidual;
	}
	public void setDailyPhoneChargeResidual(BigDecimal dailyPhoneChargeResidual) {
		this.dailyPhoneChargeResidual = dailyPhoneChargeResidual;
	}
	/**
	 * The chargeVPOSLimit accessors come last, even though the field is declared between
	 * chargeATMLimit and chargeAppLimit.
	 */
	public BigDecimal getChargeVPOSLimit() {
		return chargeVPOSLimit;
	}
	public void setChargeVPOSLimit(BigDecimal chargeVPOSLimit) {
		this.chargeVPOSLimit = chargeVPOSLimit;
	}
	
	
}
