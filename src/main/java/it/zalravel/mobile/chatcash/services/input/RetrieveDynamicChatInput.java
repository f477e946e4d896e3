/*
 * Holds one list of RetrieveDynamicChatInputObject entries. Unlike the other request types here,
 * it extends no base class and so inherits only from Object.
 */
package it.zalravel.mobile.chatcash.services.input;

import java.util.List;

public class RetrieveDynamicChatInput {

	public RetrieveDynamicChatInput() {
		super();
	}

	private List<RetrieveDynamicChatInputObject> retrieveDynamicChatInputObjectList;
	public List<RetrieveDynamicChatInputObject> getRetrieveDynamicChatInputObjectList() { return retrieveDynamicChatInputObjectList; }
	public void setRetrieveDynamicChatInputObjectList(List<RetrieveDynamicChatInputObject> messages) { this.retrieveDynamicChatInputObjectList = messages; }
	
}
