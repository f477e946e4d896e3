/*
 * Adds no fields or methods to InputBean, only its own fixed serial version.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that verifies a code from a physical OTP device.
 */
public class VerifyOTPPhysicalInput extends InputBean {

	private static final long serialVersionUID = 1L;

}
