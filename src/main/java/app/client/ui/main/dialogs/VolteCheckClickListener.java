package app.client.ui.main.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.VolteReadinessDialog;

/** "Check VoLTE readiness": hands the readiness data to the caller under the request id and closes. */
public class VolteCheckClickListener implements View.OnClickListener {

    private final VolteReadinessDialog dialog;

    public VolteCheckClickListener(VolteReadinessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callbacks != null) {
            dialog.callbacks.onOK(dialog.requestId, dialog.dataJson);
        }
        dialog.dismiss();
    }
}
