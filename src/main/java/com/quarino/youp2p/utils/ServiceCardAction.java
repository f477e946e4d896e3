/*
 * Enumerates six card service actions, in unlock/lock and enable/disable pairs.
 */
package com.quarino.youp2p.utils;

public enum ServiceCardAction {
	
	UNLOCK_CREDIT_CARD,
	LOCK_CREDIT_CARD,
	ENABLE_WEB,
	DISABLE_WEB,
	ENABLE_GEO,
	DISABLE_GEO,
	;

	/**
	 * Serial version.
	 */
	private static final long serialVersionUID = 1L;

}
