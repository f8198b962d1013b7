/*
 * One stateless helper that looks up a string resource through the context and sets it as a
 * TextView's text.
 */
package app.core.ui.helpers;

import android.content.Context;
import android.widget.TextView;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static void setResourceText(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }
}
