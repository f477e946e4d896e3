/*
 * Write-only bean for the client's pub and msg strings; DHOutput carries server fields with the
 * same two names, plus p and g.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Client half of the Diffie-Hellman exchange, as decimal strings.
 */
public class DHInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String pub;
	private String msg;

	public void setPub(String pub) {
		this.pub = pub;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
