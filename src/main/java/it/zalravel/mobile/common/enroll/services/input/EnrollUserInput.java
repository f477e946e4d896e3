/*
 * Write-mostly bean for the enrolment call: setters fill every field, and only the phone number
 * has a getter, so it is the one value callers can read back between steps.
 */
package it.zalravel.mobile.common.enroll.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Enrolment request: personal data, phone number and device. Sent first without an activation
 * code, which makes the server send the SMS, then again with the code to verify it. Serializable
 * through InputBean, so the enrolment steps can pass it in a Bundle.
 */
public class EnrollUserInput extends InputBean {

	/**
	 * Fixed so the serialized form does not depend on a computed default id.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	private String surname;
	private String taxCode;
	private String phoneNumber;
	private String imei;
	private String device;
	private String osVersion;
	private String appVersion;
	/**
	 * The same instance can be sent a second time by calling only setActivationCode, because all
	 * the other fields keep their values.
	 */
	private String activationCode;
	/**
	 * flagPrivacy and flagUserUpdate are false until set.
	 */
	private boolean flagPrivacy;
	private boolean flagUserUpdate;

	public void setName(String name) {
		this.name = name;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public void setFlagPrivacy(boolean flagPrivacy) {
		this.flagPrivacy = flagPrivacy;
	}

	public void setFlagUserUpdate(boolean flagUserUpdate) {
		this.flagUserUpdate = flagUserUpdate;
	}
}
