/*
 * Response bean for a credit card profile, kept as a flat set of fields with getters and setters
 * and no logic. It groups status text, the pan with a request date, purchase and foreign-country
 * flags, BigDecimal limits for atm, pos, web and p2p, a postal address and a resend flag. No
 * method derives one field from another, so consistency between related fields depends entirely on
 * whoever fills the object.
 */
package it.zalravel.mobile.common.creditcard.services.output;

import java.math.BigDecimal;

public class CreditCardProfileOutput {

	/**
	 * Status and its description are independent strings; nothing here keeps the description
	 * matching the code.
	 */
	private String status;
	private String statusDescription;
	
	private String pan;
	/**
	 * A primitive long, so an unset date reads as 0 rather than null, unlike the Date used in
	 * CreditCardProfilePlusOutput.
	 */
	private long requestDate;
	
	/**
	 * These enable fields are strings rather than booleans, so callers must compare against the
	 * server's values themselves.
	 */
	private String enablePurchase;
	private String enabledPurchaseDescription;
	private String enableForeignCountries;
	private String enabledForeignCountriesDescription;
	private String enabledForeignCountriesType;
	/**
	 * Primitive, so it defaults to false when not provided.
	 */
	private boolean enableNotifications;
	
	/**
	 * Limits are stored flat here, unlike the nested Limits object in the Plus profile. Every
	 * BigDecimal stays null until set, so callers should null-check before arithmetic.
	 */
	private BigDecimal atmGG;
	private BigDecimal atmRE;
	
	private BigDecimal posGG;
	private BigDecimal posRE;
	
	private BigDecimal webGG;
	private BigDecimal webRE;
	
	private BigDecimal p2pGG;
	private BigDecimal p2pRE; 
	/**
	 * No check ties p2pMIN to p2pMAX or to p2pGG and p2pRE; a minimum above the maximum is stored
	 * as given.
	 */
	private BigDecimal p2pMIN;
	private BigDecimal p2pMAX;
	
	/**
	 * Address parts are separate nullable strings; any formatting or joining happens outside this
	 * class.
	 */
	private String recipient;
	private String atDestination;
	private String building;
	private String address;
	private String addressNumber;
	private String zipCode;
	private String locality;
	private String province;
	private String country;
	
	/**
	 * Primitive flag defaulting to false, so an absent value hides the resend option.
	 */
	private boolean canShowRequestResend;

	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	/**
	 * Returns 0 when no date was set.
	 */
	public long getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(long requestDate) {
		this.requestDate = requestDate;
	}

	public String getEnablePurchase() {
		return enablePurchase;
	}

	public void setEnablePurchase(String enablePurchase) {
		this.enablePurchase = enablePurchase;
	}

	public String getEnabledPurchaseDescription() {
		return enabledPurchaseDescription;
	}

	public void setEnabledPurchaseDescription(String enabledPurchaseDescription) {
		this.enabledPurchaseDescription = enabledPurchaseDescription;
	}

	public String getEnableForeignCountries() {
		return enableForeignCountries;
	}

	public void setEnableForeignCountries(String enableForeignCountries) {
		this.enableForeignCountries = enableForeignCountries;
	}

	public String getEnabledForeignCountriesDescription() {
		return enabledForeignCountriesDescription;
	}

	public void setEnabledForeignCountriesDescription(
			String enabledForeignCountriesDescription) {
		this.enabledForeignCountriesDescription = enabledForeignCountriesDescription;
	}

	public String getEnabledForeignCountriesType() {
		return enabledForeignCountriesType;
	}

	public void setEnabledForeignCountriesType(String enabledForeignCountriesType) {
		this.enabledForeignCountriesType = enabledForeignCountriesType;
	}

	public boolean isEnableNotifications() {
		return enableNotifications;
	}

	public void setEnableNotifications(boolean enableNotifications) {
		this.enableNotifications = enableNotifications;
	}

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

	public BigDecimal getP2pGG() {
		return p2pGG;
	}

	public void setP2pGG(BigDecimal p2pGG) {
		this.p2pGG = p2pGG;
	}

	public BigDecimal getP2pRE() {
		return p2pRE;
	}

	public void setP2pRE(BigDecimal p2pRE) {
		this.p2pRE = p2pRE;
	}

	/**
	 * Returns null when the minimum was never set.
	 */
	public BigDecimal getP2pMIN() {
		return p2pMIN;
	}

	public void setP2pMIN(BigDecimal p2pMIN) {
		this.p2pMIN = p2pMIN;
	}

	public BigDecimal getP2pMAX() {
		return p2pMAX;
	}

	public void setP2pMAX(BigDecimal p2pMAX) {
		this.p2pMAX = p2pMAX;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getAtDestination() {
		return atDestination;
	}

	public void setAtDestination(String atDestination) {
		this.atDestination = atDestination;
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressNumber() {
		return addressNumber;
	}

	public void setAddressNumber(String addressNumber) {
		this.addressNumber = addressNumber;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public boolean isCanShowRequestResend() {
		return canShowRequestResend;
	}

	public void setCanShowRequestResend(boolean canShowRequestResend) {
		this.canShowRequestResend = canShowRequestResend;
	}

}
