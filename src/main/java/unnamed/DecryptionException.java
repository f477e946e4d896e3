/*
 * Unchecked and not a CryptoException subtype. DiffieHellmanCodec.decrypt throws it, for example
 * when the decrypted bytes cannot be read as UTF-8.
 */
package unnamed;

/**
 * A decryption step failed. Unchecked: callers also catch it around code that declares none.
 */
public class DecryptionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DecryptionException(String message) {
		super(message);
	}

	public DecryptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
