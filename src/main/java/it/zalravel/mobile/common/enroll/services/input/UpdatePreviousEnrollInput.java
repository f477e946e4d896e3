/*
 * Write-only bean with four string setters and no getters: the phone number plus the device, OS
 * and app version. These are a subset of the EnrollUserInput fields, without name, tax code, IMEI
 * or activation code.
 */
package it.zalravel.mobile.common.enroll.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Device data sent to update an enrolment made by an earlier app version.
 */
public class UpdatePreviousEnrollInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;
	private String device;
	private String osVersion;
	private String appVersion;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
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
}
