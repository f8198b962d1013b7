/*
 * Non-cancelable loyalty enrollment dialog that shows either a success or a failure popup. The
 * choice depends on the "isFailed" argument, and the popup content is read from the JSON string in
 * the "data" argument. onCreateView inflates rootView first, then parses the arguments and passes
 * the chosen popup object to populateViews, which fills the icon, title, message and button. Blank
 * fields fall back to resource strings and images that differ between the two modes. The OK
 * button's listener receives the dialog, and closeDialog dismisses it with state loss allowed.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.RoundedCornersTransformation;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import support.common.ui.helpers.AppHelpers;
import app.ui.dialog.common.listeners.DialogKeyListener;
import support.app.ui.dialog.listeners.LoyaltyEnrollmentOkListener;

import org.json.JSONObject;

public class LoyaltyEnrollmentDialog extends DialogFragment {

    public IDialogCallbacks dialogCallbacks;
    /**
     * Set in onCreateView before populateViews runs. populateViews reads its children, so it must
     * not be called earlier.
     */
    public View rootView = null;
    public int requestId = 0;
    /**
     * Assigned in onAttach only when the host is a MyIM3. Both the popup lookup and populateViews
     * go through it.
     */
    public MyIM3 activity;
    /**
     * Taken from the "isFailed" argument. It selects fail_popup or default_popup and decides which
     * fallbacks populateViews applies.
     */
    public boolean failed;

    public static final int DEFAULT_VALUE = 0;

    public static LoyaltyEnrollmentDialog newInstance(Bundle args) {
        LoyaltyEnrollmentDialog fragment = new LoyaltyEnrollmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public final void populateViews(JSONObject popup) {
        ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        TextView tvMessage = rootView.findViewById(R.id.tvMessage);
        TextView tvOK = rootView.findViewById(R.id.tvOK);

        if (popup != null) {
            // Held as Object so the failure branch can substitute a drawable resource id, which
            // Glide loads just like the URL string.
            Object imageUrl = popup.optString("image");
            String title = popup.optString("title");
            String message = popup.optString("desc");
            String buttonTitle1 = popup.optString("button_title");
            String buttonTitle2 = popup.optString("button2_title");

            // Failure mode: blank fields fall back to warning resources, and the image is centred
            // without cropping.
            if (failed) {
                ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                if (imageUrl instanceof String) {
                    if (((String) imageUrl).trim().isEmpty())
                        imageUrl = R.drawable.girl_warning;
                }

                Glide.with(activity)
                        .load(imageUrl)
                        .timeout(180000)
                        .into(ivIcon);

                if (title.trim().isEmpty()) {
                    title = activity.getResources().getString(R.string.oftlc);
                }

                if (message.trim().isEmpty()) {
                    message = activity.getResources().getString(R.string.aeoltc);
                }

                if (buttonTitle1.trim().isEmpty()) {
                    buttonTitle1 = activity.getResources().getString(R.string.tryagian);
                }

                if (buttonTitle2.trim().isEmpty()) {
                    buttonTitle2 = activity.getResources().getString(R.string.return1);
                }
            } else {
                // Success mode: a blank image falls back to the LMSBANNER help URL. It is drawn
                // with FIT_XY, a corner radius of 25 on all corners and a gray placeholder.
                if (imageUrl instanceof String) {
                    if (((String) imageUrl).trim().isEmpty())
                        imageUrl = Utils.getHelpURL(activity, "LMSBANNER");
                }

                ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                Glide.with(activity)
                        .load(imageUrl)
                        .timeout(180000)
                        .placeholder(R.drawable.placeholder_flash_sale_gray)
                        .transform(new RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(ivIcon);

                if (title.trim().isEmpty()) {
                    title = activity.getResources().getString(R.string.wti);
                }

                if (message.trim().isEmpty()) {
                    message = activity.getResources().getString(R.string.welcome_to_impoin_msg);
                }

                if (buttonTitle1.trim().isEmpty()) {
                    buttonTitle1 = activity.getResources().getString(R.string.redeem_now);
                }
            }

            // Text views are updated only when a popup object exists. A null popup leaves the
            // layout's own texts in place.
            tvTitle.setText(title);
            tvMessage.setText(message);
            tvOK.setText(buttonTitle1);
        }

        // Attached even when popup is null, so the button always responds.
        tvOK.setOnClickListener(new LoyaltyEnrollmentOkListener(this));
    }

    /**
     * dismissAllowingStateLoss avoids an exception when the host has already saved its state. Any
     * other failure is logged.
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof MyIM3)
            activity = (MyIM3) context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Selects English only when the stored language equals "en" ignoring case, otherwise
            // "id". Failures are logged and the view is still created.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).changeLanguage(!AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        rootView = inflater.inflate(R.layout.popup_loyalty_enrollment_dialog, container, false);

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                WindowManager.LayoutParams oParams = AppHelpers.prepareWindow(getDialog().getWindow(), 1, 0);

                oParams.windowAnimations = R.style.DialogAnimation;
            }

            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(DialogKeyListener.INSTANCE);
        }

        // Any exception while reading arguments, parsing "data" or populating views is logged.
        // rootView is still returned, showing whatever its layout already provides.
        try {
            Bundle bundle = getArguments();

            requestId = Utils.getBundleInt("requestId", bundle, DEFAULT_VALUE);
            failed = bundle.getBoolean("isFailed", false);

            // Defaults to "{}", an object containing neither popup key.
            String sPopups = Utils.getBundleString("data", bundle, "{}");

            JSONObject popups = new JSONObject(sPopups);

            // Example: with isFailed true, the "fail_popup" object of the parsed data is passed.
            // Otherwise "default_popup" is passed.
            populateViews(activity.getJSONObject(popups, failed ? "fail_popup" : "default_popup"));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and sets the window to full screen width, with its height following
        // the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getDialog().getWindow().setAttributes(params);
        }
    }

    public void setIDialogListener(IDialogCallbacks sdl) {
        dialogCallbacks = sdl;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();

            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
