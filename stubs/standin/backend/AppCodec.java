// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

/**
 * The app's own hash and request encoding, called at run time on the shared class path so the
 * stand-in and the app cannot drift apart: com.selvifen.common.MixUpValues (the `oauth` response
 * header that ApiService.checkResponseHash compares) and com.selvifen.common.ODPAESEncryption
 * (the bodies that LoginViewModel, the payment calls and others encode with encryptNew, each with the
 * key that the setting its code names holds: see {@link StandInServer#AES_KEY_SETTINGS}). Looked up by name, so this
 * file compiles whether or not those classes are in the build yet.
 */
final class AppCodec {


    private AppCodec() {
    }

    /**
     * What ApiService.checkResponseHash computes: MixUpValues.encryption("REQBODY=" + body +
     * "&SALT=" + MixUpValues.getValues(X-IMI-UID)). Null when MixUpValues is not on the class path.
     */
    static String responseHash(String aBody, String aRequestTime) {
        try {
            Class<?> lClass = Class.forName("com.selvifen.common.MixUpValues");
            Object lMixUp = lClass.getDeclaredConstructor().newInstance();
            String lSalt = (String) lClass.getMethod("getValues", String.class)
                    .invoke(lMixUp, aRequestTime == null ? "" : aRequestTime);
            return (String) lClass.getMethod("encryption", String.class)
                    .invoke(lMixUp, "REQBODY=" + aBody + "&SALT=" + lSalt);
        } catch (Throwable e) {
            StandInServer.log("cannot hash the answer with com.selvifen.common.MixUpValues: " + e);
            return null;
        }
    }

    /**
     * The number in the X-IMI-CHILD-LINENO header, which ApiService encodes with
     * ODPRC4("RC4_KEY_PLACEHOLDER").encrypt (hex): RC4 is its own inverse, so the app's class run over zero
     * bytes gives the key stream that opens it. Null when the class is missing or the header is not hex.
     */
    static String childLine(String aHex) {
        try {
            Class<?> lClass = Class.forName("com.selvifen.common.ODPRC4");
            Object lRc4 = lClass.getConstructor(String.class).newInstance("RC4_KEY_PLACEHOLDER");
            String lStream = (String) lClass.getMethod("encrypt", String.class)
                    .invoke(lRc4, "\0".repeat(aHex.length() / 2));
            StringBuilder lLine = new StringBuilder();
            for (int i = 0; i + 1 < aHex.length(); i += 2) {
                lLine.append((char) (Integer.parseInt(aHex.substring(i, i + 2), 16)
                        ^ Integer.parseInt(lStream.substring(i, i + 2), 16)));
            }
            return lLine.toString();
        } catch (Throwable e) {
            StandInServer.log("cannot read the child line with com.selvifen.common.ODPRC4: " + e);
            return null;
        }
    }

    /**
     * The body opened by ODPAESEncryption(setting).decrypt for the first key setting that opens it (AES-GCM
     * refuses any other key); "" when none does or the class is missing.
     */
    static String decrypt(String aBody) {
        try {
            Class<?> lClass = Class.forName("com.selvifen.common.ODPAESEncryption");
            for (String lSetting : StandInServer.AES_KEY_SETTINGS) {
                Object lAes = lClass.getConstructor(String.class).newInstance(lSetting);
                Object lPlain = lClass.getMethod("decrypt", String.class).invoke(lAes, aBody);
                if (lPlain != null && !((String) lPlain).isEmpty()) {
                    return (String) lPlain;
                }
            }
        } catch (Throwable e) {
            StandInServer.log("cannot decrypt with com.selvifen.common.ODPAESEncryption: " + e);
        }
        return "";
    }
}
