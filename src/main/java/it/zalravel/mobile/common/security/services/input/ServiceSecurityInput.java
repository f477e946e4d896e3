/*
 * Mutable bean linking one service id to a passCodeNeeded flag, which is false until set; both
 * fields have a getter and a setter, so the bean can be read back after it is built.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Whether one service asks for the passcode.
 */
public class ServiceSecurityInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String serviceId;
	private boolean passCodeNeeded;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public boolean isPassCodeNeeded() {
		return passCodeNeeded;
	}

	public void setPassCodeNeeded(boolean passCodeNeeded) {
		this.passCodeNeeded = passCodeNeeded;
	}
}
