// Stand-in for the partner SDK's core.Navigator (the SDK is served by no registry): its "activity://" routes lead to
// the SDK's screens, which can't be had, so nothing is opened.
package core;

import android.content.Context;
import android.os.Bundle;

public class Navigator {
    public static void navigate(Context context, String route, Bundle extras, int flags) {
    }
}
