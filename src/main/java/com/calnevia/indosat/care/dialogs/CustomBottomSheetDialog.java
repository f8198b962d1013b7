/*
 * Shows a modal bottom sheet built from a DialogData, whose values can be overridden by a Bundle
 * passed as its extra data. The constructor sets the app language from the stored preference. It
 * then copies the Bundle values into the DialogData, binds the layout, wires the buttons and
 * optionally starts a countdown that keeps the solid button disabled. It also hides empty text
 * views and restyles marked text. Both action buttons close the sheet and report the request id
 * and extra data to the callbacks. The overridden dismiss stops any running timer.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.CustomBottomSheetDialogBinding;
import com.calnevia.indosat.care.model.DialogData;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept so the click handlers and text styling can use the activity's resources and flags after
     * construction.
     */
    public final BaseActivity activity;
    public final DialogData dialogData;
    public CustomBottomSheetDialogBinding binding;
    public final IDialogCallbacks callbacks;
    /**
     * Set only when a countdown is started. It is null otherwise, which is why dismiss checks it.
     */
    public CountDownTimer countDownTimer;

    public CustomBottomSheetDialog(@NonNull BaseActivity activity,
                                   @NonNull DialogData dialogData,
                                   IDialogCallbacks callbacks) {

        super(activity, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(dialog -> {

        });

        //Adding Locale
        try {
            // A stored value of "en" selects English and every other value selects "id". Any
            // exception here, such as a null preference value, is only logged, and construction
            // continues in the current language.
            String selectedSIMCode = AppPreferences.getInstance(activity).getFromStore("language");
            String language;
            if (selectedSIMCode.equalsIgnoreCase("en")) {
                language = "en";
            } else {
                language = "id";
            }
            activity.changeLanguage(language);


        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        this.activity = activity;
        this.dialogData = dialogData;
        this.callbacks = callbacks;


        // The user cannot dismiss the sheet by tapping outside or pressing back, so it closes only
        // through its buttons.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        try {
            // Bundle values overwrite the matching DialogData fields, with these defaults when a
            // key is absent: no countdown, zero duration, icon shown, empty error text, no header,
            // empty header title and empty grade. Extra data of any other type leaves the
            // DialogData as the caller built it.
            if (dialogData.getExtraData() instanceof Bundle) {
                Bundle bundle = (Bundle) dialogData.getExtraData();
                dialogData.setShowCountDown(bundle.getBoolean("showCountDown", false));
                dialogData.setCountDown(bundle.getLong("timerCountDown", DEFAULT_VALUE));
                dialogData.setShowIcon(bundle.getBoolean("showIcon", true));
                dialogData.setErrorMsg(bundle.getString("errorMsg", ""));
                dialogData.setShowHeader(bundle.getBoolean("showDialogHeader",false));
                dialogData.setDialogHeaderTitle(bundle.getString("headerTitle",""));
                dialogData.setPaymentGradeTitle(bundle.getString("grade",""));
            }


        } catch (Exception ex){
            TraceUtils.logException(ex);
        }

        // The layout is inflated without a parent because setContentView below attaches its root
        // to the dialog.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_bottom_sheet_dialog, null, false);


        CustomBottomSheetDialogBinding finalBinding = binding;
        if (dialogData != null) {
            try {
                binding.setDialogData(dialogData);
                // Each button dismisses first and then reports, so the callback runs with the
                // sheet already closing. The close icon only dismisses and sends no callback.
                binding.btSolid.setOnClickListener(v -> {
                    dismiss();
                    if (callbacks != null) {
                        callbacks.onOK(dialogData.getRequestId(), dialogData.getExtraData());
                    }
                });
                binding.tvOutline.setOnClickListener(v -> {
                    dismiss();
                    if (callbacks != null) {
                        callbacks.onCancel(dialogData.getRequestId(), dialogData.getExtraData());
                    }
                });


                binding.ivClose.setOnClickListener(v -> dismiss());

                // The countdown runs only when it is enabled and has a positive duration. A zero
                // duration from the Bundle default therefore leaves the solid button enabled.
                if (dialogData.isShowCountDown() && dialogData.getCountDown() > 0) {
                    long countDown = dialogData.getCountDown();

                    binding.btSolid.setEnabled(false);

                    // The timer ticks once a second and replaces the solid button's label with the
                    // time left.
                    countDownTimer = new CountDownTimer(countDown, 1000) {
                        public void onTick(long millisUntilFinished) {

                            // With 125000 ms left, minutes = 125000 / 1000 / 60 = 2 and seconds =
                            // 125 - 120 = 5. Both are padded to two digits, giving " 02:05".
                            long minutes = millisUntilFinished / 1000 / 60;
                            long seconds = (millisUntilFinished / 1000) - (minutes * 60);
                            String ts0 = "";
                            String ts1 = "";
                            if (minutes < 10) {
                                ts0 = "0";
                            }
                            if (seconds < 10) {
                                ts1 = "0";
                            }

                            String text = " " + ts0 + minutes + ":" + ts1 + seconds;
                            finalBinding.btSolid.setText(text);

                        }

                        public void onFinish() {


                            // When time runs out, the button is re-enabled and its label is put
                            // back to the configured solid text.
                            finalBinding.btSolid.setEnabled(true);
                             finalBinding.btSolid.setText(dialogData.getSolidText());
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }


                        }
                    }.start();
                }


                // Each optional text view and button is hidden when its text is null or empty, so
                // the layout collapses around missing parts.
                binding.tvMessage.setVisibility(Utils.isNullOrEmpty(dialogData.getMessage()) ? View.GONE : View.VISIBLE);
                binding.tvErrorMsg.setVisibility(Utils.isNullOrEmpty(dialogData.getErrorMsg()) ? View.GONE : View.VISIBLE);
                binding.tvInfo.setVisibility(Utils.isNullOrEmpty(dialogData.getInfoText()) ? View.GONE : View.VISIBLE);
                binding.btSolid.setVisibility(Utils.isNullOrEmpty(dialogData.getSolidText()) ? View.GONE : View.VISIBLE);
                binding.tvOutline.setVisibility(Utils.isNullOrEmpty(dialogData.getOutlineText()) ? View.GONE : View.VISIBLE);


                this.setContentView(binding.getRoot());
                // Pending bindings are flushed so the bound text is already in the views when the
                // marker checks below read it back.
                binding.executePendingBindings();




                // Only text containing the $B1$ marker is restyled, using the span text and colour
                // from DialogData. The error message uses the info text's span and colour.
                if(binding.tvMessage.getText().toString().contains("$B1$")) {
                    SpannableUtils.setBoldTextSpanStyle(activity, binding.tvMessage, binding.tvMessage.getText().toString(), dialogData.getMessageSpan(), dialogData.getMessageSpanColor());
                }


                if(binding.tvInfo.getText().toString().contains("$B1$")) {
                    SpannableUtils.setBoldTextSpanStyle(activity, binding.tvInfo, binding.tvInfo.getText().toString(), dialogData.getInfoTextSpan(), dialogData.getInfoTextSpanColor());
                }
                if(binding.tvErrorMsg.getText().toString().contains("$B1$")) {
                    SpannableUtils.setBoldTextSpanStyle(activity, binding.tvErrorMsg, binding.tvErrorMsg.getText().toString(), dialogData.getInfoTextSpan(), dialogData.getInfoTextSpanColor());
                }

                // The grade string holds four pipe-separated parts: new package name, new
                // validity, current package name and current validity. For "Gold|30
                // days|Silver|5", the last field shows "5" followed by the daysleft string. Fewer
                // than four parts makes get throw, and the catch below logs it, skipping the rest
                // of the setup.
                if (dialogData.getPaymentGradeTitle() != null && !dialogData.getPaymentGradeTitle().isEmpty()) {
                    String title = dialogData.getPaymentGradeTitle();
                    String[] titleArray = title.split("\\|");

                    ArrayList<String> gradeItems = new ArrayList<>((Arrays.asList(titleArray)));

                    binding.tvNewPackName.setText(gradeItems.get(0)); //New Package Name
                    // An empty new-validity part hides its view, but the empty text is still set.
                    if (gradeItems.get(1).isEmpty()) {//New Package Validity
                        binding.tvNewValidity.setVisibility(View.GONE);
                    }
                    binding.tvNewValidity.setText(gradeItems.get(1));
                    binding.tvCurrentPackPackName.setText(gradeItems.get(2)); //Current Package Name
                    binding.tvCurrentPackValidity.setText(String.format("%s %s",gradeItems.get(3),activity.getResources().getString(R.string.daysleft))); //Current Package Validity

                    binding.llPaymentGrade.setVisibility(View.VISIBLE);
                }


                // The icon is hidden when the activity's isLowQuotamyIM3 flag is set and the data
                // has a non-zero icon.
                if(activity.isLowQuotamyIM3 && dialogData.getIcon() != 0){
                    binding.ivIcon.setVisibility(View.GONE);
                }


            } catch (Exception ex){
                TraceUtils.logException(ex);
            }

        }

    }

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

}
