/*
 * Shows a non-cancellable loyalty terms dialog whose title, message, icon and button text come
 * from the argument Bundle. Its body is a web page loaded from the LMS_NON_ENROLLED_URL setting.
 * Once the page has loaded and been measured, the button is enabled at once if the whole page
 * fits; otherwise a scroll listener is attached to the scroll view. The click and key handlers are
 * separate listener classes, and the public showPleaseWait and closeDialog let other code disable
 * the button or dismiss the dialog.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.ui.common.dialog.listeners.LoyaltyTermsCloseClickListener;
import app.ui.common.dialog.listeners.KeyListener;
import app.ui.common.dialog.listeners.LoyaltyTermsOkClickListener;
import app.ui.common.dialog.listeners.ScrollChangeListener;
import app.shared.common.helpers.AppHelpers;

public class LoyaltyTermsConditionsDialog extends DialogFragment {
    public static final int NO_FLAG = 0;
    public MyIM3 activity;
    public IDialogCallbacks callback;
    public TextView pleaseWaitTV;
    public Button tvSendOTP;

    public LoyaltyTermsConditionsDialog() {
        // Required empty public constructor
    }

    public static LoyaltyTermsConditionsDialog newInstance(Bundle arguments) {
        LoyaltyTermsConditionsDialog fragment = new LoyaltyTermsConditionsDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // For a host that is not a MyIM3, activity stays null, and that null is what the browser
        // receives below.
        if (context instanceof MyIM3) {
            activity = (MyIM3) context;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Analytics and language failures are only logged, so inflation still goes ahead.
            AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), "Loyality Terms and Conditions Page");
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).changeLanguage(!AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        final Bundle bundle = getArguments();

        final View dialog = inflater.inflate(R.layout.popup_loyalty_terms_dialog, container, false);

        // Neither an outside tap nor cancel closes the dialog; key events go to the shared
        // KeyListener.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = AppHelpers.prepareWindow(window, 1, 0);
                params.windowAnimations = R.style.DialogAnimation;
            }

            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(KeyListener.instance);
        }

        pleaseWaitTV = dialog.findViewById(R.id.tvPleaseWait);
        tvSendOTP = dialog.findViewById(R.id.tvOK);
        final TextView titleView = dialog.findViewById(R.id.tvTitle);

        // getString returns "" for a missing key, so Html.fromHtml never receives null.
        String title = getString("title", bundle);

        titleView.setText(Html.fromHtml(title));

        String msg = getString("message", bundle);
        TextView messageView = dialog.findViewById(R.id.tvMessage);
        messageView.setText(Html.fromHtml(msg));
        if (msg.isEmpty()) dialog.findViewById(R.id.tvMessage).setVisibility(View.GONE);

        ImageView drawableView = dialog.findViewById(R.id.ivIcon);
        int drawableId = 0;
        // Without arguments, 0 is passed to setImageResource. With arguments but no drawableId
        // key, the launcher icon is used.
        if (bundle != null) drawableId = bundle.getInt("drawableId", R.mipmap.ic_launcher);

        drawableView.setImageResource(drawableId);

        String positiveText = getString("positiveBut", bundle);



        // An empty button text hides the button, but its click listener is still attached.
        if (positiveText.length() > 0) {
            tvSendOTP.setText(positiveText);
        } else {
            tvSendOTP.setVisibility(View.GONE);
        }

        tvSendOTP.setOnClickListener(new LoyaltyTermsOkClickListener(this, bundle));

        dialog.findViewById(R.id.ivClose).setOnClickListener(new LoyaltyTermsCloseClickListener(this));

        NestedScrollView sv = dialog.findViewById(R.id.nestedScrollView);

        CustomBrowser browser = dialog.findViewById(R.id.webview);
        browser.setActivity(activity);
        browser.setmFragment(LoyaltyTermsConditionsDialog.this);
        browser.init();

        browser.getSettings().setJavaScriptEnabled(true);
        browser.setVerticalScrollBarEnabled(false);
        // The cache and history are cleared so each opening loads the page afresh.
        browser.clearCache(true);
        browser.clearHistory();

        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Right after load the page may not be measured yet, so the check waits for a
                // pre-draw with a non-zero height and then removes itself. Every call returns
                // false, which cancels that frame's drawing, including the call that removes the
                // listener.
                browser.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int webHeight = browser.getMeasuredHeight();
                        if (webHeight != 0) {
                            browser.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The visible height is taken from the browser's grandparent.
                            int scrollHeight = ((ViewGroup) browser.getParent().getParent()).getMeasuredHeight();
                            // If the visible height is 800 and the page is 1200, the listener is
                            // attached. In that branch this refers to the anonymous pre-draw
                            // listener, not the dialog.
                            if (scrollHeight >= webHeight) {
                                //Whole page is visible, nothing to scroll.
                                tvSendOTP.setEnabled(true);
                            } else {
                                //Cannot see the last part of webpage, add something to listen for scrolling.
                                sv.setOnScrollChangeListener(new ScrollChangeListener(this));
                            }
                        }
                        return false;
                    }
                });
            }
        });

        // When the setting is null or empty nothing loads, so the height check never runs and the
        // button keeps its initial state.
        String urlSite = GlobalSettings.getInstance().getStringProperty("LMS_NON_ENROLLED_URL");

        if (!Utils.isNullOrEmpty(urlSite))
            browser.loadUrl(urlSite,true,false);

        return dialog;
    }

    /**
     * A null bundle, a missing key or a null value all give "".
     */
    public final String getString(String key, Bundle bundle) {
        if (bundle == null) return "";
        final String value = bundle.getString(key);
        return (value != null) ? value : "";
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setIDialogListener(IDialogCallbacks callback) {
        this.callback = callback;
    }

    /**
     * Each step is null-checked, so this can be called before the view exists or after detach.
     */
    public void showPleaseWait() {
        if (pleaseWaitTV != null && getActivity() != null)
            pleaseWaitTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.pinkish_red));
        if (tvSendOTP != null) tvSendOTP.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, once the window exists, it is set to full width and content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // The dialog is added with a state-loss-tolerant commit, so showing it after the host
        // saved state does not throw.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
