/*
 * Shows a bottom sheet for switching the app language between English and Indonesian. Building it
 * logs an analytics view, inflates the layout and marks the stored language. Tapping a row
 * highlights it and enables Save only when it differs from the active language code. Save asks the
 * activity to show a confirmation popup with this dialog as its IDialogCallbacks. When that popup
 * confirms, onOK applies the language, logs the change and restarts the app if the host is MyIM3.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.PopupLanguageChangeDialogBinding;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeLanguageBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener, IDialogCallbacks {

    public static final int defaultRequestCode = 0;
    public Bundle arguments;
    public String msisdn = "";
    public IDialogCallbacks callback;
    public BaseActivity activity;
    public PopupLanguageChangeDialogBinding binding;

    public ChangeLanguageBottomSheetDialog(BaseActivity activity,
                                           Bundle arguments,
                                           IDialogCallbacks callback) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        JSONObject jsonObject = new JSONObject();
        this.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        this.activity = activity;
        this.arguments = arguments;
        this.callback = callback;
        // Cannot be cancelled, so it closes only through the close icon or the confirmation
        // popup's onCancel and onOK.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        setDialogContent();

    }

    @Override
    public void onCancel(int dialogId, Object cancelMessage) {
        dismiss();
    }

    @Override
    public void onOK(int dialogId, Object okMessage) {
        dismiss();
        // A dialogId of -101 selects "en"; any other id selects "id".
        activity.changeLanguage((dialogId == -101) ? "en" : "id");
        try {
            // The preference is read after changeLanguage, and "changeTo" maps a stored "id" to
            // "bahasa" and anything else to "english". Any exception here is only logged, and the
            // restart below still runs.
            String lang = AppPreferences.getInstance(activity).getFromStore("language");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("origin", "Language Change Page");
            jsonObject.put("changeTo", lang.equalsIgnoreCase("id") ? "bahasa" : "english");
            jsonObject.put("category", "More");
            jsonObject.put("screen_name", "Change Language Page");
            AppAnalytic.getInstance(activity).logEventView("ui_change_language", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // The restart happens only when the host activity is a MyIM3.
        if (activity instanceof MyIM3) {
            ((MyIM3) activity).restartApplication(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clEnglish:
                binding.clIndonasia.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_payment_selection_white_border));
                binding.ivTickIn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_basic_check_unselected));
                binding.ivTickEn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio));
                binding.clEnglish.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_payment_selection_red_border));
                // Save is enabled only when English differs from the active code, so tapping the
                // language already in use leaves it disabled; for example, with an active code of
                // "EN", tapping English disables Save.
                binding.btnSave.setEnabled(activity.getLCode().equalsIgnoreCase("ID"));
                break;
            case R.id.clIndonasia:
                binding.clEnglish.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_payment_selection_white_border));
                binding.ivTickEn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_basic_check_unselected));
                binding.ivTickIn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio));
                binding.clIndonasia.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_payment_selection_red_border));
                binding.btnSave.setEnabled(activity.getLCode().equalsIgnoreCase("EN"));
                break;
            case R.id.btnSave:
                // The flag comes from the active language code, not from the tapped row; because
                // Save is enabled only for the other language, the two agree.
                activity.showLanguageChangePopup(!activity.getLCode().equalsIgnoreCase("ID"), this);
                break;
        }
    }

    public void setDialogContent() {
        try {
            JSONObject event = new JSONObject();
            event.put("category", "UI");
            event.put("screen_name", "More Page");
            // msisdn still holds its initial empty string here, because the constructor never
            // assigns it.
            event.put("msisdn",msisdn);
            AppAnalytic.getInstance(activity).logEventView("ui_change_language", event);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            String contents = "";
            if (this.arguments != null) {
                String data = this.arguments.getString("data");
                if (data != null) {
                    contents = data;
                }
            }
            // A missing "data" argument leaves contents empty, which JSONObject rejects; the
            // exception is logged and the earlier empty object is kept.
            jsonObject = new JSONObject(contents);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        int requestCode = defaultRequestCode;

        if (this.arguments != null) {
            requestCode = this.arguments.getInt("requestId", 0);
        }

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_language_change_dialog, null, false);
        setContentView(binding.getRoot());

        // Save stays disabled until the user taps the language that is not active.
        binding.btnSave.setEnabled(false);
        binding.ivClose.setOnClickListener(view -> dismiss());
        String lang = AppPreferences.getInstance(activity).getFromStore("language");
        // Any stored value other than "id", in any case, marks English as current.
        if (lang.equalsIgnoreCase("id")) {
            binding.ivTickIn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio));
            binding.clIndonasia.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_payment_selection_red_border));
        } else {
            binding.ivTickEn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_radio));
            binding.clEnglish.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_payment_selection_red_border));
        }
        binding.clEnglish.setOnClickListener(this);
        binding.clIndonasia.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }
}
