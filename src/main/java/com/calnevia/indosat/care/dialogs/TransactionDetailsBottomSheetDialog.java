/*
 * Shows a non-cancelable bottom sheet that lists transaction detail rows and a total amount, with
 * the back key handled by a shared listener. Callers must supply the data through setData and
 * setTotalAmount before the view is created, because onViewCreated reads those fields once. From
 * them it builds one key-value row per map entry and picks the total layout and label. The close
 * icon is the only click wired up, and it dismisses through closeDialog.
 */
package com.calnevia.indosat.care.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.databinding.PopupTransactionDetailsBinding;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.core.ui.common.dialogs.BackKeyBlockingListener;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class TransactionDetailsBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public PopupTransactionDetailsBinding binding;
    /**
     * Rows appear in the map's insertion order.
     */
    public LinkedHashMap<String, String> details;
    /**
     * Empty by default, so the total shows blank text when setTotalAmount is never called.
     */
    public String totalAmountText = "";
    /**
     * Both type fields must be non-null when the view is created, since onViewCreated calls
     * equalsIgnoreCase on them.
     */
    public String transactionType;
    public String paymentType;


    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener.
        switch (view.getId()) {
            case R.id.ivClose:
                closeDialog();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation and applies its settings to whatever dialog getDialog() returns at
        // this point.
        dialogSettings();
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_transaction_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(this);

        // A null or empty map leaves llItems as the layout defines it; otherwise llItems is
        // cleared and refilled.
        if (details != null && details.size() > 0) {
            binding.llItems.removeAllViews();
            for (Map.Entry<String, String> entry : details.entrySet()) {
                // Inflated without a parent, so the row root's layout attributes are dropped and
                // llItems supplies default layout params when the row is added.
                View row = LayoutInflater.from(getContext()).inflate(R.layout.row_item_payment_status_card, null);
                ((TextView) row.findViewById(R.id.tvKey)).setText(entry.getKey());
                ((TextView) row.findViewById(R.id.tvValue)).setText(entry.getValue());
                binding.llItems.addView(row);
            }
        }
        // EMERGENCY LOAN, in any letter case, uses the vertical total block with tvTotalAmnt;
        // every other type uses the horizontal block with tvTotalAmount.
        if (transactionType.equalsIgnoreCase("EMERGENCY LOAN")) {
            binding.tvTotalAmnt.setText(totalAmountText);
            binding.clTotalHorizontal.setVisibility(View.GONE);
            binding.llTotalVertical.setVisibility(View.VISIBLE);
        } else {
            binding.tvTotalAmount.setText(totalAmountText);
            binding.clTotalHorizontal.setVisibility(View.VISIBLE);
            binding.llTotalVertical.setVisibility(View.GONE);
        }

        // A reload payment, in any letter case, labels the total with the price string.
        if (paymentType.equalsIgnoreCase("reload")) {
            binding.tvTotal.setText(getActivity().getResources().getString(R.string.price));
        } else {
            binding.tvTotal.setText(getActivity().getResources().getString(R.string.total));
        }
    }


    /**
     * Keeps the caller's map reference, so entries the caller changes before the view is created
     * still show up in the rows.
     */
    public void setData(LinkedHashMap<String, String> details,String transactionType,String paymentType) {
        this.details = details;
        this.transactionType = transactionType;
        this.paymentType = paymentType;
    }


    public void setTotalAmount(String totalAmountText) {
        this.totalAmountText = totalAmountText;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Adds the sheet with commitAllowingStateLoss, so showing after the host saved its state
        // does not throw; other failures are logged.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }

    /**
     * dismissAllowingStateLoss tolerates a saved host state; failures are logged.
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }

    /**
     * Makes the window background transparent, turns off outside-tap and general cancel, and
     * installs BackKeyBlockingListener.INSTANCE as the key listener. A null dialog skips all of
     * it, and any failure is logged.
     */
    public void dialogSettings() {
        try {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                getDialog().setCanceledOnTouchOutside(false);

                getDialog().setCancelable(false);

                getDialog().setOnKeyListener(BackKeyBlockingListener.INSTANCE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

}
