package app.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyMyRewardsVoucherDialog;

import org.json.JSONObject;

/** Closes the voucher sheet and reports OK with the voucher's landing URL for the caller to open. */
public class VoucherOkClickListener implements View.OnClickListener {

    private final LoyaltyMyRewardsVoucherDialog dialog;
    private final int requestId;
    private final JSONObject voucher;

    public VoucherOkClickListener(LoyaltyMyRewardsVoucherDialog dialog, int requestId, JSONObject voucher) {
        this.dialog = dialog;
        this.requestId = requestId;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.dialogListener != null) {
            dialog.dialogListener.onOK(requestId, voucher.optString("landingurl"));
        }
    }
}
