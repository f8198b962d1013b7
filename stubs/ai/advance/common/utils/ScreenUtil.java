// Stand-in for the Advance.AI liveness SDK's ScreenUtil (the SDK is not served by the registry): init accepts the application; nothing here measures the screen.
package ai.advance.common.utils;

import android.app.Application;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static void init(Application application) {
    }
}
