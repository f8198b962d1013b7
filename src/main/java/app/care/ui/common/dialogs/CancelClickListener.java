package app.care.ui.common.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.ADIDBlockedDialog;

/** Closes the blocked-ADID dialog and reports cancel with its request id and payload. */
public class CancelClickListener implements View.OnClickListener {

    private final ADIDBlockedDialog dialog;
    private final int requestId;

    public CancelClickListener(ADIDBlockedDialog dialog, int requestId) {
        this.dialog = dialog;
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.listener != null) {
            dialog.listener.onCancel(requestId, dialog.payload);
        }
    }
}
