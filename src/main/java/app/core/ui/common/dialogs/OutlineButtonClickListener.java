package app.core.ui.common.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.TebusGameDialog;

/** The game sheet's outline button: closes it and answers cancel under its request id. */
public class OutlineButtonClickListener implements View.OnClickListener {

    private final TebusGameDialog dialog;

    public OutlineButtonClickListener(TebusGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.callbacks != null) {
            dialog.callbacks.onCancel(dialog.requestId, null);
        }
    }
}
