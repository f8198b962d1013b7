/*
 * Bound to one sheet at construction. Each click of the button only calls that sheet's
 * closeDialog, and the listener itself reports no result.
 */
package app.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyQRCodeDialogNew;

/** The QR sheet's button closes it. */
public class QrSolidClickListener implements View.OnClickListener {

    private final LoyaltyQRCodeDialogNew dialog;

    public QrSolidClickListener(LoyaltyQRCodeDialogNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
    }
}
