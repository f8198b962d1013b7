/*
 * Handles the top-up confirm button. The sheet closes first, then the dialog's callbacks get onOK
 * with the request id and method fixed at construction.
 */
package app.core.ui.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.ECTopUpInfoDialogNew;

/** Closes the top-up info sheet and reports OK with "voucher" for a voucher top-up, else "". */
public class ConfirmTopUpClickListener implements View.OnClickListener {

    private final ECTopUpInfoDialogNew dialog;
    private final int requestId;
    private final String method;

    public ConfirmTopUpClickListener(ECTopUpInfoDialogNew dialog, int requestId, String method) {
        this.dialog = dialog;
        this.requestId = requestId;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.callbacks != null) {
            // The method is trimmed and compared ignoring case, e.g. " Voucher " gives "voucher"
            // while "bank" gives "".
            dialog.callbacks.onOK(requestId, method.trim().equalsIgnoreCase("voucher") ? "voucher" : "");
        }
    }
}
