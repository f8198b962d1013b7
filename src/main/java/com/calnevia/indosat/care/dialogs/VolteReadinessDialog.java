/*
 * Shows a bottom sheet that cannot be cancelled and reports whether the SIM, the handset and the
 * network location each pass a VoLTE readiness check, using data passed in a Bundle. The
 * constructor calls setDialogContent once. That method logs a view event, parses the bundle's
 * "data" string as JSON, inflates the layout and colours each of the three checks green or red
 * from flags in that JSON. The summary message switches to the success string only when all three
 * flags pass. The check and close listeners receive the dialog itself, so they reach its public
 * fields such as binding, requestId and callbacks.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.databinding.PopupVolteRedinessDialogNewBinding;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.util.helpers.AppHelpers;
import app.client.ui.main.dialogs.VolteCheckClickListener;
import app.core.ui.dialog.listeners.BottomSheetShowListener;
import app.client.ui.main.dialogs.VolteCloseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VolteReadinessDialog extends BottomSheetDialog {

    public Context context;
    public IDialogCallbacks callbacks;
    public Bundle bundle;
    public PopupVolteRedinessDialogNewBinding binding;
    /**
     * Read from the bundle's "requestId" int; it stays DEFAULT_REQUEST_ID (0) when the bundle is
     * null or has no such key.
     */
    public int requestId = DEFAULT_REQUEST_ID;

    public static final int DEFAULT_REQUEST_ID = 0;

    public String msisdn = "";
    /**
     * Starts as an empty object, so if the "data" string fails to parse, the eligibility lookups
     * below still run and each reads as not matching.
     */
    public JSONObject dataJson = new JSONObject();

    /**
     * Back presses and outside touches are switched off below, so closing relies on the listener
     * attached to ivClose.
     */
    public VolteReadinessDialog(final BaseActivity context, final Bundle bundle, final IDialogCallbacks callbacks) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(BottomSheetShowListener.INSTANCE);
        this.context = context;
        this.bundle = bundle;
        this.callbacks = callbacks;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs last because it reads the context and bundle stored just above.
        setDialogContent();
    }

    /**
     * Returns "" when the bundle is null and when the key is absent or maps to null, so callers
     * can pass the result straight to setText or JSONObject. For example, a missing "data" key
     * gives "", and new JSONObject("") throws a JSONException that the caller catches.
     */
    public final String readBundleString(final String key, final Bundle bundle) {
        return bundle == null ? "" : (bundle.getString(key) != null ? bundle.getString(key) : "");
    }

    public void setDialogContent() {
        msisdn = Utils.getBundleString("msisdn", bundle, "");
        try {
            final JSONObject dataObject = new JSONObject();
            dataObject.put("category", "UI");
            dataObject.put("screen_name", "More Page");
            dataObject.put("msisdn", msisdn);
            // The view event carries the msisdn read from the bundle; a JSONException while
            // building the payload is only logged, and the rest of the setup continues.
            AppAnalytic.getInstance(context).logEventView("ui_volte_check", dataObject);
        } catch (final JSONException e) {
            TraceUtils.logException(e);
        }

        try {
            // On a parse failure the exception is logged and dataJson keeps its previous value,
            // the empty object from the field initializer.
            dataJson = new JSONObject(readBundleString("data", bundle));
        } catch (final JSONException e) {
            TraceUtils.logException(e);
        }
        requestId = bundle == null ? DEFAULT_REQUEST_ID : bundle.getInt("requestId", DEFAULT_REQUEST_ID);

        // Inflated with no parent and then set as the content view, so the bottom sheet owns the
        // root layout.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_volte_rediness_dialog_new, null, false);
        setContentView(binding.getRoot());

        // The title is rendered as HTML, so markup in the bundle string formats it.
        binding.tvTitle.setText(Html.fromHtml(readBundleString("title", bundle)));
        binding.llCheckVolteRediness.setOnClickListener(new VolteCheckClickListener(this));
        final String message = readBundleString("message", bundle);
        // This bundle message is replaced below by the pass or fail string whenever context is
        // non-null.
        binding.tvMessage.setText(message);

        binding.ivClose.setOnClickListener(new VolteCloseClickListener(this));

        readBundleString("positiveBut", bundle);

        // optString yields "" when "handsettype" is absent, which leaves the device title blank.
        final String device = dataJson.optString("handsettype");
        // Each flag compares one JSON field with its expected marker through AppHelpers.hasValue:
        // "Y" for the SIM and the handset, "Eligible" for the location.
        final boolean simCard = AppHelpers.hasValue(dataJson, "eligiblesim", "Y");
        final boolean deviceB = AppHelpers.hasValue(dataJson, "eligiblehandset", "Y");
        final boolean network = AppHelpers.hasValue(dataJson, "location", "Eligible");

        // Each check gets a text colour, a background tint and a status icon. The tint uses
        // PorterDuff SRC_IN, which paints the colour only where the background drawable is opaque,
        // so its shape is kept.
        if (context != null) {
            if (simCard) {
                binding.tvSimCard.setTextColor(ContextCompat.getColor(context, R.color.green_secondary));
                binding.tvSimCard.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.green10), PorterDuff.Mode.SRC_IN);
                binding.tvSimCard.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_basic_circle_checked_green), null, null, null);
            } else {
                binding.tvSimCard.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
                binding.tvSimCard.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.red10), PorterDuff.Mode.SRC_IN);
                binding.tvSimCard.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_notifications_alert_triangle_), null, null, null);
            }

            // The device check differs from the other two: it tints the llPhoneSupport container
            // and sets an ImageView, instead of tinting the text view and using a compound
            // drawable.
            if (deviceB) {
                binding.tvDevice.setTextColor(ContextCompat.getColor(this.context, R.color.green_secondary));
                binding.llPhoneSupport.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.green10), PorterDuff.Mode.SRC_IN);
                binding.ivDeviceStatus.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_basic_circle_checked_green));
            } else {
                binding.tvDevice.setTextColor(ContextCompat.getColor(this.context, R.color.pinkish_red));
                binding.llPhoneSupport.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.red10), PorterDuff.Mode.SRC_IN);
                binding.ivDeviceStatus.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_notifications_alert_triangle_));
            }

            // A passing network uses yellowish_green_1 for its text, while the SIM and device use
            // green_secondary.
            if (network) {
                binding.tvNetwork.setTextColor(ContextCompat.getColor(this.context, R.color.yellowish_green_1));
                binding.tvNetwork.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.green10), PorterDuff.Mode.SRC_IN);
                binding.tvNetwork.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_basic_circle_checked_green), null, null, null);
            } else {
                binding.tvNetwork.setTextColor(ContextCompat.getColor(this.context, R.color.pinkish_red));
                binding.tvNetwork.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.red10), PorterDuff.Mode.SRC_IN);
                binding.tvNetwork.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_notifications_alert_triangle_), null, null, null);
            }

            binding.tvSimCard.setText(context.getResources().getString(simCard ? R.string.supported : R.string.not_supported));
            binding.tvTitleDevice.setText(device);
            binding.tvDevice.setText(context.getResources().getString(deviceB ? R.string.supported : R.string.not_supported));
            binding.tvNetwork.setText(context.getResources().getString(network ? R.string.supported : R.string.not_supported));

            // All three must pass. For example, sim "Y", handset "Y" and location "Not Eligible"
            // give the fail string, red text and the alert icon.
            if (simCard && deviceB && network) {
                binding.tvMessage.setText(context.getString(R.string.ycuvt));
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.green_secondary));
                binding.llMessage.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.green10), PorterDuff.Mode.SRC_IN);
                binding.ivMessageStatus.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_basic_circle_checked_green));

            } else {
                binding.tvMessage.setText(context.getResources().getString(R.string.volte_description_fail));
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
                binding.llMessage.getBackground().setColorFilter(ContextCompat.getColor(this.context, R.color.red10), PorterDuff.Mode.SRC_IN);
                binding.ivMessageStatus.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_notifications_alert_triangle_));
            }

        }
    }
}
