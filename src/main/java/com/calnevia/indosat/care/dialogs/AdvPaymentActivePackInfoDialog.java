/*
 * Shows the details of an active advance-payment package from a JSON string in the "data"
 * argument. `onCreateView` parses that JSON and logs a view analytics event with the package name.
 * It then fills name, price, main quota and one row per benefit. The close icon gets a
 * `CloseClickListener` with the `requestId`. `im3Context` must be valid before `show`, because
 * `show` commits nothing otherwise. It can be set with `setContext` or filled from the activity
 * when that is a `MyIM3`. It is also used for resources, JSON lookup and fonts.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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

import app.support.outline.helpers.AppHelpers;
import app.care.ui.common.dialogs.CloseClickListener;
import app.care.ui.common.dialogs.DialogKeyListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvPaymentActivePackInfoDialog extends DialogFragment {
    public static final int        DEFAULT_ID = 0;
    /**
     * Used for string resources, the benefits array lookup, the price font and the validity check
     * in `show`.
     */
    public MyIM3 im3Context;
    public IDialogCallbacks listener;

    public static AdvPaymentActivePackInfoDialog newInstance(Bundle args) {
        AdvPaymentActivePackInfoDialog advPaymentActivePackInfoDialog = new AdvPaymentActivePackInfoDialog();
        advPaymentActivePackInfoDialog.setArguments(args);
        return advPaymentActivePackInfoDialog;
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        }
        catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            ((BaseActivity) getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
        }
        catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        View rootView =  inflater.inflate(R.layout.popup_advpayment_activepack_info_dialog, container, false);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                AppHelpers.prepareWindowAttributes(window,1, 0).windowAnimations = R.style.DialogAnimation;
            }
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(DialogKeyListener.INSTANCE);
        }

        // A context already given through `setContext` is kept. Only when none was set is the
        // hosting activity used, if it is a `MyIM3`.
        if (im3Context == null && getActivity() instanceof MyIM3) {
            im3Context = (MyIM3) getActivity();
        }
        Bundle args = getArguments();
        // `requestId` defaults to 4 here. A missing "data" becomes "{}", which parses to an empty
        // object, not null.
        int requestId = Utils.getBundleInt("requestId", args, 4);
        String jsonString = Utils.getBundleString("data", args, "{}");
        JSONObject jsonObject = null;
        try {
            // Malformed JSON is logged and leaves `jsonObject` null. All content below is then
            // skipped, and analytics sends an empty `package_name`.
            jsonObject = new JSONObject(jsonString);
        }
        catch (JSONException ex) {
            TraceUtils.logException(ex);
        }

        try {
            JSONObject adjustMessage = new JSONObject();
            adjustMessage.put("origin", "Advance Payment Offer Page");
            // Analytics is sent before any view is filled, so the event is logged even if later
            // steps fail.
            adjustMessage.put("package_name", jsonObject != null ? jsonObject.optString("packagename") : "");
            adjustMessage.put("category", "UI");
            adjustMessage.put("screen_name", "Advance Payment Active Package Details Popup");
            AppAnalytic.getInstance(getActivity()).logEventView("ui_adv_payment_see_details", adjustMessage);
        }
        catch (JSONException ex) {
            TraceUtils.logException(ex);
        }

        TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
        TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);
        TextView tvQuota = (TextView) rootView.findViewById(R.id.tvQuota);
        ViewGroup llBenefits = (ViewGroup) rootView.findViewById(R.id.llBenefits);
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.ivClose);

        if (jsonObject != null) {
            tvName.setText(jsonObject.optString("packagename"));
            String price = jsonObject.optString("price");
            String billingCycle = jsonObject.optString("unit");
            try
            {
                // An empty price or the literal string "null" leaves `tvPrice` as laid out.
                if(!TextUtils.isEmpty(price) && !price.equalsIgnoreCase("null"))
                {
                    // A non-numeric price throws here. The catch then leaves the price view
                    // unchanged while the remaining fields are still filled.
                    float charge = Float.parseFloat(price);
                    String formatValue = Utils.fetchDecimalformatter("" + (double)charge);
                    price = im3Context.getResources().getString(R.string.amount_seperation_with_rp, formatValue);
                    // Result shape: the formatted amount from the resource, then "/" and the
                    // billing unit from "unit".
                    price = price.concat("/").concat(billingCycle);
                    SpannableString sp ;
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
                    sp = new SpannableString(price);
                    // The enlarged range starts at index 2 and spans the formatted number.
                    // Example: `formatValue` "50.000" (6 chars) enlarges characters 2 to 8,
                    // leaving the prefix and "/unit" at normal size.
                    int currency = 2;
                    sp.setSpan(sizeSpan, currency, currency+formatValue.length(), 0);
                    tvPrice.setText(sp);
                    // The font helper is given `im3Context` cast to `BaseActivity`. If that cast
                    // fails, the exception lands in the catch after the spanned price is already
                    // set.
                    tvPrice.setTypeface(AppFonts.getInstance((BaseActivity) this.im3Context).getOoredooHeavy());
                }
            } catch (Exception e)
            {
                TraceUtils.logException(e);
            }
            tvQuota.setText(jsonObject.optString("mainquota"));
            // Reads benefits from the key spelled "benfits", as the data uses it.
            JSONArray arrayBenefits = im3Context.getJSONArray(jsonObject, "benfits");
            String[] benefits = Utils.getStringArray(arrayBenefits);
            // Blank entries are skipped. Each other entry is trimmed and shown in its own inflated
            // `row_benefits` row, in array order.
            for (String benefit : benefits) {
                if (!benefit.trim().isEmpty()) {
                    View view = View.inflate(getActivity(), R.layout.row_benefits, null);
                    ((TextView) view.findViewById(R.id.tvBenefit)).setText(benefit.trim());
                    llBenefits.addView(view);
                }
            }
        }

        // The close listener is attached even when `jsonObject` is null, so the dialog can always
        // be closed.
        ivClose.setOnClickListener(new CloseClickListener(this, requestId));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs on every resume, because the window only exists after the dialog is created. It
            // forces full width and content height.
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        }
    }

    public void setContext(MyIM3 im3Context) {
        this.im3Context = im3Context;
    }

    public void setIDialogListener(IDialogCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // With no valid `im3Context` the dialog is silently not shown. `setContext` must
            // therefore come before `show` when the caller is not a `MyIM3` activity.
            if (!Utils.isInValidContext(this.im3Context)) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
