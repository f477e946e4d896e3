/*
 * Unchecked encryption failure. DiffieHellmanCodec.encrypt wraps cipher and charset errors in it,
 * and InvalidBase64Exception extends it for malformed Base64 input.
 */
package unnamed;

/**
 * An encryption step failed. Unchecked: callers also catch it around code that declares none.
 */
public class EncryptionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EncryptionException(String message) {
		super(message);
	}

	public EncryptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
