package app.ui.dialog.common.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.MyAgentGiftTransactionEnrollDialog;

/** Closes the gift-enrol banner and reports OK, which takes the caller to agent registration. */
public class BannerOkClickListener implements View.OnClickListener {

    private final MyAgentGiftTransactionEnrollDialog dialog;

    public BannerOkClickListener(MyAgentGiftTransactionEnrollDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.listener != null) {
            dialog.listener.onOK(MyAgentGiftTransactionEnrollDialog.defaultCode, dialog.source);
        }
    }
}
