// Stand-in for the partner SDK's common.PushRouter (the SDK is served by no registry): supports no payload.
package common;

import android.content.Context;
import android.os.Bundle;

public class PushRouter {
    public static class Check {
        public final boolean supported;

        public Check(boolean supported) {
            this.supported = supported;
        }
    }

    public static Check checkPayload(Bundle payload) {
        return new Check(false);
    }

    public static void handlePayload(Context context, Bundle payload) {
    }
}
