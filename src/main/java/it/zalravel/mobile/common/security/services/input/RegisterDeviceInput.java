/*
 * Gathers what is sent to register a device: a phone number, a device id and two key strings. The
 * key values are held as opaque text, with no decoding, length check or format check. Any
 * validation must happen in the code that reads them.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class RegisterDeviceInput extends InputBean {

	private static final long serialVersionUID = 3235038158591598583L;

	private String phoneNumber;

	private String idDevice;

	/**
	 * Kept as a string, and the bean never parses or decodes it. The same holds for the chat key
	 * below.
	 */
	private String encryptionSharedKey;

	private String chatEncryptionPublicKey;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEncryptionSharedKey() {
		return encryptionSharedKey;
	}

	public void setEncryptionSharedKey(String encryptionSharedKey) {
		this.encryptionSharedKey = encryptionSharedKey;
	}

	public String getIdDevice() {
		return idDevice;
	}

	public void setIdDevice(String idDevice) {
		this.idDevice = idDevice;
	}

	public String getChatEncryptionPublicKey() {
		return chatEncryptionPublicKey;
	}

	public void setChatEncryptionPublicKey(String chatEncryptionPublicKey) {
		this.chatEncryptionPublicKey = chatEncryptionPublicKey;
	}

}
