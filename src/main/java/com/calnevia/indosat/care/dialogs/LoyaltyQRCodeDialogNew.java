/*
 * Shows a loyalty id and its QR code in a bottom sheet that is built directly from an activity
 * rather than as a fragment. The constructor does all the setup: it sets a show listener, switches
 * the language, makes the sheet non-cancelable, and then calls setDialogContent. That method logs
 * an analytics view event, inflates the layout, starts asynchronous QR generation and wires the
 * button. Both fields must be assigned before setDialogContent runs, because it reads each of
 * them.
 */
package com.calnevia.indosat.care.dialogs;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.GenerateQR;
import com.calnevia.indosat.care.databinding.PopupLoyaltyQrcodeDialogNewBinding;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.listeners.QrDialogShowListener;
import app.listeners.QrSolidClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loyalty QRCodeDialogNew popup
 *
 */

public class LoyaltyQRCodeDialogNew extends BottomSheetDialog {
    public static final int DEFAULT_INT_NEW = 0;
    public final MyIM3 activity;
    public final JSONObject loyaltyData;

    public LoyaltyQRCodeDialogNew(MyIM3 activity, JSONObject  loyaltyData) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(QrDialogShowListener.INSTANCE);
        this.activity = activity;

        try {
            // Matches the stored language without regard to case, choosing "en" or otherwise "id";
            // any failure is logged.
            activity.changeLanguage(AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("en")?"en":"id");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        this.loyaltyData = loyaltyData;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The content is built inside the constructor, so a caller needs only show() afterwards.
        setDialogContent();
    }

    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    public void setDialogContent() {
        try {
            JSONObject prop = new JSONObject();
            prop.put("category", "UI");
            prop.put("screen_name", "Loyalty QrCode Page");
            // The msisdn comes from the activity's profile. Only JSONException is caught below, so
            // other failures here propagate to the constructor.
            prop.put("msisdn", activity.getProfileProperty("msisdn").trim());

            AppAnalytic.getInstance(activity).logEventView("loyalty_barcode_open", prop);

        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        // Inflated with no parent because setContentView attaches the root to the sheet.
        PopupLoyaltyQrcodeDialogNewBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_loyalty_qrcode_dialog_new, null, false);
        dialogBinding.tvTitle.setText(loyaltyData.optString("loyaltyid"));
        new GenerateQR(activity).generateQRAsync(loyaltyData.optString("loyaltyid"), dialogBinding.ivQRCode, dialogBinding.pbQR,dialogBinding.llQRFailure);
        // The listener is given this dialog so it can act on the sheet when the button is clicked.
        dialogBinding.tvSolid.setOnClickListener(new QrSolidClickListener(this));

        setContentView(dialogBinding.getRoot());
    }
}
