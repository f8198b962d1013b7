/*
 * Shows a DialogFragment with the current pack in a contract renewal: its name, price per unit,
 * contract period and description, parsed from the JSON string in the "data" argument. It is
 * created through newInstance. A MyIM3 can be given with setContext, and the hosting activity is
 * used when none was set. show commits while allowing state loss. The dialog closes only through
 * its close icon, which dismisses it and then reports onCancel with the request id.
 */
package com.calnevia.indosat.care.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractRenewalPackInfoDialog extends DialogFragment {

    public static final int defaultRequestId = 0;
    public MyIM3 context;
    public IDialogCallbacks dialogListener;

    public static ContractRenewalPackInfoDialog newInstance(Bundle args) {
        ContractRenewalPackInfoDialog fragment = new ContractRenewalPackInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setContext(MyIM3 context) {
        this.context = context;
    }

    public void setIDialogListener(IDialogCallbacks dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Reapplies the stored language before inflating so the layout's strings resolve in
            // it; "en" in any case picks English, anything else Indonesian.
            String lang_Code = AppPreferences.getInstance(getActivity()).getFromStore("language");
            ((BaseActivity) getActivity()).changeLanguage(lang_Code.equalsIgnoreCase("en") ? "en" : "id");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Falls back to the hosting activity only when setContext was not called and the host is a
        // MyIM3.
        if (context == null && getActivity() instanceof MyIM3) {
            context = (MyIM3) getActivity();
        }
        View dialogView = inflater.inflate(R.layout.popup_contractrenewal_activepack_info_dialog, container, false);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // requestFeature is accepted only before the window's content is set, which is why
                // it runs here while the view is being created.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.windowAnimations = R.style.DialogAnimation;
            }
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            // Swallow the back key so the dialog only closes through its close button
            getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        Bundle args = getArguments();
        // A missing request id defaults to 4, and missing data to "{}".
        int requestCode = Utils.getBundleInt("requestId", args, 4);
        String data = Utils.getBundleString("data", args, "{}");
        JSONObject jsonObject = null;

        // Invalid JSON leaves jsonObject null, so the text views keep their layout defaults.
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        try {
            JSONObject event = new JSONObject();
            event.put("category", "UI");
            // If context is still null, the exception is caught and the analytics event is
            // skipped.
            event.put("msisdn",context.getProfileProperty("msisdn"));
            event.put("screen_name", "Contract Renewal Current Plan Details Popup");
            AppAnalytic.getInstance(context).logEventView("ui_renew_current_plan_popup", event);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        TextView tvName = dialogView.findViewById(R.id.tvName);
        TextView tvPrice = dialogView.findViewById(R.id.tvPrice);
        TextView tvPeriod = dialogView.findViewById(R.id.tvPeriod);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        if (jsonObject != null) {
            tvName.setText(jsonObject.optString("packagename"));

            BaseActivity activity = context;
            String valStr = jsonObject.optString("price");
            String unitStr = jsonObject.optString("unit");
            try {
                if (!TextUtils.isEmpty(valStr) && !valStr.equalsIgnoreCase("null")) {
                    // The price goes through Float and then to a double string, for example
                    // "15000" becomes "15000.0", before formatting. A non-numeric price throws, is
                    // logged, and leaves the price empty.
                    String val = (double) Float.parseFloat(valStr) + "";
                    val = Utils.fetchDecimalformatter(val);
                    String tempVal = activity.getResources().getString(R.string.amount_seperation_with_rp, val).concat("/").concat(unitStr);
                    SpannableString ss = new SpannableString(tempVal);
                    // The 1.7x span covers the formatted value, starting after the first two
                    // characters of the formatted amount string.
                    ss.setSpan(new RelativeSizeSpan(1.7f), 2, (val.length() + 2), 0);
                    tvPrice.setText(ss);
                    tvPrice.setTypeface(AppFonts.getInstance(activity).getOoredooHeavy());
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            activity = context;
            // Period and unit come from the "contract" sub-object, obtained through the activity's
            // getJSONObject helper.
            valStr = activity.getJSONObject(jsonObject, "contract").optString("period");
            unitStr = context.getJSONObject(jsonObject, "contract").optString("unit");
            try {
                if (!TextUtils.isEmpty(valStr) && !valStr.equalsIgnoreCase("null")) {
                    String val = (double) Float.parseFloat(valStr) + "";
                    val = Utils.fetchDecimalformatter(val);
                    String tempVal = val.concat(unitStr);
                    SpannableString ss = new SpannableString(tempVal);
                    // The unit is appended directly after the value, and only the value part is
                    // enlarged.
                    ss.setSpan(new RelativeSizeSpan(1.7f), 0, (val.length()), 0);
                    tvPeriod.setText(ss);
                    tvPeriod.setTypeface(AppFonts.getInstance(activity).getOoredooHeavy());
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            tvDesc.setText(context.getJSONObject(jsonObject, "contract").optString("desc"));
        }
        // Dismisses first, then notifies the listener with the request id and a null message.
        ivClose.setOnClickListener(view -> {
            closeDialog();
            if (dialogListener != null) {
                dialogListener.onCancel(requestCode, null);
            }
        });
        return dialogView;
    }


    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            if (Utils.isInValidContext(context)) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void closeDialog() {
        try {
            // Dismissal also allows state loss, and any exception is logged rather than thrown.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the window is stretched to full width, with its height wrapping the
        // content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(lp);
        }
    }
}
