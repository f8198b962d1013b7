// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

/**
 * The app's own hash and request encoding, called at run time on the shared class path so the
 * stand-in and the app cannot drift apart: com.selvifen.common.MixUpValues (the `oauth` response
 * header that ApiService.checkResponseHash compares) and com.selvifen.common.ODPAESEncryption
 * (the validateOTP body that LoginViewModel encodes with encryptNew). Looked up by name, so this
 * file compiles whether or not those classes are in the build yet.
 */
final class AppCodec {

    /** The key value LoginViewModel holds for the OTP-validate body, as the code has it. */
    static final String LOGIN_AES_KEY = "AES_KEY_PLACEHOLDER";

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

    /** ODPAESEncryption(key).decrypt(body); "" when the class is missing or decrypting fails. */
    static String decrypt(String aKey, String aBody) {
        try {
            Class<?> lClass = Class.forName("com.selvifen.common.ODPAESEncryption");
            Object lAes = lClass.getConstructor(String.class).newInstance(aKey);
            Object lPlain = lClass.getMethod("decrypt", String.class).invoke(lAes, aBody);
            return lPlain == null ? "" : (String) lPlain;
        } catch (Throwable e) {
            StandInServer.log("cannot decrypt with com.selvifen.common.ODPAESEncryption: " + e);
            return "";
        }
    }
}
