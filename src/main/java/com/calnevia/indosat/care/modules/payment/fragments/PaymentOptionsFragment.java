/*
 * Sets up the payment options screen in onViewCreated: it parses the arguments, shows the computed
 * total and attaches a VirtualAccountWatcher to the virtual account field. The watchers in this
 * package work on the fragment through its public fields. They read selectedChannel and
 * paymentChannel and use errorView, errorTextView, numberSuggestionAdapter and logInputNumber, so
 * those must be set before a watcher is attached. The host activity must implement
 * OnFragmentInteractionListener. It is held from onAttach to onDetach and is given the toolbar
 * state each time the screen is created or shown again.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.databinding.FragmentPaymentBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONObject;

/**
 * Payment options screen of the new payment flow. It reads the "payObj" JSON argument, shows the
 * discounted total and validates the e-wallet number typed for the selected channel.
 */
public class PaymentOptionsFragment extends BaseFragment {
    public FragmentPaymentBinding binding;
    public BaseFragment.OnFragmentInteractionListener listener;
    /**
     * Both start as empty objects, so the watchers can read them before any data arrives;
     * paymentData is replaced only by a successful parse in onViewCreated.
     */
    public JSONObject paymentData = new JSONObject(), selectedChannel = new JSONObject();
    public String paymentChannel = "";
    public View errorView;
    public TextView errorTextView;
    public HighlightArrayAdapter numberSuggestionAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with a ClassCastException.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment creation, so showing the fragment again after it was hidden
        // logs no new view.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Payment Options Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getArguments() != null) {
                // A missing "payObj" falls back to "{}", which gives an empty object. Malformed
                // JSON throws, the error is logged, and paymentData keeps its previous value.
                paymentData = new JSONObject(getArguments().getString("payObj", "{}"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // The total is the normal price minus the discount, and the cast to long drops any
        // fraction: 50000 minus 5000.5 gives 44999.5, which is shown from "44999".
        double total = Utils.getDoubleValue(paymentData, "normal_price") - Utils.getDoubleValue(paymentData, "discount_price");
        binding.tvTotalAmount.setText(Utils.getAmountWithConversion(String.valueOf((long) total), mActivity));

        errorView = binding.nsBottomPaymentNew.errorView;
        errorTextView = binding.nsBottomPaymentNew.errorView.messageView;
        // The adapter and error views are set before the watcher is added, because its callbacks
        // use them on the first change.
        numberSuggestionAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.etMobile);
        binding.nsBottomPaymentNew.etVirtualAccount.addTextChangedListener(new VirtualAccountWatcher(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These are the same calls as in onHiddenChanged, so the toolbar and progress indicator
        // match on first show and on return; keep both places in step.
        listener.onFragmentInteraction(R.drawable.back_text_id, "", View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, 0, View.GONE);
        mActivity.showPurchaseProgress(2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.back_text_id, "", View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, 0, View.GONE);
            mActivity.showPurchaseProgress(2);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Called by VirtualAccountWatcher for each accepted input; any exception while building or
     * sending the event is logged and not passed back to the watcher.
     */
    public void logInputNumber(String msisdn, String paymentMethod) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("category", "UI");
            attributes.put("screen_name", "Payment Options Page");
            attributes.put("msisdn_sof", msisdn);
            attributes.put("payment_method", paymentMethod);
            AppAnalytic.getInstance(mActivity).logEventView("ui_inputnumber", attributes);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
