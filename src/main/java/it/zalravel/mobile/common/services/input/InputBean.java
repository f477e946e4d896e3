/*
 * Empty serializable type with a fixed serialVersionUID and no fields or methods.
 */
package it.zalravel.mobile.common.services.input;

import java.io.Serializable;

public class InputBean implements Serializable {

	private static final long serialVersionUID = 7896211456920863575L;

}
