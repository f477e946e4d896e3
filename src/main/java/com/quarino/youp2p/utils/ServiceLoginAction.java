/*
 * Names the two login service steps, PING and LOGIN.
 */
package com.quarino.youp2p.utils;

public enum ServiceLoginAction {
	PING,
	LOGIN,
	;

	/**
	 * Serial version.
	 */
	private static final long serialVersionUID = 1L;

}
