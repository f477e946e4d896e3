/*
 * Converts between raw bytes and Base64 text through Android's Base64 class. Every decode overload
 * ends in decode(byte[]), which turns the platform's IllegalArgumentException into
 * InvalidBase64Exception, so callers catch a single exception type.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 text codec for keys and encrypted payloads. Encoding never wraps lines; decoding accepts
 * input with or without padding.
 */
public final class Base64Codec {

	private Base64Codec() {
	}

	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static byte[] decode(byte[] encoded) throws InvalidBase64Exception {
		try {
			return Base64.decode(encoded, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new InvalidBase64Exception("Not valid base64 data", e);
		}
	}

	/**
	 * String.getBytes() uses the platform default charset. Base64 text is ASCII, so any
	 * ASCII-compatible default gives the same bytes.
	 */
	public static byte[] decode(String encoded) throws InvalidBase64Exception {
		return decode(encoded.getBytes());
	}

	public static byte[] decodeBytes(byte[] encoded) throws InvalidBase64Exception {
		return decode(encoded);
	}

	public static byte[] decodeString(String encoded) throws InvalidBase64Exception {
		return decode(encoded);
	}
}
