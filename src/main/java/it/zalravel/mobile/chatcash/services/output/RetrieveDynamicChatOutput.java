/*
 * Wraps a list of RetrieveDynamicChatOutputObject entries as a DataWrapperOutput. The list stays
 * null until setRetrieveDynamicChatObjectList is called, and is handed back by reference.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

public class RetrieveDynamicChatOutput implements DataWrapperOutput{
	
	private List<RetrieveDynamicChatOutputObject> retrieveDynamicChatObjectList;

	public List<RetrieveDynamicChatOutputObject> getRetrieveDynamicChatObjectList() {
		return retrieveDynamicChatObjectList;
	}

	public void setRetrieveDynamicChatObjectList(
			List<RetrieveDynamicChatOutputObject> retrieveDynamicChatObjectList) {
		this.retrieveDynamicChatObjectList = retrieveDynamicChatObjectList;
	}	
}
