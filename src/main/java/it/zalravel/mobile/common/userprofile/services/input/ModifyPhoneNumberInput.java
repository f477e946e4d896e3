/*
 * Request bean for a phone-number change: setters for the new number, the device data, the
 * activation code and the shared key, and a getter only for phoneNumberTo, the one value callers
 * read back.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that moves the account to a new phone number and device.
 */
public class ModifyPhoneNumberInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumberTo;
	private String imei;
	private String device;
	private String osVersion;
	/**
	 * activationCode and encryptionSharedKey are strings stored as given; this class does not
	 * check or encode them.
	 */
	private String activationCode;
	private String encryptionSharedKey;

	public String getPhoneNumberTo() {
		return phoneNumberTo;
	}

	public void setPhoneNumberTo(String phoneNumberTo) {
		this.phoneNumberTo = phoneNumberTo;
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

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public void setEncryptionSharedKey(String encryptionSharedKey) {
		this.encryptionSharedKey = encryptionSharedKey;
	}
}
