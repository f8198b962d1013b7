package app.care.ui.base.listeners;

import android.view.View;

import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;

/**
 * "Bahasa" in the language switch: asks to change to Indonesian unless the stored language already
 * is "id". The change itself is done by the screen's onOK.
 */
public final class LanguageIndonesianClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final IDialogCallbacks iDialogCallbacks;

    public LanguageIndonesianClickListener(BaseActivity activity, IDialogCallbacks iDialogCallbacks) {
        this.activity = activity;
        this.iDialogCallbacks = iDialogCallbacks;
    }

    @Override
    public void onClick(View view) {
        if (!AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("id")) {
            activity.showLanguageChangePopup(true, iDialogCallbacks);
        }
    }
}
