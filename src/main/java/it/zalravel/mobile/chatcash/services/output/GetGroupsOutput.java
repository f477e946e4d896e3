/*
 * Reply bean holding the ChatGroup list in the field groups, read through its one getter with no
 * setter.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

/**
 * Chat groups the user belongs to.
 */
public class GetGroupsOutput implements DataWrapperOutput {

	private List<ChatGroup> groups;

	public List<ChatGroup> getGroups() {
		return groups;
	}
}
