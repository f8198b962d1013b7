/*
 * Shows a popup that the user cannot cancel, built from a JSON string in the fragment arguments.
 * Callers create it with newInstance and a Bundle holding "data" and "requestId", optionally call
 * setContext and setIDialogListener, then call show. show adds nothing when im3Context is not a
 * valid context. onCreateView fills the icon, title, message and button from the JSON's
 * "ineligible" object and hands the OK button to OkClickListener together with the request id.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.helpers.outlined.AppHelpers;
import app.ui.common.base.dialogs.NotEligibleKeyListener;
import app.ui.common.base.dialogs.OkClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvPaymentNotEligibleDialog extends DialogFragment {
    public static final int DEFAULT_CODE = 0;
    public IDialogCallbacks dialogListener;
    /**
     * Used for Glide, resource lookup and the JSON helper. It is set through setContext, or taken
     * from the host activity in onCreateView when that activity is a MyIM3.
     */
    public MyIM3 im3Context;

    public static AdvPaymentNotEligibleDialog newInstance(Bundle bundle) {
        AdvPaymentNotEligibleDialog dialog = new AdvPaymentNotEligibleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Switches to "en" when the stored language equals "en" ignoring case, and to "id" for any
        // other value. A failure here, such as a host that is not a BaseActivity, is logged and
        // the view is still built.
        try {
            ((BaseActivity) getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        View view = inflater.inflate(R.layout.popup_advpayment_noteligible_dialog, container, false);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                AppHelpers.getWindowParams(window, 1, 0).windowAnimations = R.style.DialogAnimation;
            }
            // Both outside touches and the default cancel path are disabled, so the dialog stays
            // up until code dismisses it.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(NotEligibleKeyListener.INSTANCE);
        }

        // A context already supplied through setContext is kept.
        if (im3Context == null && getActivity() instanceof MyIM3) {
            im3Context = (MyIM3) getActivity();
        }
        Bundle arguments = getArguments();
        // 4 and "{}" are passed as the fallbacks for the request id and the JSON text.
        int requestId =  Utils.getBundleInt("requestId", arguments, 4);
        String apiResponse =  Utils.getBundleString("data", arguments, "{}");

        JSONObject jsonObject = null;
        // If the string does not parse, jsonObject stays null and the layout's own texts remain.
        // If only the "ineligible" lookup throws a JSONException, the parsed outer object is kept
        // and read instead.
        try {
            jsonObject = new JSONObject(apiResponse);
            jsonObject = im3Context.getJSONObject(jsonObject, "ineligible");
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        TextView tvOK = view.findViewById(R.id.tvOK);

        if (jsonObject != null) {
            if (!Utils.isInValidContext(im3Context)) {
                Glide.with(im3Context).load(jsonObject.optString("image")).timeout(180000).into(ivIcon);
            }

            String title = jsonObject.optString("title");
            // optString returns "" for a missing key, so both a missing title and a
            // whitespace-only one such as "  " fall back to the advanced_payment string.
            tvTitle.setText(title.trim().isEmpty() ? im3Context.getResources().getString(R.string.advanced_payment) : title);
            tvMessage.setText(jsonObject.optString("desc"));
            tvOK.setText(jsonObject.optString("button"));
        }

        tvOK.setOnClickListener(new OkClickListener(this, requestId));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window always spans the full width and wraps its content
        // height.
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(lp);
        }
    }

    public void setContext(MyIM3 mContext) {
        this.im3Context = mContext;
    }

    public void setIDialogListener(IDialogCallbacks dialogCallbacks) {
        this.dialogListener = dialogCallbacks;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // With an invalid context the method returns without adding the fragment.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, and any other failure is only logged.
        if (Utils.isInValidContext(im3Context)) {
            return;
        }
        try {
            FragmentTransaction localFragmentTransaction = manager.beginTransaction();
            localFragmentTransaction.add(AdvPaymentNotEligibleDialog.this, tag);
            localFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
