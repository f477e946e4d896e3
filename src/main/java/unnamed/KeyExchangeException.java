/*
 * Thrown by DiffieHellman.initialize for unusable p or g, and by computeKey when the other side's
 * values fail the check. It is checked through CryptoException.
 */
package unnamed;

/**
 * The Diffie-Hellman exchange got values that do not fit its parameters.
 */
public class KeyExchangeException extends DhKeyGenerationException {

	private static final long serialVersionUID = 1L;

	public KeyExchangeException(String message) {
		super(message);
	}

	public KeyExchangeException(String message, Throwable cause) {
		super(message, cause);
	}
}
