/*
 * Hosts a CustomBrowser that loads the payment link taken from the "actionData" field of the
 * "paymentObj" argument, then reacts when the browser reports an "onjsalert" redirect by sending
 * the payment on to a status or confirmation fragment. The Mobo and payment-flow flags read from
 * the arguments when the view is created decide which fragment comes next. The browser is wired to
 * this fragment as its dialog callback and redirect listener before init, and is released in
 * onDetach. onActivityCreated and onHiddenChanged both push the same toolbar state to the host
 * activity.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentPaymentStatusFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.helpers.prefs.util.AppHelpers;

import org.json.JSONObject;

public class PaymentWV extends BaseFragment implements IDialogCallbacks, CustomBrowser.IBrowserRedirect {
    public CustomBrowser browser;
    public OnFragmentInteractionListener fragmentListener = null;
    public JSONObject paymentObj;
    public boolean isNewPaymentFlow;
    public boolean showNewPaymentScreen;
    public boolean isMoboTopup;
    public boolean isMoboSellAirtime;
    public boolean isMoboSellPackage;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or attaching throws
        // ClassCastException.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        // The browser releases its own state before its reference is dropped; any exception is
        // only logged, so super.onDetach still runs.
        try {
            if(browser != null){
                browser.onDetach();
            }
            browser = null;
            fragmentListener = null;
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        super.onDetach();
    }

    @Override
    public boolean back() {
        return super.back();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only a hidden-to-shown change restores the toolbar, because a re-shown fragment does not
        // get onActivityCreated again.
        if (!hidden) {
            fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, "", View.GONE, -1);
            fragmentListener.onFragmentInteraction(0, 0, 0, View.GONE);

            mActivity.showPurchaseProgress(2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, "", View.GONE, -1);
        fragmentListener.onFragmentInteraction(0, 0, 0, View.GONE);

        mActivity.showPurchaseProgress(2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Payment Web Page");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any stored language other than "en", including an unset one, falls back to "id".
        String locale = !AppHelpers.matchesPreference(mActivity, "language", "en") ? "id" : "en";
        mActivity.changeLanguage(locale);

        View root = inflater.inflate(R.layout.fragment_indosatbrowser, container, false);

        root.findViewById(R.id.ivChat).setVisibility(View.GONE);
        browser = root.findViewById(R.id.wvBrowser);
        // Every browser setter runs before init, so init sees its fragment, activity, progress bar
        // and both callbacks.
        browser.setmFragment(this);
        browser.setActivity(mActivity);
        browser.setProgressBar(root.findViewById(R.id.pbBrowser));
        browser.setDialogCallback(this);
        browser.setIBrowserRedirect(this);

        // Init the browser
        browser.init();

        try {
            if (getArguments() != null) {
                isNewPaymentFlow = getArguments().getBoolean("isNewPaymentFlow", false);
                showNewPaymentScreen = getArguments().getBoolean("showNewPaymentScreen", false);
                getArguments().getBoolean("isFromAdvancePaymentPage", false);
                // A missing "paymentObj" is parsed as "{}". A malformed one throws, is only logged
                // and leaves paymentObj null with no page loaded.
                paymentObj = new JSONObject(getArguments().getString("paymentObj", "{}"));
                String moboLink = paymentObj.optString("actionData");

                browser.loadUrl(moboLink);

                // The Mobo flags are read after the load starts; Bundle.getBoolean returns false
                // for an absent key.
                isMoboTopup = getArguments().getBoolean("MOBO TOPUP");
                isMoboSellAirtime = getArguments().getBoolean("MOBO SELL AIRTIME");
                isMoboSellPackage = getArguments().getBoolean("MOBO SELL PACKAGE");
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        return root;
    }

    @Override
    public void onOK(int activity, Object param) {
    }

    @Override
    public void onCancel(int callback, Object param) {
        // Only callback id 2 is handled, by replaying a back key press through the activity.
        switch (callback) {
            case 2:
                try {
                    mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void redirect(String msg) {
        try {
            // Every other message from the browser is ignored.
            if (msg.equalsIgnoreCase("onjsalert")) {
                mActivity.hideOnlySoftKeyboard();

                // The payment object is marked with checkStatus and passed on as a string, so the
                // next fragment rebuilds it from the bundle.
                paymentObj.put("checkStatus", true);
                Bundle bundle = new Bundle();
                bundle.putString("paymentObj", paymentObj.toString());

                // Any Mobo flag takes priority over the payment-flow checks and sends all three
                // flags to the agent status screen.
                if (isMoboTopup || isMoboSellAirtime || isMoboSellPackage) {
                    bundle.putBoolean("MOBO TOPUP", isMoboTopup);
                    bundle.putBoolean("MOBO SELL AIRTIME", isMoboSellAirtime);
                    bundle.putBoolean("MOBO SELL PACKAGE", isMoboSellPackage);

                    mActivity.swiftFragments(MyAgentPaymentStatusFragment.class.getName(), bundle);
                } else if (!isNewPaymentFlow || showNewPaymentScreen || !(paymentObj.optString("paymentChannelGroup").equals("banking") || paymentObj.optString("paymentChannelGroup").equals("ewallet"))) {
                    bundle.putBoolean("isFromPaymentWebPage", true);

                    // Inside this branch the new status fragment is chosen only when
                    // isNewPaymentFlow is true and showNewPaymentScreen is false. That happens
                    // when the channel group is neither "banking" nor "ewallet"; otherwise the old
                    // status fragment is used.
                    mActivity.swiftFragments(isNewPaymentFlow && !showNewPaymentScreen ?
                            PaymentStatusFragment.class.getName() : PaymentStatusFragmentOld.class.getName(), bundle);
                } else {
                    mActivity.swiftFragments(PaymentConfirmationFragment.class.getName(), bundle);
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
