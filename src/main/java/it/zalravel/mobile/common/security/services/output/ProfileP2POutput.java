/*
 * Holds a user's profile as returned to the client: identity data, account and position
 * references, status text, dates and several flags. Every member is a direct getter or setter with
 * no conversion, so values reach the caller exactly as they were set. Strings and dates left unset
 * are null. Fields named as flags, such as isBankClient and flagCartaFisica, are strings; only
 * flagPrivacy is a primitive, so it defaults to false.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.Date;

public class ProfileP2POutput implements DataWrapperOutput {

	private String p2pID;

	private String iban;

	private String profile;

	private String positionId;

	private String positionDescription;

	/**
	 * Stored as a string, so the bean imposes no fixed set of values and callers must compare the
	 * text themselves.
	 */
	private String isBankClient;

	private String haveEligiblePositions;
	/**
	 * Public constant holding "S". The class never compares haveEligiblePositions with it, so any
	 * test happens in calling code. Under String.equals, a stored "S" matches and "s" does not.
	 */
	public static final String HAVE_ELIGIBLE_POSITIONS = "S";

	private String name;

	private String surname;

	private String taxCode;

	private String email;

	private String stato;

	/**
	 * The Date object is kept by reference, so a caller that mutates the Date it passed in, or got
	 * back, also changes the value held here.
	 */
	private Date enrollDate;

	private Date lastAccessDate;

	private String address;

	private String abi;

	private String filiale;

	private String rapporto;

	private String panP2P;

	/**
	 * Set independently of resetPassCodeId below; nothing here ties the two together, so either
	 * can be present without the other.
	 */
	private String resetPassCode;

	private String resetPassCodeId;

	/**
	 * The only primitive flag in this class, so an unset profile reports false, not null.
	 */
	private boolean flagPrivacy;

	private String flagCartaFisica;

	private String eligibleForPlus;

	private String rapportoPlus;

	private String filialePlus;

	public String getP2pID() {
		return p2pID;
	}

	public void setP2pID(String p2pID) {
		this.p2pID = p2pID;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getPositionId() {
		return positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public String getPositionDescription() {
		return positionDescription;
	}

	public void setPositionDescription(String positionDescription) {
		this.positionDescription = positionDescription;
	}

	public String getIsBankClient() {
		return isBankClient;
	}

	public void setIsBankClient(String isBankClient) {
		this.isBankClient = isBankClient;
	}

	/**
	 * Returns the raw string; test it against HAVE_ELIGIBLE_POSITIONS rather than expecting a
	 * boolean.
	 */
	public String getHaveEligiblePositions() {
		return haveEligiblePositions;
	}

	public void setHaveEligiblePositions(String haveEligiblePositions) {
		this.haveEligiblePositions = haveEligiblePositions;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStato() {
		return stato;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

	public Date getEnrollDate() {
		return enrollDate;
	}

	/**
	 * Stores the given reference as it is; passing null clears the date.
	 */
	public void setEnrollDate(Date enrollDate) {
		this.enrollDate = enrollDate;
	}

	public Date getLastAccessDate() {
		return lastAccessDate;
	}

	public void setLastAccessDate(Date lastAccessDate) {
		this.lastAccessDate = lastAccessDate;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAbi() {
		return abi;
	}

	public void setAbi(String abi) {
		this.abi = abi;
	}

	public String getFiliale() {
		return filiale;
	}

	public void setFiliale(String filiale) {
		this.filiale = filiale;
	}

	public String getRapporto() {
		return rapporto;
	}

	public void setRapporto(String rapporto) {
		this.rapporto = rapporto;
	}

	public String getPanP2P() {
		return panP2P;
	}

	public void setPanP2P(String panP2P) {
		this.panP2P = panP2P;
	}

	public String getResetPassCode() {
		return resetPassCode;
	}

	public void setResetPassCode(String resetPassCode) {
		this.resetPassCode = resetPassCode;
	}

	public String getResetPassCodeId() {
		return resetPassCodeId;
	}

	public void setResetPassCodeId(String resetPassCodeId) {
		this.resetPassCodeId = resetPassCodeId;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean, which bean tools expect for
	 * boolean properties.
	 */
	public boolean isFlagPrivacy() {
		return flagPrivacy;
	}

	public void setFlagPrivacy(boolean flagPrivacy) {
		this.flagPrivacy = flagPrivacy;
	}

	public String getFlagCartaFisica() {
		return flagCartaFisica;
	}

	public void setFlagCartaFisica(String flagCartaFisica) {
		this.flagCartaFisica = flagCartaFisica;
	}

	public String getEligibleForPlus() {
		return eligibleForPlus;
	}

	public void setEligibleForPlus(String eligibleForPlus) {
		this.eligibleForPlus = eligibleForPlus;
	}

	public String getRapportoPlus() {
		return rapportoPlus;
	}

	public void setRapportoPlus(String rapportoPlus) {
		this.rapportoPlus = rapportoPlus;
	}

	public String getFilialePlus() {
		return filialePlus;
	}

	public void setFilialePlus(String filialePlus) {
		this.filialePlus = filialePlus;
	}
}
