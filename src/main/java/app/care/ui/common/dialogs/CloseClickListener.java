/*
 * Keeps the dialog and the request id it was shown for, so the caller can tell which request was
 * cancelled. The listener is read from the dialog at click time, so one set after construction is
 * still used.
 */
package app.care.ui.common.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.AdvPaymentActivePackInfoDialog;

/** Closes the active-pack dialog and reports cancel with its request id. */
public class CloseClickListener implements View.OnClickListener {

    private final AdvPaymentActivePackInfoDialog dialog;
    private final int requestId;

    public CloseClickListener(AdvPaymentActivePackInfoDialog dialog, int requestId) {
        this.dialog = dialog;
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        // No payload is sent; onCancel always gets null here.
        if (dialog.listener != null) {
            dialog.listener.onCancel(requestId, null);
        }
    }
}
