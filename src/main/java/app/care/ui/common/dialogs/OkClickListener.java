package app.care.ui.common.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.ADIDBlockedDialog;

/** Closes the blocked-ADID dialog and reports OK with its request id and payload. */
public class OkClickListener implements View.OnClickListener {

    private final ADIDBlockedDialog dialog;
    private final int requestId;

    public OkClickListener(ADIDBlockedDialog dialog, int requestId) {
        this.dialog = dialog;
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.listener != null) {
            dialog.listener.onOK(requestId, dialog.payload);
        }
    }
}
