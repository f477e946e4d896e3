package unnamed;

/**
 * Encoded data or a key could not be decoded.
 */
public class EncryptionException2 extends EncryptionException {

	private static final long serialVersionUID = 1L;

	public EncryptionException2(String message) {
		super(message);
	}

	public EncryptionException2(String message, Throwable cause) {
		super(message, cause);
	}
}
