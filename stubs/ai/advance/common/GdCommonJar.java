// Stand-in for the Advance.AI liveness SDK's GdCommonJar (the SDK is not served by the registry): the shared log switches.
package ai.advance.common;

public final class GdCommonJar {
    public static boolean SDK_LOG_ENABLE = false;
    public static boolean DEBUG_LOG_ENABLE = false;
    public static String LOG_PREFIX = "";

    private GdCommonJar() {
    }
}
