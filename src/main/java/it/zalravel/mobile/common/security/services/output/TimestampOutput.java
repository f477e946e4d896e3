/*
 * Read-only reply bean with one timestamp string; this class only carries it and does no
 * decryption.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Reply of a passcode check: the timestamp that was sent, encrypted with the device key.
 */
public class TimestampOutput implements DataWrapperOutput {

	private String timestamp;

	public String getTimestamp() {
		return timestamp;
	}
}
