/*
 * Closes the sheet through the dialog's own closeDialog, the same call the confirm button makes
 * before it reports OK.
 */
package app.core.ui.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.ECTopUpInfoDialogNew;

/** Closes the top-up info sheet; cancelling sends no callback. */
public class CloseDialogClickListener implements View.OnClickListener {

    private final ECTopUpInfoDialogNew dialog;

    public CloseDialogClickListener(ECTopUpInfoDialogNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
    }
}
