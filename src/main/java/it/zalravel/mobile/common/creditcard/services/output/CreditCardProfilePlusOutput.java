/*
 * Response bean for an extended credit card profile that adds a second status with its
 * description, a combined status, a balance and a maximum p2p limit. It replaces the flat limit
 * fields of CreditCardProfileOutput with one nested Limits object, and it stores the request date
 * as a Date. The class has no logic: each accessor only reads or writes its own field, and related
 * fields are not checked against each other.
 */
package it.zalravel.mobile.common.creditcard.services.output;

import java.math.BigDecimal;
import java.util.Date;

public class CreditCardProfilePlusOutput {

    /**
     * Nested holder for card and mobile limits; it is null until set, so reaching cardLimits needs
     * two null checks.
     */
    private Limits limits;
	private String status;
	private String statusDescription;

	/**
	 * Stored separately from status and cfStatus; no code here combines them into it.
	 */
	private String statusComplete;
	private String cfStatus;
	private String cfStatusDescription;
	
	private String pan;
	/**
	 * Unlike the long in CreditCardProfileOutput, this is null when unset. The setter stores the
	 * caller's mutable Date reference without copying it.
	 */
	private Date requestDate;
	
	/**
	 * Strings, not booleans, so callers compare against the server values.
	 */
	private String enablePurchase;
	private String enabledPurchaseDescription;
	private String enableForeignCountries;
	private String enabledForeignCountriesDescription;
	private String enabledForeignCountriesType;
	/**
	 * Primitive flag, false when not provided.
	 */
	private boolean enableNotifications;

    /**
     * Separate from any p2p values inside limits; nothing keeps the two consistent.
     */
    private BigDecimal maxP2PLimit;

    /**
     * Null until set.
     */
    private BigDecimal balance;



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
	 * Defaults to false, which hides the resend option when the value is absent.
	 */
	private boolean canShowRequestResend;


    public Limits getLimits() {
        return limits;
    }

    public void setLimits(Limits limits) {
        this.limits = limits;
    }

	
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

	public String getStatusComplete() {
		return statusComplete;
	}

	public void setStatusComplete(String statusComplete) {
		this.statusComplete = statusComplete;
	}

	public String getCfStatus() {
		return cfStatus;
	}

	public void setCfStatus(String cfStatus) {
		this.cfStatus = cfStatus;
	}

	public String getCfStatusDescription() {
		return cfStatusDescription;
	}

	public void setCfStatusDescription(String cfStatusDescription) {
		this.cfStatusDescription = cfStatusDescription;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	/**
	 * Returns the stored reference, so changes the caller makes to that Date show through this
	 * object.
	 */
	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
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


    /**
     * Null when no balance was provided.
     */
    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getMaxP2PLimit() {
        return maxP2PLimit;
    }

    public void setMaxP2PLimit(BigDecimal maxP2PLimit) {
        this.maxP2PLimit = maxP2PLimit;
    }

}
