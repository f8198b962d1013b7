// Stand-in for the Advance.AI liveness SDK's NetUtil (the SDK is not served by the registry): whether the device has a connected network, from ConnectivityManager; false without a context.
package ai.advance.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetUtil {
    private NetUtil() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetWorkEnable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
