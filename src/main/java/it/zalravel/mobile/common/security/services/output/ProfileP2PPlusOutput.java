/*
 * Extends the base profile's field set with plus-account details: a wallet id, phone-charge
 * references, plus-account type, description and status, and three more primitive flags. Each
 * member is a direct getter or setter that stores or returns the value unchanged. Unset strings
 * and dates are null and unset booleans are false. No field is derived from another, so callers
 * must keep related values consistent.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.Date;

public class ProfileP2PPlusOutput implements DataWrapperOutput {

	private String p2pID;

	private String iban;

	/**
	 * Takes the place of the profile field in the base profile bean, so code copying between the
	 * two must map profile to profileType.
	 */
	private String profileType;

	private String positionId;

	private String positionDescription;

	private String isBankClient;

	private String haveEligiblePositions;
	/**
	 * Public constant holding "S"; this class never compares haveEligiblePositions with it, so a
	 * check like "S".equals(getHaveEligiblePositions()) belongs to calling code.
	 */
	public static final String HAVE_ELIGIBLE_POSITIONS = "S";

	private String name;

	private String surname;

	private String taxCode;

	private String email;

	private String stato;

	/**
	 * Held by reference like lastAccessDate below, so mutating the passed or returned Date changes
	 * this profile too.
	 */
	private Date enrollDate;

	private Date lastAccessDate;

	private String address;

	private String abi;

	private String filiale;

	private String rapporto;

	private String panP2P;

	private String resetPassCode;

	private String resetPassCodeId;

	private boolean flagPrivacy;

	private String flagCartaFisica;

	private String eligibleForPlus;

	private String filialePlus;

	/**
	 * This flag and the two below are primitives, unlike the string-valued flags above, so they
	 * read false rather than null until set.
	 */
	private boolean flagYouWeb;

	private boolean flagBorsellinoAnonimo;

	/**
	 * Not linked to rapportoPlus or rapportoPlusStatus; setting it true leaves those strings null
	 * unless they are set separately.
	 */
	private boolean flagRapportoPlus;

	/**
	 * Set separately from chargePhoneId, and the bean does not require both to be present.
	 */
	private String chargePhoneFiliale;
	
	private String idBorsellino;

	private String chargePhoneId;

	/**
	 * This field and the three that follow are independent strings; none is filled from
	 * eligibleForPlus or flagRapportoPlus.
	 */
	private String rapportoPlusType;

	private String rapportoPlus;

	private String rapportoPlusDescription;

	private String rapportoPlusStatus;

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

	public String getProfileType() {
		return profileType;
	}

	public void setProfileType(String profileType) {
		this.profileType = profileType;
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
	 * Stores the caller's Date reference without copying; null clears it.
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

	public String getFilialePlus() {
		return filialePlus;
	}

	public void setFilialePlus(String filialePlus) {
		this.filialePlus = filialePlus;
	}

	/**
	 * The is prefix matches the primitive boolean field, as bean tools expect for boolean
	 * properties.
	 */
	public boolean isFlagYouWeb() {
		return flagYouWeb;
	}

	public void setFlagYouWeb(boolean flagYouWeb) {
		this.flagYouWeb = flagYouWeb;
	}

	public boolean isFlagBorsellinoAnonimo() {
		return flagBorsellinoAnonimo;
	}

	public void setFlagBorsellinoAnonimo(boolean flagBorsellinoAnonimo) {
		this.flagBorsellinoAnonimo = flagBorsellinoAnonimo;
	}

	public boolean isFlagRapportoPlus() {
		return flagRapportoPlus;
	}

	public void setFlagRapportoPlus(boolean flagRapportoPlus) {
		this.flagRapportoPlus = flagRapportoPlus;
	}

	public String getChargePhoneFiliale() {
		return chargePhoneFiliale;
	}

	public void setChargePhoneFiliale(String chargePhoneFiliale) {
		this.chargePhoneFiliale = chargePhoneFiliale;
	}

	public String getChargePhoneId() {
		return chargePhoneId;
	}

	public void setChargePhoneId(String chargePhoneId) {
		this.chargePhoneId = chargePhoneId;
	}

	public String getRapportoPlusType() {
		return rapportoPlusType;
	}

	public void setRapportoPlusType(String rapportoPlusType) {
		this.rapportoPlusType = rapportoPlusType;
	}

	public String getRapportoPlus() {
		return rapportoPlus;
	}

	public void setRapportoPlus(String rapportoPlus) {
		this.rapportoPlus = rapportoPlus;
	}

	public String getRapportoPlusDescription() {
		return rapportoPlusDescription;
	}

	public void setRapportoPlusDescription(String rapportoPlusDescription) {
		this.rapportoPlusDescription = rapportoPlusDescription;
	}

	public String getRapportoPlusStatus() {
		return rapportoPlusStatus;
	}

	public void setRapportoPlusStatus(String rapportoPlusStatus) {
		this.rapportoPlusStatus = rapportoPlusStatus;
	}

	/**
	 * Returns the stored string, or null if the setter was never called.
	 */
	public String getIdBorsellino() {
		return idBorsellino;
	}

	public void setIdBorsellino(String idBorsellino) {
		this.idBorsellino = idBorsellino;
	}
	
	

}
