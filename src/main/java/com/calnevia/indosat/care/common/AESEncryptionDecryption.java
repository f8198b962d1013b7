/*
 * Converts strings to hex tokens with AES-GCM and back again. Both directions build their Cipher
 * through one private helper, using the storage class's key and lengths, so a token opens only
 * under the same key.
 */
package com.calnevia.indosat.care.common;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with the store's key (com.selvifen.storage.AESEncryptionDecryption.keyValue), the result as lowercase
 * hex: the 12-byte IV followed by the ciphertext and its 16-byte tag.
 */
public class AESEncryptionDecryption {

    public static String encryptToHex(String str) throws Exception {
        byte[] iv = new byte[com.selvifen.storage.AESEncryptionDecryption.GCM_IV_LENGTH];
        // A new random IV is drawn on each call, so the same text gives a different token each
        // time.
        new SecureRandom().nextBytes(iv);
        byte[] ciphertext = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(str.getBytes(StandardCharsets.UTF_8));
        // Each byte becomes two hex characters, so a 5-byte input gives 12 + 5 + 16 = 33 bytes,
        // which is 66 characters.
        StringBuilder builder = new StringBuilder((iv.length + ciphertext.length) * 2);
        for (byte b : iv) builder.append(String.format("%02x", b));
        for (byte b : ciphertext) builder.append(String.format("%02x", b));
        return builder.toString();
    }

    public static String decryptHex(String hex) throws Exception {
        // With an odd length the last character is dropped, since the division rounds down.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        int ivLength = com.selvifen.storage.AESEncryptionDecryption.GCM_IV_LENGTH;
        byte[] iv = Arrays.copyOfRange(data, 0, ivLength);
        // The bytes after the IV are the ciphertext plus its tag. doFinal checks the tag and
        // throws if the token or the key doesn't match.
        byte[] plainText = cipher(Cipher.DECRYPT_MODE, iv).doFinal(data, ivLength, data.length - ivLength);
        return new String(plainText, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // GCMParameterSpec takes the tag length in bits, hence the times eight.
        c.init(mode, new SecretKeySpec(com.selvifen.storage.AESEncryptionDecryption.keyValue, "AES"),
                new GCMParameterSpec(com.selvifen.storage.AESEncryptionDecryption.GCM_TAG_LENGTH * 8, iv));
        return c;
    }

    private AESEncryptionDecryption() {
    }
}
