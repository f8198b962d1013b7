/*
 * Shows a banner dialog whose image URL and button text come from the global setting
 * KIOS_GIFT_BANNER, picked by the stored language. onCreateView switches the activity language,
 * inflates the layout, makes the window non-cancellable and binds the banner. It then reads page
 * and source from the arguments. bindBanner attaches the OK and close listeners whether or not a
 * banner was found. host comes from onAttach and is needed to load the banner. show and
 * closeDialog use state-loss commits and log any failure.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.RoundedCornersTransformation;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.common.helpers.AppHelpers;
import app.ui.dialog.common.listeners.BannerCloseClickListener;
import app.ui.dialog.common.listeners.BannerOkClickListener;
import app.ui.dialog.common.listeners.DialogKeyListener;

import org.json.JSONObject;

public class MyAgentGiftTransactionEnrollDialog extends DialogFragment {
    public static final int defaultCode = 0;
    public IDialogCallbacks listener;
    /**
     * Set in onAttach only when the context is a MyIM3; otherwise it stays null.
     */
    public MyIM3 host;
    public View rootView = null;
    /**
     * page and source are read from the arguments at the end of onCreateView, with "" passed as
     * the default.
     */
    public String page = "";
    public String source = "";

    public static MyAgentGiftTransactionEnrollDialog newInstance(Bundle bundle) {
        MyAgentGiftTransactionEnrollDialog dialog = new MyAgentGiftTransactionEnrollDialog();
        // Stored as fragment arguments, so they come back when the fragment is recreated.
        dialog.setArguments(bundle);
        return dialog;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // Runs before inflation so the layout's strings resolve in that language. Any stored
            // value other than "en" selects "id". The activity must be a BaseActivity for the
            // cast.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        rootView = inflater.inflate(R.layout.popup_myagent_gift_enroll_dialog, container, false);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                AppHelpers.prepareWindow(window, 1, 0).windowAnimations = R.style.DialogAnimation;
            }

            // Neither outside touches nor back cancel the dialog; it closes through the listeners
            // bound in bindBanner.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(DialogKeyListener.INSTANCE);
        }

        // The outer catch covers failures in the fallback bindBanner(null) call itself.
        try {
            JSONObject jsonObject;
            String response = GlobalSettings.getInstance().getStringProperty("KIOS_GIFT_BANNER");
            try {
                // An empty setting parses as an empty object. Invalid JSON lands in the catch,
                // which binds the listeners without a banner.
                jsonObject = new JSONObject(response.isEmpty() ? "{}" : response);
                // host is set in onAttach only for a MyIM3 context. If it is null, this throws and
                // only the click listeners are bound, without a banner.
                String lang = AppPreferences.getInstance(host).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id";
                bindBanner(host.getJSONObject(jsonObject, lang));
            } catch (Exception ex) {
                TraceUtils.logException(ex);
                bindBanner(null);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        page = Utils.getBundleString("page", getArguments(), "");
        source = Utils.getBundleString("source", getArguments(), "");
        return rootView;
    }

    public final void bindBanner(JSONObject banner) {
        // Views are looked up from rootView on each call, so this must run after inflation.
        ImageView ivIcon = (ImageView) rootView.findViewById(R.id.ivIcon);
        TextView tvOK = (TextView) rootView.findViewById(R.id.tvOK);
        if (banner != null) {
            // Missing keys give empty strings, so a banner object without "button" leaves the OK
            // text blank.
            String banneUrl = banner.optString("banner");
            String button = banner.optString("button");
            ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide is tied to host's lifecycle; the timeout is 180000 ms, three minutes.
            Glide.with(host).load(banneUrl).timeout(180000).placeholder(R.drawable.placeholder_flash_sale_gray).transform(new RoundedCornersTransformation(25, 0, RoundedCornersTransformation.CornerType.ALL)).into(ivIcon);
            tvOK.setText(button);
        }
        // Bound even when banner is null, so the dialog can still be closed.
        tvOK.setOnClickListener(new BannerOkClickListener(this));
        rootView.findViewById(R.id.ivClose).setOnClickListener(new BannerCloseClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, once the window exists: full width, height wrapping the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getDialog().getWindow().setAttributes(lp);
        }
    }

    public void closeDialog() {
        try {
            // Allows dismissal after the host state is saved; other failures are logged.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        try {
            // Commits with state loss so showing after onSaveInstanceState does not throw
            // IllegalStateException; other failures are logged.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setIDialogListener(IDialogCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MyIM3) {
            host = (MyIM3) context;
        }
    }
}
