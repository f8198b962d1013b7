/*
 * Builds a bottom sheet from a Coverage4gDialogModel: an icon, a title, a message with a bold
 * span, two buttons, and a comment box that is shown only in the not-good case. All views are
 * filled in the constructor, and the sheet opens fully expanded. Each button dismisses the sheet
 * before calling the callbacks with the model's request id. A length check keeps the solid button
 * disabled until the trimmed comment reaches MIN_FEEDBACK_LENGTH.
 */
package com.calnevia.indosat.care.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.databinding.PopupCoverage4gDialogBinding;
import com.calnevia.indosat.care.model.Coverage4gDialogModel;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONObject;

/**
 * Bottom sheet for 4G coverage feedback. In the "not good" form it asks for a comment, and the
 * solid button reports {"feedback": comment} to onOK; otherwise onOK carries nothing. The outline
 * button reports onCancel. Both close the sheet, which cannot be cancelled otherwise.
 */
public class Coverate4gFeedbackDialog extends BottomSheetDialog {

    /**
     * Measured on trimmed text, so spaces alone never count.
     */
    public static final int MIN_FEEDBACK_LENGTH = 3;
    public final BaseActivity activity;
    public final Coverage4gDialogModel dialogModel;
    public final IDialogCallbacks callbacks;
    /**
     * Inflated once in the constructor. The text watcher and the click listeners read the comment
     * from it.
     */
    public PopupCoverage4gDialogBinding binding;

    public Coverate4gFeedbackDialog(@NonNull BaseActivity activity, @NonNull Coverage4gDialogModel dialogModel,
                                    IDialogCallbacks callbacks) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        // Forces the expanded state each time the sheet is shown, so the whole form is visible
        // rather than just a peek.
        setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        this.activity = activity;
        this.dialogModel = dialogModel;
        this.callbacks = callbacks;
        setCanceledOnTouchOutside(false);
        // With both flags off, neither an outside touch nor the back key closes the sheet.
        setCancelable(false);

        // Inflated without a parent. The setContentView call below attaches it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_coverage_4g_dialog, null, false);
        // Any exception while filling the views is logged and skips the remaining steps, including
        // setContentView, so the sheet then has no content.
        try {
            // Zero means no icon, and the layout's own image is left in place.
            if (dialogModel.getDrawableId() != 0) {
                binding.ivIcon.setImageResource(dialogModel.getDrawableId());
            }
            binding.tvTitle.setText(dialogModel.getTitle());
            // A null or empty title hides the view so that it takes no space.
            binding.tvTitle.setVisibility(Utils.isNullOrEmpty(dialogModel.getTitle()) ? View.GONE : View.VISIBLE);
            binding.tvMessage.setText(dialogModel.getMessage());
            SpannableUtils.setBoldTextSpanStyle(activity, binding.tvMessage, dialogModel.getMessage(), dialogModel.getMessageSpan(), dialogModel.getMessageSpanColor());

            binding.btSolid.setText(dialogModel.getSolidButtonText());
            // A button whose text is null or empty is hidden, which also removes its click path.
            binding.btSolid.setVisibility(Utils.isNullOrEmpty(dialogModel.getSolidButtonText()) ? View.GONE : View.VISIBLE);
            binding.tvOutline.setText(dialogModel.getOutlineButtonText());
            binding.tvOutline.setVisibility(Utils.isNullOrEmpty(dialogModel.getOutlineButtonText()) ? View.GONE : View.VISIBLE);

            // The label, input and counter share one visibility, so they only ever appear
            // together.
            int feedbackVisibility = dialogModel.isNotGood() ? View.VISIBLE : View.GONE;
            binding.ctiFeedback.setVisibility(feedbackVisibility);
            binding.etFeedback.setVisibility(feedbackVisibility);
            binding.tvCharacters.setVisibility(feedbackVisibility);
            if (dialogModel.isNotGood()) {
                // Submitting needs a comment of at least MIN_FEEDBACK_LENGTH characters.
                binding.btSolid.setEnabled(false);
                // The limit is passed into the string resource as text.
                binding.tvCharacters.setText(activity.getResources().getString(R.string.maxcharacters, "150"));
                binding.etFeedback.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // For example, "  ab " trims to 2 characters and the button stays
                        // disabled, while "abc" gives 3 and enables it.
                        boolean valid = s.toString().trim().length() >= MIN_FEEDBACK_LENGTH;
                        // The background switches to the success style while the text is valid and
                        // back to the default otherwise.
                        binding.etFeedback.setBackground(ContextCompat.getDrawable(activity, valid ? R.drawable.input_success_default : R.drawable.input_default));
                        binding.btSolid.setEnabled(valid);
                    }
                });
            }

            binding.btSolid.setOnClickListener(v -> {
                // Dismissed before the null check, so the sheet closes even when there are no
                // callbacks.
                dismiss();
                if (callbacks == null) {
                    return;
                }
                // Stays null outside the not-good case, and also if building the JSON fails.
                Object result = null;
                if (dialogModel.isNotGood()) {
                    try {
                        result = new JSONObject().put("feedback", String.valueOf(binding.etFeedback.getText()).trim());
                    } catch (Exception e) {
                        // The failure is logged, and onOK still runs with a null result.
                        TraceUtils.logException(e);
                    }
                }
                // Passes back the model's request id so the caller can tell which request this
                // answers.
                callbacks.onOK(dialogModel.getaRequestId(), result);
            });
            binding.tvOutline.setOnClickListener(v -> {
                // Dismisses first, and onCancel gets no payload.
                dismiss();
                if (callbacks != null) {
                    callbacks.onCancel(dialogModel.getaRequestId(), null);
                }
            });
            setContentView(binding.getRoot());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
