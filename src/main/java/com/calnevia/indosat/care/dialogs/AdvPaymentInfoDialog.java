/*
 * Bottom-sheet dialog that promotes advance payment, built entirely in its constructor from the
 * `MyIM3` context and an argument Bundle. It logs a popup analytics event with the page name and
 * the trimmed msisdn. It then parses the "data" JSON and takes its "eligible" object. From that
 * object it fills the image, the title (with a fallback string), the description and the button
 * label. The button gets a `ConfirmClickListener` carrying the `requestId`. The callback set with
 * `setIDialogListener` is only stored here.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.RoundedCornersTransformation;
import com.calnevia.indosat.care.databinding.PopupAdvpaymentInfoDialogBinding;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.care.ui.common.dialogs.ConfirmClickListener;
import app.care.ui.common.dialogs.ShowListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvPaymentInfoDialog extends BottomSheetDialog {
    public static final int DEFAULT_ID = 0;
    public Bundle dialogArgs;
    public PopupAdvpaymentInfoDialogBinding binding;
    public MyIM3 im3Context;
    public IDialogCallbacks listener;

    public AdvPaymentInfoDialog(@NonNull MyIM3 im3Context, Bundle dialogArgs)
    {
        // The custom theme is passed to the BottomSheetDialog constructor, so it applies before
        // any content is set.
        super(im3Context, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(ShowListener.INSTANCE);
        this.im3Context = im3Context;
        this.dialogArgs = dialogArgs;
        // Disabling both touch-outside and cancel leaves the confirm button as the way out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // The binding is inflated without a parent and then becomes the whole sheet content.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_advpayment_info_dialog, null, false);

        setContentView(binding.getRoot());

        try {
            JSONObject adjustMessage = new JSONObject();
            adjustMessage.put("category", "UI");
            adjustMessage.put("screen_name", Utils.getBundleString("page", dialogArgs, ""));
            // The msisdn profile value is trimmed before logging. A JSON failure while building
            // the event is logged and construction continues.
            adjustMessage.put("msisdn", im3Context.getProfileProperty("msisdn").trim());
            AppAnalytic.getInstance(im3Context).logEventView("ui_adv_payment_popup", adjustMessage);
        }
        catch (JSONException ex) {
            TraceUtils.logException(ex);
        }

        // `requestId` defaults to 4 and missing "data" to "{}".
        final int requestId = Utils.getBundleInt("requestId", this.dialogArgs, 4);
        String jsonString = Utils.getBundleString("data", this.dialogArgs, "{}");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            // From here on only the "eligible" sub-object is used; the outer JSON is dropped. A
            // parse failure leaves `jsonObject` null, so no content is filled and only the button
            // listener is set.
            jsonObject = im3Context.getJSONObject(jsonObject, "eligible");
        }
        catch (JSONException ex) {
            TraceUtils.logException(ex);
        }

        if (jsonObject != null) {
            // Waits up to 180000 ms (three minutes) for the image, shows a gray placeholder
            // meanwhile, and rounds only the top corners.
            Glide.with(im3Context)
                    .load(jsonObject.optString("image"))
                    .timeout(180000)
                    .placeholder(R.drawable.placeholder_flash_sale_gray)
                    .transform(new RoundedCornersTransformation(25,0, RoundedCornersTransformation.CornerType.TOP))
                    .into(binding.ivIcon);
            String title = jsonObject.optString("title");
            // A blank or missing title falls back to the `advanced_payment` string.
            if (title.trim().isEmpty()) {
                title = im3Context.getResources().getString(R.string.advanced_payment);
            }
            binding.tvTitle.setText(title);
            binding.tvMessage.setText(jsonObject.optString("desc"));
            binding.tvOK.setText(jsonObject.optString("button"));
        }

        // Set regardless of the parse result, so the confirm button always reports this
        // `requestId`.
        binding.tvOK.setOnClickListener(new ConfirmClickListener(this, requestId));
    }

    public void setIDialogListener(IDialogCallbacks listener) {
        this.listener = listener;
    }
}
