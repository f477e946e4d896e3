/*
 * Adds no fields of its own; it carries only what InputBean holds.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Invitation request handed on from the login reply.
 */
public class InviteInput extends InputBean {

	private static final long serialVersionUID = 1L;

}
