/*
 * Read-only reply bean: p, g, pub and msg are strings with no setters, so a caller must parse them
 * into numbers itself before use.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Server half of the Diffie-Hellman exchange: modulus, generator, public value and message, as decimal strings.
 */
public class DHOutput implements DataWrapperOutput {

	private String p;
	private String g;
	private String pub;
	private String msg;

	public String getP() {
		return p;
	}

	public String getG() {
		return g;
	}

	public String getPub() {
		return pub;
	}

	public String getMsg() {
		return msg;
	}
}
