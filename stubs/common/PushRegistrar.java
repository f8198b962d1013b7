// Stand-in for the partner SDK's common.PushRegistrar (the SDK is served by no registry): registers nothing.
package common;

import android.content.Context;

public class PushRegistrar {
    public static void register(Context context, String token) {
    }
}
