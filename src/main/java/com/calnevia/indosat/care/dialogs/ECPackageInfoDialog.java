/*
 * Shows a package confirmation dialog filled from a JSON string in the fragment arguments, which
 * back and outside taps cannot close. Callers create it with newInstance and must call setContext
 * before show, because show and the text setup both read the MyIM3 context. The "producttype"
 * value selects the title and message, and the nested "sos" object supplies validity, service fee
 * and a total of amount plus fee. OK closes the dialog and reports "yes" to the listener, while
 * Cancel only closes it.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.shared.helpers.AppHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public class ECPackageInfoDialog extends DialogFragment {

    public static final int DEFAULT_TYPE = 0;

    public IDialogCallbacks listener;
    /**
     * Used for resources, amount formatting and JSON access, and checked by show; it must be set
     * before show.
     */
    public MyIM3 context;

    public static ECPackageInfoDialog newInstance(Bundle data) {
        ECPackageInfoDialog mDialogFragment = new ECPackageInfoDialog();
        mDialogFragment.setArguments(data);
        return mDialogFragment;
    }

    /**
     * To close the dialog
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            ((BaseActivity) getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        View view = inflater.inflate(R.layout.popup_ec_package_info_dialog, container, false);
        // The package info section is made visible explicitly whenever this dialog is shown.
        View layoutPkInfo = view.findViewById(R.id.layoutECPackInfo);
        layoutPkInfo.setVisibility(View.VISIBLE);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = AppHelpers.getWindowParams(window, 1, 0);
                lp.windowAnimations = R.style.DialogAnimation;
            }
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);

            // Consumes the back key so that back presses never close the dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    return true;
                } else {
                    return false;
                }
            });
        }

        Bundle args = getArguments();
        // Defaults to request id 0 and an empty JSON object when the arguments lack these keys.
        int requestId = Utils.getBundleInt("requestId", args, 0);
        String data = Utils.getBundleString("data", args, "{}");
        // Stays null on invalid JSON, in which case the texts keep their layout defaults.
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(data);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvValidity = view.findViewById(R.id.tvValidity);
        TextView tvServiceFee = view.findViewById(R.id.tvServiceFee);
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        TextView tvOK = view.findViewById(R.id.tvOK);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        if (dataObj != null) {
            // A "producttype" of "SOS2" in any case selects the pulsa title and message; every
            // other value, including a missing one, selects the kuota strings.
            tvTitle.setText(dataObj.optString("producttype").equalsIgnoreCase("SOS2") ? context.getResources().getString(R.string.pulsa_durarat) : context.getResources().getString(R.string.kuota_darurat));
            tvMessage.setText(dataObj.optString("producttype").equalsIgnoreCase("SOS2") ? context.getResources().getString(R.string.pulsa_confirmation_popup_title_msg) : context.getResources().getString(R.string.kuota_confirmation_popup_title_msg));
            tvName.setText(dataObj.optString("name"));

            // The validity, fee and amounts below all come from this nested "sos" object.
            JSONObject detail = context.getJSONObject(dataObj, "sos");

            // Builds the validity text from period and lower-cased unit, e.g. period "3" and unit
            // "DAYS" become "3 days" inside the valid_for_days format.
            AppHelpers.setFormattedText(context.getResources(), R.string.valid_for_days, new Object[]{detail.optString("period") + " " + detail.optString("periodunit").toLowerCase()}, tvValidity);
            tvServiceFee.setText(Utils.getAmountWithConversion(detail.optString("fee"), context));
            // Sums amount and fee as ints, treating a blank amount or an empty fee as 0, e.g.
            // amount "10000" and fee "2500" give 12500.
            int amt = Integer.parseInt(detail.optString("amount").trim().isEmpty() ? "0" : detail.optString("amount").trim()) + Integer.parseInt(!AppHelpers.isKeyEmpty(detail, "fee") ? detail.optString("fee").trim() : "0");
            // The total is turned back into a string and formatted the same way as the fee.
            tvAmount.setText(Utils.getAmountWithConversion(AppHelpers.concatInt("", amt), context));
        }

        tvOK.setOnClickListener(view1 -> {
            closeDialog();

            if (listener != null) {
                // Action 0 with "yes" tells the listener that the user confirmed.
                listener.onDialogDismiss(requestId, 0, "yes", "");
            }
        });

        // Cancel closes without notifying the listener.
        tvCancel.setOnClickListener(view12 -> closeDialog());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the window to full width on every resume, keeping height to the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    public void setContext(MyIM3 context) {
        this.context = context;
    }

    /**
     * To show the dialog
     *
     * @param manager instance of  FragmentManager
     * @param tag     name of the tag
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            if (Utils.isInValidContext(context)) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Committed with state loss allowed, so showing after the host saved its state does
            // not throw.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * To set listener
     *
     * @param listener listening to responses
     */
    public void setIDialogListener(IDialogCallbacks listener) {
        this.listener = listener;
    }
}
