/*
 * Provides the two steps used to build request hashes: thinning a string to its odd-position
 * characters and hashing text with SHA-512 into a hex string. Callers combine them by salting
 * input with the thinned value before hashing it.
 */
package com.calnevia.indosat.care.common;

import com.calnevia.indosat.care.utils.TraceUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MixUpValue {

    // Keeps the characters at odd (1-based) positions
    public String getValues(String value) {
        String finalValue = "";
        int length = value.length();
        StringBuilder builder = new StringBuilder(finalValue);
        for (int i = 1; i <= length; i++) {
            // Example: "abcde" yields "ace"; an empty input yields an empty string.
            if (i % 2 != 0)
                builder.append(value.charAt(i - 1));
        }
        finalValue = builder.toString();
        return finalValue;
    }

    // Lowercase hex SHA-512 digest, or an empty string on failure
    public final String encryption(String input) {
        String finaVal = "";
        try {

            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff turns a negative byte such as -8 into 248, which gives "f8"; a
                // byte of 10 gives "a", which is padded to "0a", so the result is always 128
                // characters.
                String hex = Integer.toHexString(0xff & hash[i]);
                if(hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            finaVal = hexString.toString();

        } catch (Exception e) {
            // A null input throws inside the try as well and also ends here, so the method returns
            // "".
            TraceUtils.logException(e);
        }
        return finaVal;
    }
}
