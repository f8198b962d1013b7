/*
 * Sets a TextView's text from a string resource looked up through the given context.
 */
package app.ui.text.helpers;

import android.content.Context;
import android.widget.TextView;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static void setTextFromResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }
}
