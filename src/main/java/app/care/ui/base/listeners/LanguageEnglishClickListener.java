package app.care.ui.base.listeners;

import android.view.View;

import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;

/**
 * "English" in the language switch: asks to change to English unless the stored language already
 * is English (anything but "id"). The change itself is done by the screen's onOK.
 */
public final class LanguageEnglishClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final IDialogCallbacks iDialogCallbacks;

    public LanguageEnglishClickListener(BaseActivity activity, IDialogCallbacks iDialogCallbacks) {
        this.activity = activity;
        this.iDialogCallbacks = iDialogCallbacks;
    }

    @Override
    public void onClick(View view) {
        if (AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("id")) {
            activity.showLanguageChangePopup(false, iDialogCallbacks);
        }
    }
}
