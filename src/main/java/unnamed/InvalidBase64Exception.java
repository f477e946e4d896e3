/*
 * Unchecked, because it extends EncryptionException. Base64Codec.decode throws it with the
 * platform's IllegalArgumentException as the cause.
 */
package unnamed;

/**
 * Data could not be decoded because it is not valid Base64.
 */
public class InvalidBase64Exception extends EncryptionException {

	private static final long serialVersionUID = 1L;

	public InvalidBase64Exception(String message) {
		super(message);
	}

	public InvalidBase64Exception(String message, Throwable cause) {
		super(message, cause);
	}
}
