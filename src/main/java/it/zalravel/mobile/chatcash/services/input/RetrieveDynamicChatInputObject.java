/*
 * Plain holder with setters only, not an InputBean; a lastUpdate that is never set stays 0.
 */
package it.zalravel.mobile.chatcash.services.input;

/**
 * One dynamic chat to fetch: its phone number and the time of the last update held locally.
 */
public class RetrieveDynamicChatInputObject {

	private String phoneNumber;
	private long lastUpdate;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
}
