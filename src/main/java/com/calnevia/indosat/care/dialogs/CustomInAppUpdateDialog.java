/*
 * Shows a non-cancelable bottom sheet bound to an InAppUpdateDialogData. The update data is bound
 * to the layout, each button is hidden when its label is empty, and the message text is restyled
 * with the data's span text and colour. Any failure during setup is logged, leaving the sheet
 * without content.
 */
package com.calnevia.indosat.care.dialogs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.databinding.PopupAppUpdateDialogBinding;
import com.calnevia.indosat.care.model.InAppUpdateDialogData;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

/**
 * Update prompt with a solid and an outline action. Only these buttons close it, and each outcome
 * goes to the callbacks.
 */
public class CustomInAppUpdateDialog extends BottomSheetDialog {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Held for the later message styling, which needs it as context.
     */
    public final BaseActivity activity;
    public final InAppUpdateDialogData updateData;
    public PopupAppUpdateDialogBinding binding;
    public final IDialogCallbacks callbacks;

    public CustomInAppUpdateDialog(@NonNull BaseActivity activity,
                                   @NonNull InAppUpdateDialogData updateData,
                                   IDialogCallbacks callbacks) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(dialog -> {

        });
        this.activity = activity;
        this.updateData = updateData;
        this.callbacks = callbacks;


        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_app_update_dialog, null, false);
        if (updateData != null) {
            try {
                binding.setDialogData(updateData);
                // Each button dismisses before reporting, and the request id and extra data go to
                // the callbacks unchanged.
                binding.btSolid.setOnClickListener(v -> {
                    dismiss();
                    if (callbacks != null)
                        callbacks.onOK(updateData.getRequestId(), updateData.getExtraData());
                });
                binding.tvOutline.setOnClickListener(v -> {
                    dismiss();
                    if (callbacks != null)
                        callbacks.onCancel(updateData.getRequestId(), updateData.getExtraData());
                });

                binding.btSolid.setVisibility(Utils.isNullOrEmpty(updateData.getSolidText()) ? View.GONE : View.VISIBLE);
                binding.tvOutline.setVisibility(Utils.isNullOrEmpty(updateData.getOutlineText()) ? View.GONE : View.VISIBLE);

                setContentView(binding.getRoot());
                // Bindings are flushed first so the message text read back for styling is the
                // bound value. Styling is applied every time, without checking for a marker.
                binding.executePendingBindings();
                SpannableUtils.setBoldTextSpanStyle(activity, binding.tvMessage, binding.tvMessage.getText().toString(), updateData.getMessageSpan(), updateData.getMessageSpanColor());

            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }

        }

    }

}
