/*
 * Request bean with a user number and a group id as strings, plus a flag for hiding outgoing
 * messages. No constructor is declared, so the flag starts false and both strings start null.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class GetMessagesInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String userNumber;
	public void setUserNumber(String userNumber) { this.userNumber = userNumber; }
	public String getUserNumber() { return userNumber; }

	private String groupId;
	public void setGroupId(String groupId) { this.groupId = groupId; }
	public String getGroupId() { return groupId; }

	private boolean hideOutgoingMessages;
	public void setHideOutgoingMessages(boolean hideOutgoingMessages) {	this.hideOutgoingMessages = hideOutgoingMessages; }
	public boolean isHideOutgoingMessages() { return hideOutgoingMessages; }
	
}
