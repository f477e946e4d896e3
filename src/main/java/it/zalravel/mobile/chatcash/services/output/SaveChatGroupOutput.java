/*
 * Reply bean whose only field is the saved group's id, held as a String, while ChatGroup keeps its
 * id as a long.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Id of the chat group that was saved.
 */
public class SaveChatGroupOutput implements DataWrapperOutput {

	private String groupId;

	public String getGroupId() {
		return groupId;
	}
}
