/*
 * Names four messaging service actions, including acknowledgements and group variants.
 */
package com.quarino.youp2p.utils;

public enum ServiceMessagesAction {
	SEND_MESSAGE,
	SEND_ACK,
	GET_MESSAGES_WITH_GROUP,
	SEND_MESSAGE_GROUP;

	/**
	 * Serial version.
	 */
	private static final long serialVersionUID = 1L;

}
