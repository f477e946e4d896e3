/*
 * Checked, as a CryptoException subtype. DhKeyGenerationException narrows it to Diffie-Hellman
 * keys.
 */
package unnamed;

/**
 * A key could not be generated.
 */
public class KeyGenerationException extends CryptoException {

	private static final long serialVersionUID = 1L;

	public KeyGenerationException(String message) {
		super(message);
	}

	public KeyGenerationException(String message, Throwable cause) {
		super(message, cause);
	}
}
