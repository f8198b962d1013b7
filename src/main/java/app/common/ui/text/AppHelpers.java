package app.common.ui.text;

import android.content.res.Resources;
import android.text.Html;
import android.widget.TextView;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Shows the string resource filled with the arguments, read as HTML. */
    public static void setFormattedText(Resources resources, int stringRes, Object[] args, TextView view) {
        view.setText(Html.fromHtml(resources.getString(stringRes, args)));
    }
}
