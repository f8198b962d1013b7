/*
 * Loads a given link in an in-app browser inside NewSIMActivity, taking the link and title from
 * its arguments. Either factory can build it: one takes a ready Bundle, the other puts "link" and
 * "title" into a new one. onViewCreated wires the browser to this fragment, the host, its progress
 * bar and the dialog callback before init and loadUrl, and onDetach hands the browser its own
 * detach call and drops it.
 */
package com.calnevia.indosat.care.modules.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.NewSIMActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.shared.support.helpers.AppHelpers;

public class NewNumberBrowserFragment extends Fragment  implements IDialogCallbacks {
    public NewSIMActivity mActivity;
    public String link;
    public String title;
    public CustomBrowser browser;

    /**
     * Expects the same "link" and "title" keys that the other factory writes.
     */
    public static NewNumberBrowserFragment newInstance(Bundle arguments) {
        NewNumberBrowserFragment fragment = new NewNumberBrowserFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static NewNumberBrowserFragment newInstance(String link, String title) {
        NewNumberBrowserFragment fragment = new NewNumberBrowserFragment();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException for any host that is not a NewSIMActivity.
        mActivity = (NewSIMActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflaterL, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflaterL.inflate(R.layout.fragment_indosatbrowser, container, false);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the chat icon of the browser layout on this screen.
        view.findViewById(R.id.ivChat).setVisibility(View.GONE);
        browser = view.findViewById(R.id.wvBrowser);
        browser.setmFragment(this);
        browser.setActivity(mActivity);
        browser.setProgressBar(view.findViewById(R.id.pbBrowser));
        browser.setDialogCallback(this);
        // init is called once every setter above has run, and loadUrl only after init.
        browser.init();
        if(getArguments() != null) {
            link = getArguments().getString("link");
            title = getArguments().getString("title");
        }
        // Without arguments both link and title stay null when they reach the screen name and
        // loadUrl.
        AppAnalytic.getInstance(this.mActivity).logScreenView(mActivity, AppHelpers.newStringBuilder("Browser ").append(title).toString());
        browser.loadUrl(link);
    }

    @Override
    public void onCancel(int key, Object extra) {
        // Only key 2 from the browser's dialog triggers a back press; other keys are ignored.
        if (key == 2) {
            try {
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            } catch (Exception w) {
                TraceUtils.logException(w);
            }
        }
    }

    @Override
    public void onOK(int key, Object extra) {

    }

    @Override
    public void onDetach() {
        try {
            // Calls the browser's own onDetach before the reference is dropped; any exception is
            // logged so super.onDetach still runs.
            if(browser != null) {
                browser.onDetach();
            }
            browser = null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        super.onDetach();
    }
}
