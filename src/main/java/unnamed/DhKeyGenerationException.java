/*
 * Checked key generation failure narrowed to Diffie-Hellman. KeyExchangeException extends it, so
 * one catch covers parameter errors and exchange errors.
 */
package unnamed;

/**
 * A Diffie-Hellman key could not be generated.
 */
public class DhKeyGenerationException extends KeyGenerationException {

	private static final long serialVersionUID = 1L;

	public DhKeyGenerationException(String message) {
		super(message);
	}

	public DhKeyGenerationException(String message, Throwable cause) {
		super(message, cause);
	}
}
