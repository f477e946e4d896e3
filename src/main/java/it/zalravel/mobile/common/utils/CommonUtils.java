/*
 * Groups static helpers the app shares: a lazily built Gson that reads Date values from epoch
 * milliseconds, stack-trace printing suppressed in the prd environment, calls into SmashSecurity,
 * phone-number normalisation, and cryptography. The crypto path starts in getChiaveDevice, which
 * feeds the stored device id, N_SEED and the phone number through PBKDF2 in generaHash. That key
 * then goes to encryptPassCode and decryptWithSymmetricKey, which pair it with DiffieHellmanCodec
 * and Base64. Because the key mixes in stored values, changing the device id or phone number means
 * earlier ciphertext no longer matches the key. getPublicKey and encryptUsingPublic handle RSA
 * with a key supplied as Base64 DER.
 */
package it.zalravel.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import it.iks.xsmashmobile.android.CFSecurityLibraryException;
import it.zalravel.mobile.common.services.input.GlobalInput;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import unnamed.Base64Codec;
import unnamed.CryptoException;
import unnamed.DiffieHellmanCodec;
import unnamed.EncryptionException;
import unnamed.InvalidBase64Exception;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializer;
import unnamed.SharedPreferencesStore;
import unnamed.PropertiesAppConfig;

public class CommonUtils {

	private static final String TAG = CommonUtils.class.getName();

	/**
	 * PBKDF2 iteration count used by generaHash; changing it changes every derived device key.
	 */
	private static final int ITERATIONS = 10000;
	/**
	 * Used twice: appended into the key material in getChiaveDevice, and Base64-decoded as the
	 * PBKDF2 salt in generaHash.
	 */
	public static final String N_SEED = "71270872776882791479706154535567636602301448785423";

	/**
	 * Built on the first getGsonParser call and reused afterwards.
	 */
	private static Gson gson;

	public static Gson getGsonParser() {
		if (gson == null) {
			final GsonBuilder builder = new GsonBuilder();
			// Only deserialization is customised: a Date field must arrive as a JSON number of
			// epoch milliseconds, so 0 becomes the Unix epoch instant; a non-primitive value makes
			// getAsJsonPrimitive throw.
			builder.registerTypeAdapter(Date.class,
					new JsonDeserializer() {

						@Override
						public Object deserialize(
								final JsonElement json,
								final Type typeOfT,
								final JsonDeserializationContext context)
								throws JsonParseException {
							return readDate(json, typeOfT, context);
						}

						public Date readDate(
								final JsonElement json,
								final Type typeOfT,
								final JsonDeserializationContext context)
								throws JsonParseException {
							return new Date(json.getAsJsonPrimitive().getAsLong());
						}
					});

			gson = builder.create();
		}

		return gson;
	}

	public static void printStackTrace(final Throwable exception) {
		// The environment name is lower-cased first, so "PRD" or "Prd" also suppress the trace.
		if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment()
				.toLowerCase())) {
			exception.printStackTrace();
		}
	}

	public static void setSecuritySmash(final Context context,
			final GlobalInput<?> smashSecurityInput) {
		try {
			Log.d("securitySmash", "start");
			// The stored phone number is normalised by formatPhoneNumber before the packet is
			// built, and the result is stored on the input via setSMCHD.
			smashSecurityInput.setSMCHD(SmashSecurity
					.getInstance()
					.XSecCreateSmashPkt(
							(Activity) context,
							formatPhoneNumber(SharedPreferencesStore.getInstance(
									context).getPhoneNumber())));
			Log.d("securitySmash", "end");
		} catch (final ClassCastException e) {
			printStackTrace(e);
		} catch (final CFSecurityLibraryException e) {
			printStackTrace(e);
		}
	}

	public static boolean getSecuritySmash(final Context context) {
		boolean intg = false;
		// Non-Activity contexts and library failures both yield false.
		if (context instanceof Activity) {
			try {
				intg = SmashSecurity.getInstance().XSecCheckOSIntegrity(
						(Activity) context);
			} catch (final CFSecurityLibraryException e) {
				Log.e(TAG, "Error while trying to calculate os integrity");
				printStackTrace(e);
			}
		}
		return intg;
	}

	public static String formatPhoneNumberFromZeroToPlus(
			final String phoneNumber) {
		if (phoneNumber == null) {
			return "";
		} else {
			// Replaces the first "0039" found anywhere in the string, so "0039123456" becomes "+39
			// 123456"; numbers without it pass through unchanged.
			return phoneNumber.replaceFirst("0039", "+39 ");
		}
	}

	public static String formatPhoneNumber(final String phoneNumber) {

		if (phoneNumber == null) {
			return "";
		} else {
			// Spaces and hyphens are removed first, then a leading + becomes 00, then 0039 is
			// prefixed to anything not already starting with 00: both "+39 12-3456" and "123456"
			// give "0039123456".
			String tempPhoneNumber = phoneNumber.replace(" ", "").replace("-",
					"");

			if (tempPhoneNumber.startsWith("+")) {
				tempPhoneNumber = tempPhoneNumber.replaceFirst("\\+", "00");
			}

			if (!tempPhoneNumber.startsWith("00")) {
				tempPhoneNumber = "0039" + tempPhoneNumber;
			}

			return tempPhoneNumber;
		}

	}

	/**
	 * Cifratura della stringa passcode con la chiave del device
	 */
	public static String encryptPassCode(final Context context,
			final String passCode) {
		// Stays null when passCode is null, when the device key could not be derived, or when
		// encryption throws, since every exception is caught here.
		String result = null;
		try {
			if (passCode != null) {
				result = CommonUtils.getEncodedFromDiffieHellman(passCode,
						CommonUtils.getChiaveDevice(context));
			}
		} catch (final Exception e) {
			printStackTrace(e);
		}
		return result;
	}

	/**
	 * Decifratura della stringa il result. Nel caso la decifratura non vada a
	 * buon fine il metodo restituisce una stringa vuota.
	 */
	public static String decryptWithSymmetricKey(final Context context,
			final String encriptedData) {
		// Any exception from Base64 decoding, key derivation or decryption is swallowed and
		// reported as an empty string.
		try {
			return DiffieHellmanCodec.decrypt(
					Base64Codec.decode(encriptedData),
					CommonUtils.getChiaveDevice(context));
		} catch (final Exception e) {
			printStackTrace(e);
		}
		return "";
	}

	public static String getEncodedFromDiffieHellman(final String text,
			final String key) throws EncryptionException,
			IllegalStateException, CryptoException,
			UnsupportedEncodingException, IOException {
		String result = null;
		// A null key, which getChiaveDevice returns on failure, yields null instead of ciphertext;
		// otherwise the encrypted bytes are Base64-encoded and read back as UTF-8 text.
		if (key != null) {
			final byte[] encryptedByte = DiffieHellmanCodec.encrypt(text, key);
			result = new String(Base64Codec.encode(encryptedByte), "UTF8");
		}
		return result;
	}

	public static String getChiaveDevice(final Context context) {
		String retDevHash = null;
		try {
			final StringBuilder hashbuilder = new StringBuilder();
			// The key material is the device id, then N_SEED, then the phone number, joined in
			// that order; reordering them or changing a stored value yields a different key, and
			// old ciphertext stops matching.
			hashbuilder.append(SharedPreferencesStore.getInstance(context)
					.getDeviceId()).append(N_SEED)
					.append(SharedPreferencesStore.getInstance(context)
							.getPhoneNumber());
			retDevHash = generaHash(hashbuilder.toString());
		} catch (final NoSuchAlgorithmException e) {
			Log.e(TAG, "Errore generazione chiave device");
			if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment()
					.toLowerCase())) {
				e.printStackTrace();
			}
		} catch (final InvalidKeySpecException e) {
			Log.e(TAG, "Errore generazione chiave device");
			if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment()
					.toLowerCase())) {
				e.printStackTrace();
			}
		} catch (final InvalidBase64Exception e) {
			Log.e(TAG, "Errore generazione chiave device");
			if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment()
					.toLowerCase())) {
				e.printStackTrace();
			}
		} catch (final IOException e) {
			Log.e(TAG, "Errore generazione chiave device");
			if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment()
					.toLowerCase())) {
				e.printStackTrace();
			}
		}

		return retDevHash;
	}

	public static String generaHash(final String chiave)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			InvalidBase64Exception, IOException {
		final char[] chars = chiave.toCharArray();
		final byte[] salt = Base64Codec.decode(N_SEED);
		// Derives 128 bits, that is 16 bytes, so toHex returns 32 hex characters.
		final PBEKeySpec spec = new PBEKeySpec(chars, salt, ITERATIONS, 128);
		final SecretKeyFactory skf = SecretKeyFactory
				.getInstance("PBKDF2WithHmacSHA1");
		final byte[] hash = skf.generateSecret(spec).getEncoded();
		return toHex(hash);
	}

	private static String toHex(final byte[] array)
			throws NoSuchAlgorithmException {
		// BigInteger drops leading zeros, so the hex can come out short: a 16-byte hash starting
		// with 0x0A gives 31 characters, paddingLength is 1, and one "0" is prepended to restore
		// 32.
		final BigInteger bi = new BigInteger(1, array);
		final String hex = bi.toString(16);
		final int paddingLength = (array.length * 2) - hex.length();
		if (paddingLength > 0) {
			return String.format("%0" + paddingLength + "d", 0) + hex;
		} else {
			return hex;
		}
	}

	/**
	 * Parses an RSA public key given as Base64 of a bare DER SEQUENCE of modulus and exponent,
	 * reading lengths by hand; it expects long-form lengths (high bit set) for the sequence and
	 * the modulus, and a one-byte short-form exponent length.
	 */
	public static PublicKey getPublicKey(final String publicKeyStr)
			throws UnsupportedEncodingException, InvalidBase64Exception,
			IOException, NoSuchAlgorithmException, InvalidKeySpecException {

		/*
		 * DER: SEQUENCE | length | INTEGER (modulus) | length | modulus |
		 * INTEGER (exponent) | length | exponent
		 */

		final byte[] derSeq = Base64Codec.decodeBytes(publicKeyStr
				.getBytes("UTF8"));

		final byte[] modulus;
		final byte[] exponent;

		int sequenceLength = 0;
		int modulusLength = 0;

		final int pos = 1;

		// Byte 1 holds 0x80 plus the count of length bytes that follow, so a key starting 30 82 01
		// 0A gives lenSize 2.
		final int lenSize = (derSeq[pos] & 0xFF) - 128;

		for (int i = 0; i < lenSize; i++) {
			sequenceLength = sequenceLength * 256 + (derSeq[pos + i + 1] & 0xFF);
		}

		// After the tag, the length-of-length byte and lenSize length bytes, the INTEGER tag sits
		// at lenSize+2, so the modulus length-of-length is at lenSize+3; with 02 82 01 01 that is
		// 2 bytes, giving modulusLength 257.
		final int modulusLenSize = (derSeq[lenSize + 3] & 0xFF) - 128;

		for (int i = 0; i < modulusLenSize; i++) {
			modulusLength = modulusLength * 256
					+ (derSeq[lenSize + 4 + i] & 0xFF);
		}

		// Continuing the example, modulusStart is 2+4+2 = 8 and modulusStop is 265.
		final int modulusStart = lenSize + 4 + modulusLenSize;
		final int modulusStop = modulusStart + modulusLength;

		// a leading zero byte only keeps the integer positive
		if (derSeq[modulusStart] == 0x00) {
			// With 257 bytes starting 00, the 256 magnitude bytes remain.
			modulus = Arrays.copyOfRange(derSeq, modulusStart + 1, modulusStop);
		} else {
			modulus = Arrays.copyOfRange(derSeq, modulusStart, modulusStop);
		}

		// modulusStop points at the exponent's INTEGER tag, so its one-byte length follows at
		// modulusStop+1; for example, 02 03 01 00 01 gives the exponent 65537.
		final int exponentLength = derSeq[modulusStop + 1] & 0xFF;
		final int exponentStart = modulusStop + 2;
		exponent = Arrays.copyOfRange(derSeq, exponentStart, exponentStart
				+ exponentLength);

		final RSAPublicKeySpec rsaKeySpec = new RSAPublicKeySpec(
				new BigInteger(1, modulus), new BigInteger(1, exponent));

		return KeyFactory.getInstance("RSA").generatePublic(rsaKeySpec);
	}

	// block cipher encryption
	public static byte[] encryptUsingPublic(final String text,
			final RSAPublicKey key) throws InvalidKeyException,
			IllegalBlockSizeException, BadPaddingException,
			NoSuchAlgorithmException, NoSuchPaddingException {

		// Each chunk below is encrypted as its own PKCS#1 block and the ciphertexts are
		// concatenated, so a receiver must split the output into key-sized blocks before
		// decrypting.
		final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		final int blockSize = cipher.getBlockSize() - 12; // max byte encrypted
															// -> 11 overhead
															// padding

		final byte[] data = text.getBytes();
		final ArrayList<Byte> encryptedBytes = new ArrayList<Byte>();
		// If getBlockSize returned 256, chunks would be 244 bytes, and a 500-byte text would split
		// into 244, 244 and 12 bytes, giving three ciphertext blocks; an empty text runs no
		// iterations and returns an empty array.
		for (int i = 0; i * blockSize < data.length; i++) {
			final int start = i * blockSize;
			int chunkLength = data.length - start;
			if (chunkLength >= blockSize) {
				chunkLength = blockSize;
			}
			final byte[] tempData = new byte[chunkLength];

			System.arraycopy(data, start, tempData, 0, chunkLength);
			final byte[] tempEncrypted = cipher.doFinal(tempData);
			for (int j = 0; j < tempEncrypted.length; j++) {
				final Byte tempByte = tempEncrypted[j];
				encryptedBytes.add(tempByte);
			}
		}
		// Unboxes the collected bytes, in order, into a plain array.
		final byte[] encryptedData = new byte[encryptedBytes.size()];
		for (int i = 0; i < encryptedBytes.size(); i++) {
			encryptedData[i] = encryptedBytes.get(i);
		}
		return encryptedData;
	}
}
