/*
 * Dismisses first, then tells the dialog's listener, if one is set, that the request ended in
 * cancel. It passes the request id given at construction and no data.
 */
package app.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyMyRewardsVoucherDialog;

/** Closes the voucher sheet and reports cancel with its request id. */
public class VoucherCloseClickListener implements View.OnClickListener {

    private final LoyaltyMyRewardsVoucherDialog dialog;
    private final int requestId;

    public VoucherCloseClickListener(LoyaltyMyRewardsVoucherDialog dialog, int requestId) {
        this.dialog = dialog;
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        // With no listener set, the sheet just closes.
        if (dialog.dialogListener != null) {
            dialog.dialogListener.onCancel(requestId, null);
        }
    }
}
