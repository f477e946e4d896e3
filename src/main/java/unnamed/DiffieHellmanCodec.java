/*
 * Encrypts and decrypts text with AES under a key derived from a shared string. secretKey hashes
 * the string with SHA-256 and keeps 16 bytes, encrypt puts a fresh random IV in front of the
 * ciphertext, and decrypt hands the combined bytes to AesHelper.decrypt. Both directions derive
 * the key the same way, so equal key text on both sides gives the same AES key.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption with a shared key text, such as the device key. The AES-128 key is the
 * first 16 bytes of the SHA-256 of the key text; the result is laid out as AesHelper reads it.
 */
public final class DiffieHellmanCodec {

	private DiffieHellmanCodec() {
	}

	public static byte[] encrypt(String text, String key) throws EncryptionException, CryptoException {
		try {
			// A new random IV on every call means the same text encrypts differently each time.
			// The IV is stored in clear ahead of the ciphertext so the decrypting side can read it
			// back.
			byte[] iv = new byte[AesHelper.IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(AesHelper.TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
			// copyOf zero-pads up to the full length, then the ciphertext overwrites everything
			// after the IV. The result is IV_LENGTH plus the ciphertext length bytes.
			byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
			System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
			return result;
		} catch (GeneralSecurityException | UnsupportedEncodingException e) {
			throw new EncryptionException("Encryption failed", e);
		}
	}

	public static String decrypt(byte[] data, String key) throws CryptoException {
		try {
			// Key derivation errors surface as CryptoException from secretKey. Only a missing
			// UTF-8 charset is wrapped here, as the unchecked DecryptionException.
			return new String(AesHelper.decrypt(data, secretKey(key)), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new DecryptionException("UTF-8 not available", e);
		}
	}

	private static SecretKeySpec secretKey(String key) throws CryptoException {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
			// Keeping the first 16 of the digest's 32 bytes gives an AES-128 key, whatever the
			// length of the key text.
			return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
		} catch (GeneralSecurityException | UnsupportedEncodingException e) {
			throw new CryptoException("Cannot derive the key", e);
		}
	}
}
