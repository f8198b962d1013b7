/*
 * Shows a bottom sheet that compares a due amount with a top-up amount read from the Bundle and
 * shows either the shortfall or the leftover balance. The dialog cannot be cancelled by touch or
 * back, so only its two buttons act on it. The confirm listener receives this dialog, the request
 * id and the method, and the cancel listener receives this dialog. In voucher mode the top-up row
 * shows the method label instead of an amount, and the shortfall and balance rows are hidden.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.core.ui.dialog.listeners.BottomSheetShowListener;
import app.core.ui.dialog.listeners.ConfirmTopUpClickListener;
import app.core.ui.dialog.listeners.CloseDialogClickListener;

public class ECTopUpInfoDialogNew extends BottomSheetDialog {

    public static final int ZERO_FLAG = 0;
    public IDialogCallbacks callbacks;
    public final BaseActivity activity;
    public Bundle   args;

    public ECTopUpInfoDialogNew(@NonNull  BaseActivity activity, @NonNull Bundle args, IDialogCallbacks callback) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        this.setOnShowListener(BottomSheetShowListener.INSTANCE);
        this.activity = activity;
        this.args = args;
        this.callbacks = callback;

        // Both calls are needed: the first blocks outside touches and the second blocks the back
        // key, so only the buttons close the sheet.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View view = View.inflate(getContext(), R.layout.popup_ec_topup_info_dialog, null);

        String method = Utils.getBundleString("method", args, "");
        int requestId = Utils.getBundleInt("requestId", args, 0);
        // The fallback given here is "0", but any value that is not a plain integer makes
        // Integer.parseInt throw out of the constructor.
        int due_amount = Integer.parseInt(Utils.getBundleString("dueamount", args, "0"));
        int topup_amount = Integer.parseInt(Utils.getBundleString("topupamount", args, "0"));
        // At most one of the two results is non-zero. Due 50000 with top-up 20000 gives amount
        // 30000 and balance 0. Due 20000 with top-up 50000 gives amount 0 and balance 30000. Equal
        // values give 0 for both.
        int amount  = due_amount > topup_amount ? due_amount - topup_amount : 0;
        int balance = due_amount > topup_amount ? 0 : topup_amount - due_amount;

        TextView dueAmountTextView, tvTopUpAmountTitle, topUpAmountTextView, amountTitleTextView, amountTextView, balanceTitleTextView, balanceTextView;
        dueAmountTextView = view.findViewById(R.id.tvPulsaKuotaAmount);
        tvTopUpAmountTitle = view.findViewById(R.id.tvTopUpAmountTitle);
        topUpAmountTextView = view.findViewById(R.id.tvTopUpAmount);
        amountTitleTextView = view.findViewById(R.id.tvAmountTitle);
        amountTextView = view.findViewById(R.id.tvAmount);
        balanceTitleTextView = view.findViewById(R.id.tvBalanceTitle);
        balanceTextView = view.findViewById(R.id.tvBalance);
        TextView btnConfirm = view.findViewById(R.id.tvOK);
        TextView btnCancel = view.findViewById(R.id.tvCancel);

        dueAmountTextView.setText( Utils.getAmountWithConversion(due_amount + "", activity));
        topUpAmountTextView.setText( Utils.getAmountWithConversion(topup_amount + "", activity));
        amountTextView.setText(Utils.getAmountWithConversion(amount + "", activity));
        balanceTextView.setText( Utils.getAmountWithConversion(balance + "", activity));

        // The method is trimmed and matched case-insensitively, so " Voucher " also matches. The
        // top-up text set above is then overwritten with the voucher label.
        if (method.trim().equalsIgnoreCase("voucher")){
            tvTopUpAmountTitle.setText(activity.getResources().getString(R.string.top_up_method));
            topUpAmountTextView.setText(activity.getResources().getString(R.string.voucher));
            view.findViewById(R.id.divider).setVisibility(View.GONE);
            amountTitleTextView.setVisibility(View.GONE);
            amountTextView.setVisibility(View.GONE);
            balanceTitleTextView.setVisibility(View.GONE);
            balanceTextView.setVisibility(View.GONE);
        }
        // The request id and method are passed to the confirm listener as they were read from the
        // Bundle, with the defaults 0 and "" when they are absent.
        btnConfirm.setOnClickListener(new ConfirmTopUpClickListener(this, requestId, method));
        btnCancel.setOnClickListener(new CloseDialogClickListener(this));
        setContentView(view);
    }
    /**
     * Any exception thrown by dismiss is logged and not rethrown, so callers never see it.
     */
    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
