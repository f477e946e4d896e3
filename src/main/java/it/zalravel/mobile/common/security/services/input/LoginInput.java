/*
 * Write-only login bean: the device id and token strings are set by the caller and never read back
 * in this class.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Login request: device id and token.
 */
public class LoginInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String deviceId;
	private String token;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
