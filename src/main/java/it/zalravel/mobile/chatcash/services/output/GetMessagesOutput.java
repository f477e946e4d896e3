/*
 * Reply bean holding a list of Message objects in the field messages, exposed by one getter and no
 * setter.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

/**
 * Messages waiting for the user.
 */
public class GetMessagesOutput implements DataWrapperOutput {

	private List<Message> messages;

	public List<Message> getMessages() {
		return messages;
	}
}
