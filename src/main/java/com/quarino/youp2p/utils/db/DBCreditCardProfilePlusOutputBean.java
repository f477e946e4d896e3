/*
 * Holds a set of text, date, amount and flag values as a mutable holder with no behaviour of its
 * own. The fields are private, so code outside the class reaches each one only through its getter
 * and setter. Nothing is validated, derived or copied, and no field depends on another, so setters
 * may be called in any order and any of them may be skipped. There is no explicit constructor, so
 * a new instance starts with every object field null and every boolean false.
 */
package com.quarino.youp2p.utils.db;

import it.zalravel.mobile.common.creditcard.services.output.Limits;

import java.math.BigDecimal;
import java.util.Date;

public class DBCreditCardProfilePlusOutputBean {

    private String idRapportoPlus;
    private String idChatRapp;
    private String idMovRapp;
    private String status;
    private String statusDescription;
    private String pan;
    /**
     * Date is mutable and the accessors pass the same instance in and out, so a caller that
     * changes the Date it set or got also changes this bean.
     */
    private Date requestDate;
    /**
     * The enable flags are Strings rather than booleans, so whatever encoding the caller uses is
     * stored verbatim; their matching description fields are set separately and are never kept in
     * step with them.
     */
    private String enablePurchase;
    private String enabledPurchaseDescription;
    private String enableForeignCountries;
    private String enabledForeignCountriesDescription;
    private String enabledForeignCountriesType;
    /**
     * A primitive boolean has no unset state: a bean whose setter was never called reads false,
     * while the String flags above read null.
     */
    private boolean enableNotifications;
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
     * Like enableNotifications, this defaults to false when never set.
     */
    private boolean canShowRequestResend;

    /**
     * Held by reference with no copy, so changes made through the returned object are seen by
     * every holder of this bean.
     */
    private Limits limits;
    /**
     * BigDecimal is immutable, so sharing these values is harmless; they are null when unset, and
     * nothing here compares balance with maxP2PLimit.
     */
    private BigDecimal balance;
    private BigDecimal maxP2PLimit;
    private String customName;
    private boolean muted;
    private String tipologia;
    private String statusComplete;
    private String cfStatus;

    public String getIdRapportoPlus() {
        return idRapportoPlus;
    }

    public void setIdRapportoPlus(String idRapportoPlus) {
        this.idRapportoPlus = idRapportoPlus;
    }

    public String getIdChatRapp() {
        return idChatRapp;
    }

    public void setIdChatRapp(String idChatRapp) {
        this.idChatRapp = idChatRapp;
    }

    public String getIdMovRapp() {
        return idMovRapp;
    }

    public void setIdMovRapp(String idMovRapp) {
        this.idMovRapp = idMovRapp;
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

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Returns the stored Date itself, not a copy, and returns null if it was never set.
     */
    public Date getRequestDate() {
        return requestDate;
    }

    /**
     * Stores the argument as given, null included.
     */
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

    public void setEnabledForeignCountriesDescription(String enabledForeignCountriesDescription) {
        this.enabledForeignCountriesDescription = enabledForeignCountriesDescription;
    }

    public String getEnabledForeignCountriesType() {
        return enabledForeignCountriesType;
    }

    public void setEnabledForeignCountriesType(String enabledForeignCountriesType) {
        this.enabledForeignCountriesType = enabledForeignCountriesType;
    }

    /**
     * The is-prefix for boolean getters follows the JavaBeans naming convention, which the other
     * boolean accessors in this class also use.
     */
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
     * Returns the stored Limits object itself, or null if none was set.
     */
    public Limits getLimits() {
        return limits;
    }

    public void setLimits(Limits limits) {
        this.limits = limits;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getMaxP2PLimit() {
        return maxP2PLimit;
    }

    /**
     * Accepts any value, including null or a negative amount, without checks.
     */
    public void setMaxP2PLimit(BigDecimal maxP2PLimit) {
        this.maxP2PLimit = maxP2PLimit;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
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

    /**
     * Java lets a method use a field declared later in the class body, so this accessor works even
     * though the field comes at the end.
     */
    public String getCfStatusDescription() {
        return cfStatusDescription;
    }

    public void setCfStatusDescription(String cfStatusDescription) {
        this.cfStatusDescription = cfStatusDescription;
    }

    /**
     * Its position after the methods has no effect on behaviour; it starts null like the other
     * String fields and is not kept in step with cfStatus.
     */
    private String cfStatusDescription;

}
