/*
 * Non-cancelable bottom sheet showing the given title, plus a description formatted from a string
 * resource with that title as its argument. Only the close button dismisses it.
 */
package com.calnevia.indosat.care.dialogs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.databinding.LowQuotaVersionDialogBinding;

import app.core.ui.dialog.listeners.BottomSheetShowListener;

public class LowQuotaVersionDialog extends BottomSheetDialog implements View.OnClickListener {
    public final MyIM3 activity;
    public LowQuotaVersionDialogBinding binding;
    public String title;

    public static final int DEFAULT_VALUE = 0;

    public LowQuotaVersionDialog(@NonNull MyIM3 baseContext, String title) {
        super(baseContext, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(BottomSheetShowListener.INSTANCE);
        activity = baseContext;
        this.title = title;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Inflated with a null parent because the root is handed to setContentView on the next
        // line.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.low_quota_version_dialog, null, false);
        setContentView(binding.getRoot());
        binding.tvClose.setOnClickListener(this);
        binding.tvTitle.setText(this.title);
        // String.valueOf turns a null title into the text "null" inside the description.
        binding.tvDescription.setText(activity.getResources().getString(R.string.yaotmvwqicobattfvom, String.valueOf(this.title)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClose) {
            dismiss();
        }
    }
}
