/*
 * Serializable envelope for a request. It carries a payload of type T next to a passcode, section
 * id, timestamp, security object and an annotated SMCHD string. It only holds values through
 * getters and setters and has no logic of its own.
 */
package it.zalravel.mobile.common.services.input;

import java.io.Serializable;

import unnamed.FieldKey;

/**
 * Wrapper dei dati in input.
 */
public class GlobalInput<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * T is not bounded, so nothing here requires the payload to be Serializable.
	 */
	private T data;
	private String passCode;
	/**
	 * SMCHD is the only field in this class carrying a FieldKey annotation.
	 */
	@FieldKey(value = "SMCHD#1")
	private String SMCHD;


	public GlobalInput() {
		super();
	}


	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public String getPassCode() {
		return passCode;
	}

	public void setPassCode(String passCode) {
		this.passCode = passCode;
	}



	private String sectionId;

	/**
	 * Kept as a String, and no format is checked here.
	 */
	private String timestamp;


	private SecurityObject securityObject;

	public String getSectionId() {
		return sectionId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}


	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}


	public String getSMCHD() {
		return SMCHD;
	}

	public void setSMCHD(String SMCHD) {
		this.SMCHD = SMCHD;
	}

	public SecurityObject getSecurityObject() {
		return securityObject;
	}

	public void setSecurityObject(SecurityObject securityObject) {
		this.securityObject = securityObject;
	}
}
