/*
 * Adds no fields of its own to InputBean, only its serial version.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Profile data to store.
 */
public class SendUserProfileInput extends InputBean {

	private static final long serialVersionUID = 1L;

}
