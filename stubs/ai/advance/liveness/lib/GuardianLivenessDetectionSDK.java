// Stand-in for the Advance.AI liveness SDK's GuardianLivenessDetectionSDK (the SDK is not served by the registry): keeps the settings; there is no detector to license with them.
package ai.advance.liveness.lib;

import android.app.Application;

public final class GuardianLivenessDetectionSDK {
    private static Application application;
    private static Market market;
    private static String ticket;
    private static int resultPictureSize;

    private GuardianLivenessDetectionSDK() {
    }

    public static void init(Application app, Market m) {
        application = app;
        market = m;
    }

    public static void setTicket(String t) {
        ticket = t;
    }

    public static void setResultPictureSize(int size) {
        resultPictureSize = size;
    }
}
