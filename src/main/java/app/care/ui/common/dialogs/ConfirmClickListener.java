/*
 * Keeps the sheet and the request id it was shown for. The listener is read from the sheet when
 * tapped, not when this object is built.
 */
package app.care.ui.common.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.AdvPaymentInfoDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Dismisses the advance-payment sheet and reports OK with its request id. */
public class ConfirmClickListener implements View.OnClickListener {

    private final AdvPaymentInfoDialog dialog;
    private final int requestId;

    public ConfirmClickListener(AdvPaymentInfoDialog dialog, int requestId) {
        this.dialog = dialog;
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        // A failure to dismiss is only logged, so onOK still reaches the listener afterwards.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // The payload passed to onOK is always null.
        if (dialog.listener != null) {
            dialog.listener.onOK(requestId, null);
        }
    }
}
