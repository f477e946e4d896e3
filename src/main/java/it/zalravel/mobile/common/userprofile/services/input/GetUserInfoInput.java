/*
 * Adds no fields or methods to InputBean, only its fixed serial version.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * One profile asked for in a profile list request.
 */
public class GetUserInfoInput extends InputBean {

	private static final long serialVersionUID = 1L;

}
