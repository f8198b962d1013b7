/*
 * Closes the not-eligible dialog, then reports OK with the request id given at construction.
 */
package app.ui.common.base.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.AdvPaymentNotEligibleDialog;

/** Closes the not-eligible dialog and reports OK with its request id. */
public class OkClickListener implements View.OnClickListener {

    private final AdvPaymentNotEligibleDialog dialog;
    private final int requestId;

    public OkClickListener(AdvPaymentNotEligibleDialog dialog, int requestId) {
        this.dialog = dialog;
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.dialogListener != null) {
            // A null Bundle is passed; the caller learns only the request id.
            dialog.dialogListener.onOK(requestId, null);
        }
    }
}
