/*
 * Holds a map of string keys to public-key strings. The getter returns the stored HashMap itself,
 * not a copy, and it is null until set.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.HashMap;

public class GetPublicKeysOutput implements DataWrapperOutput {
	private HashMap<String, String> publicKeys;

	public HashMap<String, String> getPublicKeys() {
		return publicKeys;
	}

	public void setPublicKeys(HashMap<String, String> publicKeys) {
		this.publicKeys = publicKeys;
	}

}
