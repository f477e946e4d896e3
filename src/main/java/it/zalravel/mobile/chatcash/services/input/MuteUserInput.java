/*
 * Request bean pairing one phone number with a muted flag. The flag starts false, so a caller who
 * wants muting on must call setMuted(true).
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class MuteUserInput extends InputBean {
	
	public MuteUserInput() {
		super();
	}

	private String phoneNumberMuted;
	public String getPhoneNumberMuted() { return phoneNumberMuted; }
	public void setPhoneNumberMuted(String phoneNumbermuted) { this.phoneNumberMuted = phoneNumbermuted; }

	private boolean muted;
	public boolean isMuted() { return muted; }
	public void setMuted(boolean muted) { this.muted = muted;	}
	
}
