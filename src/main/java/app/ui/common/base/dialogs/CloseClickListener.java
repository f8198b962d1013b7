/*
 * Closes the rating dialog and, if a listener is set, reports cancel with DEFAULT_CODE.
 */
package app.ui.common.base.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.AppRatingDialog;

/** Closes the rating dialog without rating and reports cancel. */
public class CloseClickListener implements View.OnClickListener {

    private final AppRatingDialog dialog;

    public CloseClickListener(AppRatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so the listener runs after it is gone; no data Bundle is
        // sent.
        dialog.closeDialog();
        if (dialog.dialogListener != null) {
            dialog.dialogListener.onCancel(AppRatingDialog.DEFAULT_CODE, null);
        }
    }
}
