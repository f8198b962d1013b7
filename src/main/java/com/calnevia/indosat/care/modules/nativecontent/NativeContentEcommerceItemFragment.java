/*
 * Shows one partner item page in a CustomBrowser and switches between the browser and a fail view
 * that has a refresh button. onViewCreated reads the "url" argument, wires the browser's callbacks
 * and settings, and loads it. loadCurrentUrl is the single loading path and is used again by
 * refresh and by row clicks. pageLoaded is reset before each load and set by
 * onWebPageLoadFinished, so a later error does not replace a page that already loaded. Back
 * presses walk the browser history before leaving the fragment.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.NativeContentWebviewCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.text.helpers.AppHelpers;

public class NativeContentEcommerceItemFragment extends BaseFragment implements View.OnClickListener,
        NativeContentWebviewCallback, CustomBrowser.IBrowserRedirect {
    public CustomBrowser browser;
    public ViewGroup failView;
    public View view;

    public OnFragmentInteractionListener interactionListener;
    /**
     * False from the start of each load until a page that is neither empty nor about:blank
     * finishes loading.
     */
    public boolean pageLoaded;

    /**
     * Empty until onViewCreated reads the "url" argument; row clicks replace it.
     */
    public String url = "";

    public final void loadCurrentUrl() {

        // An empty or null url never reaches the browser; the fail view is shown instead.
        if (Utils.isNullOrEmpty(url)) {
            showFailView(true);
        } else {
            showFailView(false);
            // Reset before loading so that an error during this load can show the fail view.
            pageLoaded = false;
            browser.loadUrl(url, false);
        }
    }

    @Override
    public boolean back() {
        try {
            // Browser history is used first; returning true tells the caller the back press was
            // handled.
            if (browser != null && browser.canGoBack()) {
                browser.goBack();
                return true;
            }

            // With no history left, the activity is set back as the back arrow's click handler
            // before the fragment's own back runs.
            mActivity.findViewById(R.id.ivBackArrow).setOnClickListener(mActivity);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return super.back();
    }

    public final String getTitle() {
        // When the landing fragment is found by its class-name tag, its title is used, so both
        // pages show the same title; otherwise the arguments are read the same way that fragment
        // reads them.
        Fragment landingFragment = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentEcommerceFragment.class.getName());
        if (landingFragment != null) {
            return ((NativeContentEcommerceFragment) landingFragment).getTitle();
        }
        if (getArguments() != null) {
            String data = Utils.getBundleString("title", getArguments(), "");
            return data.trim().isEmpty() ? mActivity.getResources().getString(R.string.myim3_commerce) : data;
        }

        return "";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btRefresh) {
            loadCurrentUrl();
            return;
        }
        // A row with a String tag loads its url in this same browser.
        if (v.getId() == R.id.cvRow) {

            if (v.getTag() instanceof String) {
                url = (String) v.getTag();
                loadCurrentUrl();
                return;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Native Content Commerce Detail Page");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nativecontent_ecommerce_item_details, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // A failure here is logged, so interactionListener is still cleared.
            browser.onDetach();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        interactionListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;
        // A missing argument gives an empty url, which loadCurrentUrl turns into the fail view.
        url = Utils.getBundleString("url", getArguments(), "");

        browser = this.view.findViewById(R.id.webview);
        failView = this.view.findViewById(R.id.templateFail);
        TextView error = failView.findViewById(R.id.tvMessage);
        AppHelpers.setTextResource(mActivity, R.string.ecommerce_load_fail_msg, error);

        failView.findViewById(R.id.btRefresh).setOnClickListener(this);
        failView.setVisibility(View.GONE);

        // Callbacks are attached before init and the first load, so load events and redirects
        // reach this fragment.
        browser.setActivity(mActivity);
        browser.setmFragment(this);
        browser.setWebviewCallbacks(this);
        browser.setIBrowserRedirect(this);
        browser.setProgressBar((ProgressBar) this.view.findViewById(R.id.pbBrowser));
        browser.init();
        browser.setHideErrorPopups(true);
        // Cache and history are cleared before the first load, so back() cannot return to a page
        // from an earlier visit.
        browser.clearCache(true);
        browser.clearHistory();
        browser.getSettings().setUseWideViewPort(false);
        browser.getSettings().setLoadWithOverviewMode(true);


        loadCurrentUrl();

    }

    @Override
    public void onWebPageLoadError(String pageUrl) {
        // Errors are ignored once the page has loaded and for empty or about:blank addresses, so a
        // later error does not replace content already shown.
        if (!pageLoaded &&
                !pageUrl.trim().isEmpty() &&
                !pageUrl.trim().equalsIgnoreCase("about:blank")) {

            showFailView(true);
        }
    }

    @Override
    public void onWebPageLoadFinished(String pageUrl) {

        // Only real pages count as loaded; an about:blank finish leaves pageLoaded unchanged.
        if (!pageUrl.trim().isEmpty() &&
                !pageUrl.trim().equalsIgnoreCase("about:blank")) {

            pageLoaded = true;
            showFailView(false);
        }
    }

    @Override
    public void redirect(String message) {

        try {
            // An empty message sends a back key and then opens url externally. Any other message
            // is the target that is redirected to in the app.
            if (message.isEmpty()) {
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                mActivity.lauchExternalBrowser(url);
            } else
                mActivity.redirectToPage(message);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * The browser and the fail view are toggled together, so one is visible and the other gone.
     */
    public final void showFailView(boolean show) {
        if (show) {
            browser.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
        } else {
            browser.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
        }
    }
}
