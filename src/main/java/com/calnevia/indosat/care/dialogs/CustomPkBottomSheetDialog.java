/*
 * Shows a bottom sheet built from PkDialogData that cannot be cancelled by tapping outside or by
 * back, with a solid button, an outline button, a copy action and a close icon. Each control
 * dismisses the sheet, then reports to IDialogCallbacks.onDialogDismiss with the request id, an
 * action index from 0 to 3 and the msisdn. The constructor does all setup: it binds the data,
 * wires the click handlers, hides buttons whose text is empty and styles the message spans. When
 * the data asks for a countdown, the solid button stays disabled and shows the remaining time, and
 * gets its click handler only when the timer finishes. The handlers are static nested classes that
 * hold the dialog explicitly, and dismiss cancels any running timer.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.databinding.PopupViewPukPinLayoutBinding;
import com.calnevia.indosat.care.model.PkDialogData;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.concurrent.TimeUnit;

import app.common.shared.helpers.AppHelpers;

public class CustomPkBottomSheetDialog extends BottomSheetDialog {

    public static final int DEFAULT_FLAG = 0;

    /**
     * May be null; every click handler checks it before reporting, so the sheet still closes
     * without a listener.
     */
    public final IDialogCallbacks callbacks;
    /**
     * Used by the copy action for the clipboard service and by the solid action to build its JSON
     * payload.
     */
    public final BaseActivity activity;
    public final PkDialogData pkData;
    public PopupViewPukPinLayoutBinding binding;
    /**
     * Stays null unless the countdown branch runs; dismiss cancels it when it is set.
     */
    public CountDownTimer countDownTimer;

    /**
     * to create bottom dialog
     *
     * @param context  BaseActivity
     * @param pkData   PkDialogData
     * @param listener Listen to the response
     */
    public CustomPkBottomSheetDialog(@NonNull final BaseActivity context, @NonNull final PkDialogData pkData, final IDialogCallbacks listener) {
        // The custom theme styles the sheet; everything else is configured below before the dialog
        // is shown.
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.callbacks = listener;
        this.activity = context;
        this.pkData = pkData;

        // Expands the sheet fully each time it is shown, rather than leaving it at the collapsed
        // peek height.
        setOnShowListener(new OnShowListener(this));
        setCanceledOnTouchOutside(false);
        // With both flags off, only the sheet's own controls can close it.
        setCancelable(false);
        // Inflated with no parent; its root becomes the content view further down.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_view_puk_pin_layout, null, false);
        // When pkData is null, no data is bound, no listeners are attached and no content view is
        // set.
        if (pkData != null) {
            // Any exception during setup is logged, and the sheet keeps whatever steps already
            // ran.
            try {
                binding.setDialogData(pkData);
                // The countdown runs only when the flag is set and the value is positive; the
                // value is used as a duration in milliseconds.
                if (pkData.isShowCountDown() && pkData.getCountDown() > 0) {
                    long timer = pkData.getCountDown();
                    binding.btSolid.setEnabled(false);
                    // In this branch the solid button is given SolidClick only when the countdown finishes.
                    countDownTimer = new CountDownTimer(timer, 1000) {
                        @Override
                        public void onTick(long millis) {
                            // Minutes and leftover seconds are each padded to two digits, e.g.
                            // 125000 ms gives minutes 2 as "02" and seconds 125 - 120 = 5 as "05".
                            // Minutes do not wrap into hours, so 3900000 ms shows 65 minutes.
                            String hms = AppHelpers.joinStrings(" ", (TimeUnit.MILLISECONDS.toMinutes(millis) < 10 ? AppHelpers.concatValue("0", TimeUnit.MILLISECONDS.toMinutes(millis)) : AppHelpers.concatValue("", TimeUnit.MILLISECONDS.toMinutes(millis))), ":", (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)) < 10 ? AppHelpers.concatValue("0", (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))) : AppHelpers.concatValue("", (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))))));
                            binding.btSolid.setText(hms);
                        }

                        @Override
                        public void onFinish() {
                            // Restores the button's real label in place of the time text and makes
                            // it clickable.
                            binding.btSolid.setEnabled(true);
                            binding.btSolid.setText(pkData.getSolidText());
                            binding.btSolid.setOnClickListener(new SolidClick(CustomPkBottomSheetDialog.this));

                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                        }
                    }.start();
                } else {
                    // Without a countdown the solid button is clickable at once.
                    binding.btSolid.setOnClickListener(new SolidClick(this));
                }
                binding.tvOutline.setOnClickListener(new OutlineClick(this));
                binding.tvCopy.setOnClickListener(new CopyClick(this));
                binding.ivClose.setOnClickListener(new CloseClick(this));
                // Each optional text view or button is hidden when its text is null or empty, so
                // the data controls which actions appear.
                binding.tvInfo.setVisibility(Utils.isNullOrEmpty(pkData.getInfoText()) ? View.GONE : View.VISIBLE);
                binding.btSolid.setVisibility(Utils.isNullOrEmpty(pkData.getSolidText()) ? View.GONE : View.VISIBLE);
                binding.tvOutline.setVisibility(Utils.isNullOrEmpty(pkData.getOutlineText()) ? View.GONE : View.VISIBLE);
                setContentView(binding.getRoot());
                // Forces the bound text into the views now, so the span calls below read the bound
                // text through getText rather than the layout's initial text.
                binding.executePendingBindings();

                // Styles the given span inside the message as bold in the given colour at 0.7 of
                // the normal size.
                SpannableUtils.setRelativeSizeBoldTextSpanStyle(context, binding.tvMessage, binding.tvMessage.getText().toString(), pkData.getMessageSpan(), pkData.getMessageSpanColor(), 0.7f);
                SpannableUtils.setBoldTextSpanStyle(context, binding.tvInfo, binding.tvInfo.getText().toString(), pkData.getInfoTextSpan(), pkData.getInfoTextSpanColor());

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Cancels the timer first so that onTick and onFinish stop updating the button once the sheet
     * is gone.
     */
    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    /**
     * To manage the functionality of the bottomsheet dialog
     */
    private static class OnShowListener implements DialogInterface.OnShowListener {

        private final CustomPkBottomSheetDialog bottomSheetDialog;

        OnShowListener(final CustomPkBottomSheetDialog dialog) {
            bottomSheetDialog = dialog;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {

            // design_bottom_sheet is the container that the Material bottom sheet dialog uses for
            // its content; BottomSheetBehavior is taken from it to change the sheet's state.
            FrameLayout sheet = bottomSheetDialog.findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * To manage the response when solid button is clicked
     */
    private static class SolidClick implements View.OnClickListener {

        private final CustomPkBottomSheetDialog bottomSheetDialog;

        SolidClick(final CustomPkBottomSheetDialog dialog) {
            bottomSheetDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // Dismisses before reporting, which also stops any countdown.
            bottomSheetDialog.dismiss();
            IDialogCallbacks callbacks = bottomSheetDialog.callbacks;
            // Also requires the activity, because the payload is built by
            // activity.getJSONArrayFromData.
            if (callbacks != null && bottomSheetDialog.activity != null) {
                // Action 0, with the payload being the JSON array built from the msisdn and pk
                // number, sent as a string.
                callbacks.onDialogDismiss(bottomSheetDialog.pkData.getRequestId(), 0, bottomSheetDialog.pkData.getMsisdn(), bottomSheetDialog.activity.getJSONArrayFromData(bottomSheetDialog.pkData.getMsisdn(), bottomSheetDialog.pkData.getPkNumber()).toString());
            }
        }
    }

    /**
     * To manage the response when outline button is clicked
     */
    private static class OutlineClick implements View.OnClickListener {

        private final CustomPkBottomSheetDialog bottomSheetDialog;

        OutlineClick(final CustomPkBottomSheetDialog dialog) {
            bottomSheetDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            bottomSheetDialog.dismiss();
            IDialogCallbacks callbacks = bottomSheetDialog.callbacks;
            if (callbacks != null) {
                // Action 1, with an empty payload.
                callbacks.onDialogDismiss(bottomSheetDialog.pkData.getRequestId(), 1, bottomSheetDialog.pkData.getMsisdn(), "");
            }
        }
    }

    /**
     * To manage the response when copy button is clicked
     */
    private static class CopyClick implements View.OnClickListener {

        private final CustomPkBottomSheetDialog bottomSheetDialog;

        CopyClick(final CustomPkBottomSheetDialog dialog) {
            bottomSheetDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            bottomSheetDialog.dismiss();
            IDialogCallbacks callbacks = bottomSheetDialog.callbacks;
            if (callbacks != null) {
                // The number is copied only when a callback is registered, since the clipboard
                // work sits inside that check.
                ClipboardManager clipboard = (ClipboardManager) bottomSheetDialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Puts the pk number on the clipboard as plain text under the label "pin".
                    clipboard.setPrimaryClip(ClipData.newPlainText("pin", bottomSheetDialog.pkData.getPkNumber()));
                }
                // Action 2, reported after the copy.
                callbacks.onDialogDismiss(bottomSheetDialog.pkData.getRequestId(), 2, bottomSheetDialog.pkData.getMsisdn(), "");
            }
        }
    }

    /**
     * To manage the response when close button is clicked
     */
    private static class CloseClick implements View.OnClickListener {

        private final CustomPkBottomSheetDialog bottomSheetDialog;

        CloseClick(final CustomPkBottomSheetDialog dialog) {
            bottomSheetDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            bottomSheetDialog.dismiss();
            IDialogCallbacks callbacks = bottomSheetDialog.callbacks;
            if (callbacks != null) {
                // Action 3, with an empty payload.
                callbacks.onDialogDismiss(bottomSheetDialog.pkData.getRequestId(), 3, bottomSheetDialog.pkData.getMsisdn(), "");
            }
        }
    }
}
