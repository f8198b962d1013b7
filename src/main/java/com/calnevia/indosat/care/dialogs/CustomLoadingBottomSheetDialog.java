/*
 * Shows a non-cancelable bottom sheet that displays a bound message and has no buttons, so it
 * closes only when the caller dismisses it. The message is restyled only when it contains the $B1$
 * marker.
 */
package com.calnevia.indosat.care.dialogs;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.databinding.BottomsheetCustomLoadingBinding;
import com.calnevia.indosat.care.model.DialogData;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

public class CustomLoadingBottomSheetDialog extends BottomSheetDialog {

    public static final int DEFAULT_VALUE = 0;
    public final BaseActivity activity;
    public final DialogData dialogData;

    public CustomLoadingBottomSheetDialog(@NonNull BaseActivity activity,
                                          @NonNull DialogData dialogData) {

        super(activity, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(dialog -> {

        });
        this.activity = activity;
        this.dialogData = dialogData;
        this.setCanceledOnTouchOutside(false);
        // Because neither back nor outside taps close it, the owner must call dismiss when loading
        // finishes.
        this.setCancelable(false);

        BottomsheetCustomLoadingBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottomsheet_custom_loading, null, false);
        if (dialogData != null) {
            try {
                binding.setDialogData(dialogData);
                this.setContentView(binding.getRoot());

                // Flushing the bindings puts the bound message into tvMessage before the marker
                // check reads it back.
                binding.executePendingBindings();

                if (binding.tvMessage.getText().toString().contains("$B1$")) {
                    SpannableUtils.setBoldTextSpanStyle(activity, binding.tvMessage, binding.tvMessage.getText().toString(), dialogData.getMessageSpan(), dialogData.getMessageSpanColor());
                }
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }

    }
}
