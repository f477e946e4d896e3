/*
 * Holds no e-mail field of its own and adds nothing to InputBean except a serial version.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that changes the e-mail address.
 */
public class ModifyEmailInput extends InputBean {

	private static final long serialVersionUID = 1L;

}
