/*
 * Checked root of the app's crypto errors. KeyGenerationException and its subclasses extend it, so
 * one catch covers key creation and exchange failures.
 */
package unnamed;

/**
 * Base of the app's checked cryptography errors.
 */
public class CryptoException extends Exception {

	private static final long serialVersionUID = 1L;

	public CryptoException(String message) {
		super(message);
	}

	public CryptoException(String message, Throwable cause) {
		super(message, cause);
	}
}
