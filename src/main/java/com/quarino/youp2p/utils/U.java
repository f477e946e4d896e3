package com.quarino.youp2p.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.EncryptionException2;

/**
 * The RSA and AES helpers of the chat media, under the short name the media code uses; the work
 * is EncryptionUtils'.
 */
public class U {

    /** The chat RSA private key from its stored text (Base64 PKCS#8). */
    public static PrivateKey getPrivateKey(String key)
            throws EncryptionException2, IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        return EncryptionUtils.getPrivateKey(key);
    }

    /** The bytes of an RSA text (Base64) encrypted with this user's public key. */
    public static byte[] decryptUsingPrivate(String input, PrivateKey key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, EncryptionException2, IOException {
        return EncryptionUtils.decryptUsingPrivate(input, key);
    }

    /** The text of AES data (IV in front) under the key text. */
    public static String decryptUsingAES(byte[] data, String key)
            throws EncryptionException, IllegalStateException, CryptoException,
            UnsupportedEncodingException, IOException {
        return EncryptionUtils.decryptUsingAES(data, key);
    }
}
