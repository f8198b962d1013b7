package common.util.shared.helpers;

import android.content.res.Resources;
import android.widget.TextView;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Sets the string resource, formatted with the arguments, as the view's text. */
    public static void setFormattedText(Resources resources, int resId, Object[] args, TextView view) {
        view.setText(resources.getString(resId, args));
    }
}
