// Stand-in for the Advance.AI liveness SDK's LivenessBitmapCache (the SDK is not served by the registry): keeps the last error message.
package ai.advance.liveness.lib;

public final class LivenessBitmapCache {
    private static String errorMsg;

    private LivenessBitmapCache() {
    }

    public static void setErrorMsg(String msg) {
        errorMsg = msg;
    }

    public static String getErrorMsg() {
        return errorMsg;
    }
}
