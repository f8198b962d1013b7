package app.ui.dialog.common.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.MyAgentGiftTransactionEnrollDialog;

/** Closes the gift-enrol banner and reports cancel, which lets the caller go on with its flow. */
public class BannerCloseClickListener implements View.OnClickListener {

    private final MyAgentGiftTransactionEnrollDialog dialog;

    public BannerCloseClickListener(MyAgentGiftTransactionEnrollDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.listener != null) {
            dialog.listener.onCancel(MyAgentGiftTransactionEnrollDialog.defaultCode, dialog.source);
        }
    }
}
