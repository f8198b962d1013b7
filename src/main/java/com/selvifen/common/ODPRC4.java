/*
 * Encrypts text into a hex string: encrypt turns it into bytes, crypt runs key scheduling and then
 * keystream generation over a fresh 256-entry state, and the result is hex-encoded.
 */
package com.selvifen.common;

import java.nio.charset.StandardCharsets;

/**
 * RC4 stream cipher over the UTF-8 bytes of the text; encrypt returns the cipher bytes as
 * lowercase hex. The key is the one the caller passes.
 */
public class ODPRC4 {

    private final byte[] mKey;

    public ODPRC4(String aKey) {
        mKey = aKey.getBytes(StandardCharsets.UTF_8);
    }

    public String encrypt(String aText) {
        byte[] data = aText.getBytes(StandardCharsets.UTF_8);
        byte[] out = crypt(data);
        StringBuilder builder = new StringBuilder(out.length * 2);
        for (byte b : out) {
            // Masking makes the byte unsigned, and single-digit values get a leading zero, so -1
            // gives "ff" and 10 gives "0a".
            String hex = Integer.toHexString(0xff & b);
            if (hex.length() == 1) builder.append('0');
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * The state is rebuilt on every call, so the same key and text always give the same output.
     */
    private byte[] crypt(byte[] aData) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        int j = 0;
        // An empty key skips scheduling, leaving the identity permutation.
        if (mKey.length > 0) {
            for (int i = 0; i < 256; i++) {
                j = (j + s[i] + (mKey[i % mKey.length] & 0xff)) & 0xff;
                int t = s[i];
                s[i] = s[j];
                s[j] = t;
            }
        }
        byte[] out = new byte[aData.length];
        int i = 0;
        j = 0;
        for (int k = 0; k < aData.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[k] = (byte) (aData[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
