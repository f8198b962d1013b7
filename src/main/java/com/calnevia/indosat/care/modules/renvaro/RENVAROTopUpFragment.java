/*
 * Shows the RENVARO balance, a premium badge and a web page loaded from the "imkastopupinfo"
 * setting, plus a terms link that opens the in-app browser. onViewCreated parses account JSON from
 * the arguments. If that gives nothing, it asks the activity's view model to fetch the account and
 * observes renvaroData, repopulating the screen on each non-null value. populateView also runs at
 * once, so the screen first shows the argument data, the view model's current value, or the error
 * row. reloadPage reruns populateView on the saved root view.
 */
package com.calnevia.indosat.care.modules.renvaro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.util.text.helpers.AppHelpers;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Shows the RENVARO balance, a premium badge and a web page with top-up info. Account data comes
 * from the "imkasaccountinfo" argument or, failing that, from the activity's view model.
 */
public class RENVAROTopUpFragment extends BaseFragment implements View.OnClickListener {
    public OnFragmentInteractionListener listener;
    /**
     * Once set, it drives every later populateView. A non-null value from the view model observer
     * overwrites it.
     */
    public JSONObject accountInfo;
    /**
     * Saved in onViewCreated so that reloadPage can repopulate without being given a view.
     */
    public View rootView = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_renvaro_topup, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), "RenvaRo Topup Info Page");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        mActivity.changeLanguage(AppHelpers.isStoredValue(mActivity, "language", "en") ? "en" : "id");
        logAnalyticsEvent("RenvaRo Topup Info Page", "ui_renvaro_topup");

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            try {
                // requireNonNull turns a missing key into an exception, which, like malformed
                // JSON, is only traced. accountInfo then stays null and the view model path below
                // is used.
                String renvaroAccount = Objects.requireNonNull(bundle.getString("imkasaccountinfo"));
                accountInfo = new JSONObject(renvaroAccount);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        try {
            if (accountInfo == null) {
                MyIM3 myIM3 = mActivity;
                myIM3.mViewModel.getRENVAROAccountInfo(myIM3, false);
                // Observing with the fragment as lifecycle owner ties the observer to the
                // fragment's life. Each non-null value replaces accountInfo and redraws the
                // screen.
                mActivity.mViewModel.renvaroData.observe(this, renvaroData -> {
                    if (renvaroData != null) {
                        accountInfo = renvaroData;

                        populateView(view);
                    }
                });
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Runs even while a fetch is pending, so the screen shows the error row until data
        // arrives, unless the view model already holds a value.
        populateView(view);
    }

    public void reloadPage(){
        populateView(rootView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void populateView(View view) {
        TextView errorText = view.findViewById(R.id.tvError);
        ImageView errorImage = view.findViewById(R.id.ivInfoError);
        TextView termsConditions = view.findViewById(R.id.tvTermsConditions);
        termsConditions.setOnClickListener(this);
        if (accountInfo == null) {
            try {
                accountInfo = mActivity.mViewModel.renvaroData.getValue();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            if (accountInfo == null) {
                errorText.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.VISIBLE);
                return;
            }
        }
        errorText.setVisibility(View.GONE);
        errorImage.setVisibility(View.GONE);
        TextView tvRENVAROBalance = view.findViewById(R.id.tvRENVAROBalance);
        ImageView ivRENVAROPremium = view.findViewById(R.id.ivRENVAROPremium);
        // The badge is shown only for status "R" or "RR", and this code never hides it.
        if (accountInfo.optString("status").equalsIgnoreCase("R") ||
                accountInfo.optString("status").equalsIgnoreCase("RR"))
            ivRENVAROPremium.setVisibility(View.VISIBLE);
        tvRENVAROBalance.setVisibility(View.VISIBLE);
        String renvaroBalance = accountInfo.optString("emoneybalance");
        // The raw string is compared before conversion, so only the exact value "0" gets the
        // primary colour. "0.00" is shown in the dark colour.
        if (renvaroBalance.equalsIgnoreCase("0")) {
            tvRENVAROBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        } else {
            tvRENVAROBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
        }
        renvaroBalance = Utils.getAmountWithConversion(renvaroBalance, mActivity);
        tvRENVAROBalance.setText(renvaroBalance);

        CustomBrowser browser = view.findViewById(R.id.webview);
        browser.setActivity(mActivity);
        browser.setmFragment(this);
        // Each populate re-initialises the browser and clears its cache and history, so a reload
        // starts the page fresh.
        browser.init();
        browser.getSettings().setJavaScriptEnabled(true);
        browser.setVerticalScrollBarEnabled(false);
        browser.clearCache(true);
        browser.clearHistory();

        String url = AppSettings.getInstance().getPropertyValue("imkastopupinfo");
        // An empty or missing setting leaves the web view without a page.
        if (!Utils.isNullOrEmpty(url)) {
            browser.loadUrl(url);
        }
    }

    /**
     * Builds the event payload from the msisdn, the category and the screen name. A failure is
     * only traced, so callers carry on.
     */
    public final void logAnalyticsEvent(String screen, String event) {
        try {
            JSONObject eventObject = new JSONObject();
            eventObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            eventObject.put("category", "UI");
            eventObject.put("screen_name", screen);
            AppAnalytic.getInstance(mActivity).logEventView(event, eventObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement the listener interface, or this cast throws.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.renvaro), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar is restored only when the fragment becomes visible again, and nothing is
        // done when it is hidden.
        if (!hidden) {
            try {
                listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.renvaro), View.GONE, R.drawable.ic_help);
                listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
                mActivity.setToolbarElevation();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTermsConditions:
                try {
                    JSONObject bundle = new JSONObject();
                    bundle.put("title", mActivity.getResources().getString(R.string.renvaro_terms_conditions));
                    String language = AppPreferences.getInstance(mActivity).getFromStore("language").toUpperCase();
                    // The stored language is upper-cased to pick the URL. For example, "en" gives
                    // "RENVARO_TERMS_URL_EN".
                    String key = "RENVARO_TERMS_URL".concat("_").concat(language);
                    String url = GlobalSettings.getInstance().getStringProperty(key);
                    // drop escape backslashes from the configured URL
                    for (int i = 0; i< url.length(); i++) {
                        if (url.charAt(i) == '\\') {
                            url = url.substring(0, i) + url.substring(i+1);
                        }
                    }
                    bundle.put("url", url);
                    bundle.put("headers", false);
                    bundle.put("useWideViewPort", false);
                    mActivity.launchBrowser(bundle, true);
                    // The terms screen view and event are logged only after the browser launch
                    // call returns without an exception.
                    AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), "RenvaRo Terms and Conditions Page");
                    logAnalyticsEvent("RenvaRo Terms and Conditions Page", "ui_renvaro_tnc");
                }catch (Exception e){
                    TraceUtils.logException(e);
                }
                break;
        }
    }
}
