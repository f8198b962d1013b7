package com.selvifen.common;

import android.util.Base64;

import com.selvifen.utils.TraceUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Common Class to encrypt and decrypt logic
 */

public class ODPAESEncryption {
    public static final int GCM_TAG_LENGTH = 128; // Tag length in bits
    public static final int GCM_IV_LENGTH = 12;   // IV length in bytes (12 bytes for GCM)

    public final SecretKey secretKey;

    public static final String AES_IV="Rx4Cm9Pn2Vf8Kt6B";
    public String aSecretKey="";
    /**
     * @param input the name of the Java system property that holds the key (the place of running
     *              supplies it, as it supplies ioh.api.domain); the name itself when it is unset
     */
    public ODPAESEncryption(String input) {
        String key = System.getProperty(input, input);
        this.secretKey = generateSecretKey(key);
        this.aSecretKey = key;
    }

    // Generate a secret key from the UTF-8 bytes of a string
    private SecretKey generateSecretKey(String input) {
        try {
            byte[] keyBytes = input.getBytes(StandardCharsets.UTF_8);
            return new SecretKeySpec(keyBytes, "AES");
        }catch (Exception ex){
            TraceUtils.logException(ex);
            throw new RuntimeException("Failed to generate key", ex);
        }
    }

    //Based on IV and Key
    public String encrypt(String plainText) {
        try {
            // Generate a random IV
            byte[] iv = new byte[GCM_IV_LENGTH];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);

            // Initialize cipher
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(GCM_TAG_LENGTH, iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmSpec);

            // Encrypt the plain text
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

            // Combine IV and ciphertext
            ByteBuffer byteBuffer = ByteBuffer.allocate(iv.length + cipherText.length);
            byteBuffer.put(iv);
            byteBuffer.put(cipherText);
            byteBuffer.array();

            // Return the IV and ciphertext as a Base64 string
            return Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT);
        } catch (Exception e) {
            TraceUtils.logException(e);
            throw new RuntimeException("Encryption failed", e);
        }
    }

    public String decrypt(String base64InputData) {
        try {
            // Decode the input Base64 data
            byte[] combined = Base64.decode(base64InputData, Base64.DEFAULT);
            Charset charset= StandardCharsets.UTF_8;
            byte[] nonce =    AES_IV.getBytes(charset);

            // Initialize the AES-GCM cipher
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(GCM_TAG_LENGTH, nonce);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec);

            // Decrypt the ciphertext
            byte[] plainTextBytes;
            try {
                plainTextBytes = cipher.doFinal(combined);
            } catch (AEADBadTagException fixedNonceMismatch) {
                // Data from encrypt() carries its own IV ahead of the ciphertext
                cipher.init(Cipher.DECRYPT_MODE, secretKey,
                        new GCMParameterSpec(GCM_TAG_LENGTH, combined, 0, GCM_IV_LENGTH));
                plainTextBytes = cipher.doFinal(combined, GCM_IV_LENGTH, combined.length - GCM_IV_LENGTH);
            }
            return new String(plainTextBytes, charset);
        } catch (Exception e) {
            TraceUtils.logException(e);
            return "";
        }
    }

    public String encryptNew(String data) {
        try {
            // Build the secret key
            Charset charset= StandardCharsets.UTF_8;
            SecretKeySpec secretKey = new SecretKeySpec(aSecretKey.getBytes(charset), "AES");
            // Fixed nonce (IV)
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, AES_IV.getBytes(charset));

            // Initialize the AES-GCM cipher
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec);

            // Encrypt the data
            byte[] cipherText = cipher.doFinal(data.getBytes(charset));

            // Convert the binary data to a Base64 string
            return Base64.encodeToString(cipherText, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Failed to encrypt using AES-GCM", e);
        }
    }
}
