package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that generates a pull OTP.
 */
public class GenerateOTPPullInput extends InputBean {

	private static final long serialVersionUID = 1L;

}
