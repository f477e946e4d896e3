/*
 * Decrypts data whose first 16 bytes are the IV. The public decrypt turns the key text into an AES
 * key, passes it to the package-level decrypt, and decodes the plain bytes as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the chat media. The key text's UTF-8 bytes are the AES key (16, 24 or 32 characters);
 * the data is AES/CBC/PKCS5Padding with its 16-byte IV in front of the cipher text.
 */
public final class AesHelper {

	public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	public static final int IV_LENGTH = 16;

	private AesHelper() {
	}

	/**
	 * The key length counts in UTF-8 bytes, not characters, so a non-ASCII character takes two or
	 * more bytes. A wrong length makes init fail, and that failure surfaces as
	 * DecryptionException.
	 */
	public static String decrypt(byte[] data, String key) throws EncryptionException, CryptoException {
		try {
			return new String(decrypt(data, new SecretKeySpec(key.getBytes("UTF-8"), "AES")), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new EncryptionException("UTF-8 not available", e);
		}
	}

	static byte[] decrypt(byte[] data, SecretKeySpec key) throws CryptoException {
		// Exactly 16 bytes would be an IV alone and are rejected. With 48 bytes, bytes 0-15 are
		// the IV and the remaining 32 bytes, two AES blocks, are decrypted.
		if (data == null || data.length <= IV_LENGTH) {
			throw new DecryptionException("Encrypted data too short");
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
			return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
		} catch (GeneralSecurityException e) {
			throw new DecryptionException("AES decryption failed", e);
		}
	}
}
