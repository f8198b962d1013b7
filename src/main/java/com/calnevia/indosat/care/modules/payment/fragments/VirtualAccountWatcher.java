package com.calnevia.indosat.care.modules.payment.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Validates the virtual account field as it changes.
 */
public class VirtualAccountWatcher implements TextWatcher {
    public final PaymentOptionsFragment fragment;

    public VirtualAccountWatcher(PaymentOptionsFragment paymentOptionsFragment) {
        this.fragment = paymentOptionsFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PaymentOptionsFragment paymentOptionsFragment = this.fragment;
        String trim = paymentOptionsFragment.binding.nsBottomPaymentNew.etVirtualAccount.getText().toString().trim();
        // Pay Now is enabled when the channel is not "ewallet", the trimmed text is empty, or its
        // length is 8 to 15. For example, 7 digits on an ewallet channel disable it. Only accepted
        // input is logged.
        if (!this.fragment.selectedChannel.optString("type").equalsIgnoreCase("ewallet") || TextUtils.isEmpty(trim) || (trim.length() >= 8 && trim.length() <= 15)) {
            this.fragment.errorView.setVisibility(View.GONE);
            this.fragment.binding.nsBottomPaymentNew.tvPayNow.setEnabled(true);
            this.fragment.logInputNumber(trim, this.fragment.paymentChannel);
            return;
        }
        this.fragment.binding.nsBottomPaymentNew.tvPayNow.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Filters suggestions on the raw, untrimmed text.
        this.fragment.numberSuggestionAdapter.getFilter().filter(charSequence);
    }
}
