/*
 * Shows a top-up confirmation dialog that compares a due amount with a top-up amount read from the
 * fragment arguments, and cannot be closed by back or outside taps. Both amounts arrive as strings
 * and are parsed to ints; the dialog shows the remainder still owed and the balance left over,
 * each floored at zero. For the voucher method the top-up row shows the method instead of an
 * amount, and the remainder, balance and divider are hidden. Callers must call setContext before
 * show; OK closes the dialog and reports "voucher" or "yes", while Cancel only closes it.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.shared.helpers.AppHelpers;

import java.util.Objects;

public class ECTopUpInfoDialog extends DialogFragment {

    public static final int DEFAULT_TYPE = 0;

    public IDialogCallbacks listener;

    /**
     * Used for amount formatting and resources, and checked by show; it must be set before show.
     */
    public MyIM3 context;

    public static ECTopUpInfoDialog newInstance(Bundle data)
    {
        ECTopUpInfoDialog mDialogFragment = new ECTopUpInfoDialog();
        mDialogFragment.setArguments(data);
        return mDialogFragment;
    }

    /**
     * To close the dialog
     */
    public void closeDialog()
    {
        try
        {
            dismissAllowingStateLoss();
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try
        {
            FragmentActivity activity = getActivity();
            // A detached fragment throws here, which is caught and logged so the view is still
            // created.
            Objects.requireNonNull(activity);
            ((BaseActivity) activity).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
        View view = inflater.inflate(R.layout.popup_ec_topup_info_dialog, container, false);

        if(getDialog()!= null)
        {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = AppHelpers.getWindowParams(window, 1, 0);
                lp.windowAnimations = R.style.DialogAnimation;
            }
            getDialog().setCanceledOnTouchOutside(false);
            // The dialog closes only through its own buttons.
            getDialog().setCancelable(false);

            // Consumes the back key so that back presses never close the dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if((keyCode ==  KeyEvent.KEYCODE_BACK)) {
                    return true;
                } else {
                    return false;
                }
            });
        }

        Bundle args = getArguments();
        // Defaults to an empty string, which takes the non-voucher path.
        String method = Utils.getBundleString("method", args, "");
        int requestId = Utils.getBundleInt("requestId", args, 0);

        // Missing amounts default to "0"; the values are parsed as ints.
        int dueAmt = Integer.parseInt(Utils.getBundleString("dueamount", args, "0"));
        int topupAmt = Integer.parseInt(Utils.getBundleString("topupamount", args, "0"));

        // Exactly one of remainder and balance can be positive, e.g. due 50000 and top-up 30000
        // give remainder 20000 and balance 0, while due 30000 and top-up 50000 give remainder 0
        // and balance 20000; equal amounts give 0 for both.
        int amount = (dueAmt > topupAmt) ? dueAmt - topupAmt : 0;
        int balance = (dueAmt <= topupAmt) ? topupAmt - dueAmt : 0;

        TextView tvPulsaKuotaAmount = view.findViewById(R.id.tvPulsaKuotaAmount);
        TextView tvTopUpAmountTitle = view.findViewById(R.id.tvTopUpAmountTitle);
        TextView tvTopUpAmount = view.findViewById(R.id.tvTopUpAmount);
        TextView tvAmountTitle = view.findViewById(R.id.tvAmountTitle);
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        TextView tvBalanceTitle = view.findViewById(R.id.tvBalanceTitle);
        TextView tvBalance = view.findViewById(R.id.tvBalance);
        TextView tvOK = view.findViewById(R.id.tvOK);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvPulsaKuotaAmount.setText(Utils.getAmountWithConversion(AppHelpers.concatInt("", dueAmt), context));
        // This amount text is overwritten by the method label when the method is voucher.
        tvTopUpAmount.setText(Utils.getAmountWithConversion("" + topupAmt, context));
        tvAmount.setText(Utils.getAmountWithConversion("" + amount, context));
        tvBalance.setText(Utils.getAmountWithConversion("" + balance, context));

        // Matches "voucher" ignoring case and surrounding spaces, the same test that the OK
        // handler repeats.
        if(method.trim().equalsIgnoreCase("voucher"))
        {
            // The top-up row switches to showing the method, because a voucher has no amount to
            // compare.
            tvTopUpAmountTitle.setText(context.getResources().getString(R.string.top_up_method));
            tvTopUpAmount.setText(context.getResources().getString(R.string.voucher));

            View divider = view.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);

            // The remainder and balance rows are hidden since they are computed from an amount
            // that is not shown.
            tvAmountTitle.setVisibility(View.GONE);
            tvAmount.setVisibility(View.GONE);

            tvBalanceTitle.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
        }

        tvOK.setOnClickListener(view1 ->
        {
            closeDialog();

            if(listener != null)
            {
                // Action 0 with "voucher" for the voucher method and "yes" for any other method.
                listener.onDialogDismiss(requestId, 0, method.trim().equalsIgnoreCase("voucher") ? "voucher" : "yes", "");
            }
        });

        // Cancel closes without notifying the listener.
        tvCancel.setOnClickListener(view12 -> closeDialog());

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Widens the window to full width on every resume, keeping height to the content.
        if(getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    public void setContext(MyIM3 context)
    {
        this.context = context;
    }

    /**
     * To show the dialog
     * @param manager instance of  FragmentManager
     * @param tag name of the tag
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag)
    {
        try
        {
            if(Utils.isInValidContext(context))
                return;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Committed with state loss allowed, so showing after the host saved its state does
            // not throw.
            ft.commitAllowingStateLoss();
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    /**
     * To set listener
     * @param listener listening to responses
     */
    public void setIDialogListener(IDialogCallbacks listener)
    {
        this.listener = listener;
    }
}
