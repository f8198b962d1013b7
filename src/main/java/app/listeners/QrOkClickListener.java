/*
 * Holds the popup it was built for and, on each click of its view, asks that popup to close
 * through closeDialog.
 */
package app.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyQRCodeDialog;

/** The QR popup's OK button closes it. */
public class QrOkClickListener implements View.OnClickListener {

    private final LoyaltyQRCodeDialog dialog;

    public QrOkClickListener(LoyaltyQRCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
    }
}
