/*
 * Shows a full-width dialog that cannot be cancelled, displaying a loyalty id both as text and as
 * a QR code. Callers must call setObject before the view is created, because onCreateView reads
 * loyaltyData without a null check. setRequestId and setIDialogListener only store their values.
 * Creating the view switches the language, logs an analytics view event with the profile msisdn,
 * configures the window, then starts generating the QR image asynchronously. onResume widens the
 * window each time the dialog resumes.
 */
package com.calnevia.indosat.care.dialogs;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.GenerateQR;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.support.outline.helpers.AppHelpers;
import app.ui.dialog.common.listeners.DialogKeyListener;
import app.listeners.QrOkClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loyalty QRCodeDialog popup
 *
 */

public class LoyaltyQRCodeDialog extends DialogFragment {
    public static final int DEFAULT_INT_QR = 0;
    public IDialogCallbacks dialogListener;
    /**
     * Set through setObject. It must be non-null before onCreateView runs, or reading the loyalty
     * id there throws.
     */
    public JSONObject loyaltyData;
    /**
     * Stored by setRequestId but never read in this class.
     */
    public int requestId;

    public static LoyaltyQRCodeDialog newInstance(Bundle args) {
        LoyaltyQRCodeDialog qrCodeDialog = new LoyaltyQRCodeDialog();
        qrCodeDialog.setArguments(args);
        return qrCodeDialog;
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e){
            TraceUtils.logException(e);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Guards against a detached fragment before casting the host activity.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            JSONObject prop = new JSONObject();
            prop.put("category", "UI");
            prop.put("screen_name", "Loyalty QrCode Page");
            // The profile is stored as a JSON string. If it cannot be parsed, the JSONException
            // skips the whole analytics event but not the dialog.
            prop.put("msisdn", new JSONObject(AppPreferences.getInstance(getActivity()).getFromStore("profile")).optString("msisdn").trim());

            AppAnalytic.getInstance(getActivity()).logEventView("loyalty_barcode_open", prop);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        View view = inflater.inflate(R.layout.popup_loyalty_qrcode_dialog, container, false);

        if(getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The helper prepares the window with no title bar and a transparent background,
                // and the returned params then receive the dialog's animation style.
                WindowManager.LayoutParams wlp = AppHelpers.prepareWindowAttributes(window, Window.FEATURE_NO_TITLE, Color.TRANSPARENT);
                wlp.windowAnimations = R.style.DialogAnimation;
            }

            getDialog().setCanceledOnTouchOutside(false);
            // Together with the outside-touch setting, this stops back presses and outside taps
            // from closing the dialog, leaving the OK button or closeDialog to close it.
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(DialogKeyListener.INSTANCE);
        }

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(loyaltyData.optString("loyaltyid"));

        // Generation runs asynchronously. The progress bar and the failure container are passed in
        // so the generator can show progress or an error in place of the image.
        new GenerateQR(getActivity()).generateQRAsync(loyaltyData.optString("loyaltyid"), (ImageView)view.findViewById(R.id.ivQRCode), (ProgressBar)view.findViewById(R.id.pbQR),(ViewGroup) view.findViewById(R.id.llQRFailure));

        TextView tvOK = view.findViewById(R.id.tvOK);
        tvOK.setOnClickListener(new QrOkClickListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // These are applied on every resume, after the dialog window exists, so the theme's
            // default width does not apply while the dialog is visible.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    public void setIDialogListener(IDialogCallbacks dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setObject(JSONObject loyaltyData) {
        this.loyaltyData = loyaltyData;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e){
            TraceUtils.logException(e);
        }
    }

}
