package app.core.ui.common.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.TebusGameDialog;

/** The game sheet's solid button: closes it and answers OK under its request id. */
public class SolidButtonClickListener implements View.OnClickListener {

    private final TebusGameDialog dialog;

    public SolidButtonClickListener(TebusGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.callbacks != null) {
            dialog.callbacks.onOK(dialog.requestId, null);
        }
    }
}
