/*
 * Static cryptographic helpers whose only shared state is two mutable size fields. AES decryption
 * is handed to AesHelper, and a Diffie-Hellman exchange is completed from server-supplied
 * parameters and then reported back through the security service. RSA key pairs are generated, or
 * parsed from Base64 PKCS#8 text, and used to encrypt or decrypt input of any length by cutting it
 * into pieces that each go through one doFinal call. getPublicKeyString hand-builds a DER encoding
 * of an RSA public key, using lengthBytes and writeLength for its length fields.
 */
package com.quarino.youp2p.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanComplete;
import it.zalravel.mobile.common.security.services.input.DHInput;
import it.zalravel.mobile.common.security.services.output.DHOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.AesHelper;
import unnamed.DiffieHellman;
import unnamed.PropertiesAppConfig;
import unnamed.SecurityServiceProvider;
import unnamed.Base64Codec;
import unnamed.KeyExchangeException;
import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.InvalidBase64Exception;

public class EncryptionUtils {

    private static final String TAG = EncryptionUtils.class.getName();

    // AES key size.
    public static int keySizeAES = 32;
    // RSA key size.
    public static int keySize = 2048;

    /**
     * 36 symbols, so each character carries about 5.17 bits and a 32-character key about 165 bits.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm";

    public static String decryptUsingAES(byte[] aBytes, String key)
            throws EncryptionException, IllegalStateException, CryptoException,
            UnsupportedEncodingException, IOException {

        // A null key returns null without calling AesHelper.
        if (key != null) {
            return AesHelper.decrypt(aBytes, key);
        } else {
            return null;
        }

    }

    /**
     * Builds the local side from the prime and generator that the DHOutput carries as base-10
     * strings, computes the shared key from the peer's pub and msg values, then hands the local
     * values to the security service. A non-numeric field throws NumberFormatException before any
     * service call is made.
     */
    public static String generateAndRegistrateListener(final Activity
                                                               activity, DiffieHellmanComplete
                                                               diffieHellmanComplete,
                                                       DHOutput output) throws KeyExchangeException {

        BigInteger test2 = new BigInteger(output.getP());
        BigInteger test4 = new BigInteger(output.getG());

        DiffieHellman test = new DiffieHellman();

        test.setParameters(test2, test4);

        test.initialize();

        // Generare chiavi pubbliche e private

        test.generateKeys();

        BigInteger p1_Public = test.getPublicKey().getValue();
        BigInteger p1_Private = test.getMessageValue();

        DHInput dhInput = new DHInput();

        // Local values go out as base-10 strings, the same form the peer's values are parsed from.
        dhInput.setMsg(p1_Private.toString(10));
        dhInput.setPub(p1_Public.toString(10));

        BigInteger p2_Public = new BigInteger(output.getPub());

        BigInteger p2_Private = new BigInteger(output.getMsg());

        // Key finale
        BigInteger finalKey = test.computeKey(p2_Public, p2_Private);

        // The key is already computed at this point, so the returned string never waits on
        // dhComplete or its callback.
        SecurityServiceProvider.getInstance(activity).getDiffieHellmanService().
                dhComplete(dhInput, diffieHellmanComplete);

        return finalKey.toString();

    }

    /**
     * Picks keySizeAES characters independently from ALLOWED_CHARACTERS with SecureRandom, so the
     * result holds only lowercase letters and digits.
     */
    public static String getRandomAESKey() {

        SecureRandom rnd = new SecureRandom();

        StringBuilder sb = new StringBuilder(keySizeAES);

        for (int i = 0; i < keySizeAES; i++)
            sb.append(ALLOWED_CHARACTERS.charAt(rnd.nextInt(ALLOWED_CHARACTERS.length())));

        return sb.toString();

    }


    /**
     * Returns generaHash of the recipient number joined with the device ID, followed by the
     * current epoch milliseconds. When generaHash throws, the timestamp is never appended and null
     * comes back; a null device ID joins the string as the text null.
     */
    public static String generateMessageAppId(Context context, String phoneNumberDestinatario) {

        String msgAppId = null;
        String deviceId = PreferencesManager.getInstance(context).
                getDeviceID();
        try {
            msgAppId = CommonUtils.generaHash(phoneNumberDestinatario + deviceId);
            Date timeStamp = new Date();
            msgAppId += timeStamp.getTime();
        } catch (NoSuchAlgorithmException e) {
            // Stack traces print only when the lower-cased environment is not prd; otherwise the
            // failure is silent.
            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase()))
                e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase()))
                e.printStackTrace();
        } catch (InvalidBase64Exception e) {
            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase()))
                e.printStackTrace();
        } catch (IOException e) {
            if (!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase()))
                e.printStackTrace();
        }

        return msgAppId;
    }

    /**
     * Every call makes a fresh keySize-bit pair; the annotation only silences Android lint's
     * TrulyRandom check.
     */
    @SuppressLint("TrulyRandom")
    public static KeyPair generateRSAKey() throws NoSuchAlgorithmException {

        KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
        keyGen.initialize(keySize);
        KeyPair key = keyGen.genKeyPair();
        return key;

    }

    /**
     * Encrypts the input's default-charset bytes in pieces, each through its own doFinal call, and
     * concatenates the outputs. With a piece size of 100 and 250 input bytes, the pieces start at
     * 0, 100 and 200 and hold 100, 100 and 50 bytes; an empty input yields an empty array.
     */
    public static byte[] encryptUsingPrivate(String input, PrivateKey key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher pkCipher;
        pkCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        pkCipher.init(Cipher.ENCRYPT_MODE, key);

        // Leaves room in each block for PKCS#1 v1.5 padding, which needs at least 11 bytes.
        int maxBlockSize = pkCipher.getBlockSize() - 12;
        byte[] inputBytes = input.getBytes();
        ArrayList< Byte> dataToByteArray=new ArrayList<Byte>();

        for(int i=0;i*maxBlockSize<inputBytes.length;i++){
			/*Create the sub inputArray of inputBytes array*/
            byte[] inputArray = new byte[(inputBytes.length-i*maxBlockSize >= maxBlockSize)?maxBlockSize:(inputBytes.length-i*maxBlockSize)];
			/*Copy the inputArray*/
            System.arraycopy(inputBytes, i*maxBlockSize, inputArray, 0, inputArray.length);

            byte[] ciphertext1=pkCipher.doFinal(inputArray);
			/*Put byte array into a byte ArrayList*/
            for(int b=0;b<ciphertext1.length;b++){
                dataToByteArray.add(ciphertext1[b]);
            }
        }

        byte[] ciphertext=new byte[dataToByteArray.size()];
		/*Copy the byte ArrayList into a byte array*/
        for(int p=0;p<dataToByteArray.size();p++){
            ciphertext[p] = dataToByteArray.get(p);
        }

        return ciphertext;

    }

    /**
     * Base64-decodes the input and decrypts it in pieces of getBlockSize() bytes, concatenating
     * the plaintexts. The decoded input must therefore split into ciphertext blocks of exactly
     * that size, laid end to end as encryptUsingPrivate produces them; a short trailing piece
     * still goes to doFinal, which throws if it is not a valid block.
     */
    public static byte[] decryptUsingPublic(String input, PublicKey key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidBase64Exception, IOException {
        Cipher pkCipher;
        pkCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        pkCipher.init(Cipher.DECRYPT_MODE, key);

        int maxBlockSize = pkCipher.getBlockSize();
        byte[] inputBytes = Base64Codec.decode(input.getBytes());
        ArrayList< Byte> dataToByteArray= new ArrayList<Byte>();

        for(int i=0;i*maxBlockSize<inputBytes.length;i++){
			/*Create the sub inputArray of inputBytes array*/
            byte[] inputArray = new byte[(inputBytes.length-i*maxBlockSize >= maxBlockSize)?maxBlockSize:(inputBytes.length-i*maxBlockSize)];
			/*Copy the inputArray*/
            System.arraycopy(inputBytes, i*maxBlockSize, inputArray, 0, inputArray.length);

            byte[] ciphertext1=pkCipher.doFinal(inputArray);
			/*Put byte array into a byte ArrayList*/
            for(int b=0;b<ciphertext1.length;b++){
                dataToByteArray.add(ciphertext1[b]);
            }
        }

        byte[] ciphertext=new byte[dataToByteArray.size()];
		/*Copy the byte ArrayList into a byte array*/
        for(int p=0;p<dataToByteArray.size();p++){
            ciphertext[p] = dataToByteArray.get(p);
        }

        return ciphertext;

    }

    /**
     * Same chunked scheme with a private key, reversing an encryption done with the matching
     * public key.
     */
    public static byte[] decryptUsingPrivate(String input, PrivateKey key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidBase64Exception, IOException, InvalidKeyException {
        Cipher pkCipher;
        pkCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        pkCipher.init(Cipher.DECRYPT_MODE, key);

        int maxBlockSize = pkCipher.getBlockSize();
        byte[] inputBytes = Base64Codec.decode(input.getBytes());
        ArrayList< Byte> dataToByteArray= new ArrayList<Byte>();

        for(int i=0;i*maxBlockSize<inputBytes.length;i++){
			/*Create the sub inputArray of inputBytes array*/
            byte[] inputArray = new byte[(inputBytes.length-i*maxBlockSize >= maxBlockSize)?maxBlockSize:(inputBytes.length-i*maxBlockSize)];
			/*Copy the inputArray*/
            System.arraycopy(inputBytes, i*maxBlockSize, inputArray, 0, inputArray.length);

            byte[] ciphertext1=pkCipher.doFinal(inputArray);
			/*Put byte array into a byte ArrayList*/
            for(int b=0;b<ciphertext1.length;b++){
                dataToByteArray.add(ciphertext1[b]);
            }
        }

        byte[] ciphertext=new byte[dataToByteArray.size()];
		/*Copy the byte ArrayList into a byte array*/
        for(int p=0;p<dataToByteArray.size();p++){
            ciphertext[p] = dataToByteArray.get(p);
        }

        return ciphertext;

    }

    /**
     * Hand-encodes a DER SEQUENCE of two INTEGERs, modulus then exponent, and Base64-encodes the
     * result. For a 2048-bit key with exponent 65537, toByteArray gives 257 modulus bytes
     * (including a leading sign zero) and 3 exponent bytes, so len_seq is 2+2+257+1+1+3 = 266 and
     * the output starts 30 82 01 0A 02 82 01 01.
     */
    public static String getPublicKeyString(RSAPublicKey rsa)
            throws IOException {

        byte[] modulus = rsa.getModulus().toByteArray();
        byte[] exponent = rsa.getPublicExponent().toByteArray();

        int len_modulus = lengthBytes(modulus.length);
        // Body size: the modulus tag and long-form prefix (2), the modulus length bytes and
        // content, then the exponent tag, one length byte and the exponent content.
        int len_seq = len_modulus + 2 + modulus.length + 1 + 1 + exponent.length;
        int len_seq_bytes = lengthBytes(len_seq);

        ByteArrayOutputStream bitstr = new ByteArrayOutputStream();
        bitstr.write(0x30);
        // Sequence and modulus lengths always use the long form, 0x80 plus the count of length
        // bytes that follow.
        bitstr.write(0x80 + len_seq_bytes);
        writeLength(bitstr, len_seq, len_seq_bytes);
        bitstr.write(0x02);
        bitstr.write(0x80 + len_modulus);
        writeLength(bitstr, modulus.length, len_modulus);
        bitstr.write(modulus);
        bitstr.write(0x02);
        // A single short-form length byte, so this layout holds only for exponents under 128
        // bytes.
        bitstr.write(exponent.length);
        bitstr.write(exponent);

        byte[] encoded = bitstr.toByteArray();

        return new String(Base64Codec.encode(encoded));
    }

    /**
     * Counts the bytes needed for len by unsigned shifts of 8: 0 to 255 give 1, and 256 to 65535
     * give 2.
     */
    private static int lengthBytes(int len) {
        int n = 1;
        while ((len >>>= 8) != 0) {
            n++;
        }
        return n;
    }

    /**
     * Writes the low numBytes bytes of len, most significant first; 266 over two bytes becomes
     * 0x01 0x0A.
     */
    private static void writeLength(ByteArrayOutputStream out, int len, int numBytes) {
        for (int i = numBytes - 1; i >= 0; i--) {
            out.write((len >> (8 * i)) & 0xFF);
        }
    }

    /**
     * Decodes Base64 PKCS#8 DER text into an RSA private key; malformed or non-RSA bytes raise
     * InvalidKeySpecException.
     */
    public static PrivateKey getPrivateKey(String str) throws InvalidBase64Exception, IOException, NoSuchAlgorithmException, InvalidKeySpecException{

        byte[] keyBytes = Base64Codec.decodeString(str);

        PKCS8EncodedKeySpec generPublicKeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory factory = KeyFactory.getInstance("RSA");

        return factory.generatePrivate(generPublicKeySpec);
    }

}
