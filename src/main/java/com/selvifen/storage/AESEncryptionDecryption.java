/*
 * Encrypts strings with AES-GCM under a key built from keyValue and decrypts them back. encrypt
 * puts a fresh random 12-byte IV in front of the ciphertext and its 16-byte tag, then
 * Base64-encodes the result. decrypt splits that IV back off, so both methods depend on the same
 * constants and the same key.
 */
package com.selvifen.storage;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptionDecryption {
    public static  final  byte  keyValue[] = {'P','L','A','C','E','H','O','L','D','E','R','_','K','E','Y','0'};
    /**
     * Tag size in bytes. GCMParameterSpec takes bits, hence the times 8, giving 128.
     */
    public static  final  int GCM_TAG_LENGTH= 16;
    public static  final  int GCM_IV_LENGTH= 12;

    private static byte[] getRawKey() {
        SecretKey key = new SecretKeySpec(keyValue, "AES");
        return key.getEncoded();
    }
    /** Encrypts using AES/GCM/NoPadding algorithm
     * @param str - String encrypt
     * @return - encrypted string in Base 64 format
     * @throws Exception - throws exception message
     */
    public static String encrypt(String str) throws Exception {
        // key and IV
        byte[] iv = new byte[GCM_IV_LENGTH];
        // A new IV on each call, since reusing an IV under one GCM key must be avoided.
        new SecureRandom().nextBytes(iv);

        SecretKey key = new SecretKeySpec(getRawKey(),"AES");
        final Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // Prefix IV with ciphertext.
        final GCMParameterSpec spec = new GCMParameterSpec(GCM_TAG_LENGTH * 8, iv);
        c.init(Cipher.ENCRYPT_MODE, key, spec);
        // The 16-byte tag is appended, so "hi" gives 18 bytes here and 30 once the IV is in front.
        byte[] ciphertext =  c.doFinal(str.getBytes(StandardCharsets.UTF_8));
        byte[] encryptedIVAndText = new byte[GCM_IV_LENGTH + ciphertext.length];
        System.arraycopy(iv, 0, encryptedIVAndText, 0, GCM_IV_LENGTH);
        System.arraycopy(ciphertext, 0, encryptedIVAndText, GCM_IV_LENGTH, ciphertext.length);

        return Base64.encodeToString(encryptedIVAndText,0);
    }

    /**Decrypt the text which was encrypted using AES/GCM/NoPadding algorithm
     * @param encryptedText - encrypted text
     * @return - return decrypted text
     * @throws Exception - exception message
     */
    public static String decrypt(String encryptedText) throws Exception {
        // A wrong key or altered data fails the tag check in doFinal, which throws rather than
        // returning text.
        final byte[] ciphertext = Base64.decode(encryptedText, 0);
        byte[] iv= Arrays.copyOfRange(ciphertext, 0, GCM_IV_LENGTH);


        SecretKey key = new SecretKeySpec(getRawKey(),"AES");
        final Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_LENGTH * 8, iv));
        // Offset 12 skips the IV. For 30 decoded bytes the cipher reads 18, checks the last 16 as
        // the tag and returns 2 plaintext bytes.
        byte[] plainText = c.doFinal(ciphertext, GCM_IV_LENGTH, ciphertext.length -GCM_IV_LENGTH);
        return new String(plainText, StandardCharsets.UTF_8);

    }

    private AESEncryptionDecryption() {
    }
}
