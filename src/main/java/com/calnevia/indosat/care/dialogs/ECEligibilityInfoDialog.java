/*
 * Shows a dialog fragment with eligibility information for an emergency loan, filled from a JSON
 * string passed in its arguments, which back and outside taps cannot close. Callers create it with
 * newInstance, then set the MyIM3 context, listener and type through the setters before calling
 * show, because show, the analytics event and the layout choice all read those fields. Type 0
 * shows a got-it button and hides the close icon and reason text; any other type shows both along
 * with a top-up button. OK closes the dialog and reports "reapply" or "topup" to the listener,
 * while the close icon only closes it.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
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
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.shared.helpers.AppHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public class ECEligibilityInfoDialog extends DialogFragment {

    public static final int DEFAULT_TYPE = 0;

    /**
     * May be null; OK then just closes the dialog.
     */
    public IDialogCallbacks listener;
    /**
     * Set through setmType before the view is created; 0 matches DEFAULT_TYPE.
     */
    public int type;
    /**
     * Must be set through setContext before show, which returns early when this context is judged
     * invalid.
     */
    public MyIM3 context;

    public static ECEligibilityInfoDialog newInstance(Bundle data) {
        ECEligibilityInfoDialog mDialogFragment = new ECEligibilityInfoDialog();
        mDialogFragment.setArguments(data);
        return mDialogFragment;
    }

    /**
     * To close the dialog
     */
    public void closeDialog() {
        try {
            // Allowing state loss lets the dialog close even after the host has saved its state,
            // instead of throwing.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies the stored language, using "en" only when the stored value is "en" in any case
        // and "id" for every other value; failures are logged and creation goes on.
        try {
            ((BaseActivity) getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        View view = inflater.inflate(R.layout.popup_ec_eligibility_info_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Sets the window animation on the parameters that the helper returns.
                WindowManager.LayoutParams lp = AppHelpers.getWindowParams(window, 1, 0);
                lp.windowAnimations = R.style.DialogAnimation;
            }
            // The dialog can be closed only through its own buttons.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            // Consumes the back key by returning true, so back presses never dismiss the dialog;
            // other keys pass through.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    return true;
                } else {
                    return false;
                }
            });
        }

        // Logs one view event each time the view is created; a missing context or profile value
        // throws here and is only logged.
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("category", "UI");
            // Type 0 is reported as eligible "Y", any other type as "N".
            eventData.put("eligible", type == 0 ? "Y" : "N");
            eventData.put("screen_name", "Emergency Loan Eligibility Info Popup");
            eventData.put("msisdn", context.getProfileProperty("msisdn").trim());

            AppAnalytic.getInstance(getActivity()).logEventView("emergency_loan_popup", eventData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        Bundle args = getArguments();
        // Defaults to request id 0 and an empty JSON object when the arguments lack these keys.
        int requestId = Utils.getBundleInt("requestId", args, 0);
        String data = Utils.getBundleString("data", args, "{}");
        // Stays null when the data string is not valid JSON, which leaves the layout defaults in
        // place.
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(data);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        TextView tvMessage = view.findViewById(R.id.tvMessage);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        TextView tvOK = view.findViewById(R.id.tvOK);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        // The default type hides the close icon and reason, so OK is the only way out.
        if (type == DEFAULT_TYPE) {
            ivClose.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvOK.setText(getResources().getString(R.string.gotit));
        } else {
            ivClose.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            tvOK.setText(getResources().getString(R.string.go_to_top_up_page));
        }

        // An empty object skips all overrides, so the layout texts and the type's button label
        // stay.
        if (dataObj != null && dataObj.length() > 0) {
            tvMessage.setText(dataObj.optString("reason"));
            String title = dataObj.optString("title");
            // A blank title falls back to the standard title string.
            tvTitle.setText(title.trim().isEmpty() ? getResources().getString(R.string.pulsa_kuota_darurat) : title);
            tvDesc.setText(dataObj.optString("desc"));
            // The type's button label is replaced only when the data has a non-empty "button"
            // value.
            if (!AppHelpers.isKeyEmpty(dataObj, "button")) {
                tvOK.setText(dataObj.optString("button"));
            }
        }

        tvOK.setOnClickListener(view1 -> {
            closeDialog();

            if (listener != null) {
                // The listener receives action 0 with "reapply" for the default type and "topup"
                // for any other type.
                listener.onDialogDismiss(requestId, 0, type == DEFAULT_TYPE ? "reapply" : "topup", "");
            }
        });

        // Closes without notifying the listener.
        ivClose.setOnClickListener(view12 -> closeDialog());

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
            // Adds the fragment directly in a transaction committed with state loss allowed, so
            // showing after the host saved its state does not throw.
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

    /**
     * Must be called before the view is created for the chosen layout and analytics value to
     * apply.
     */
    public void setmType(int type) {
        this.type = type;
    }
}
