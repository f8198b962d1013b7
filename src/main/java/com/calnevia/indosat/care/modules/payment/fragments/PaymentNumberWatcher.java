/*
 * Watches the number field of PaymentOptionsFragment. Every text change filters the fragment's
 * numberSuggestionAdapter with the current text, and typing hides the container that holds
 * errorTextView.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

public class PaymentNumberWatcher implements TextWatcher {
    /**
     * Read on each callback, so errorTextView and numberSuggestionAdapter must be set before this
     * watcher is attached.
     */
    public final PaymentOptionsFragment fragment;

    public PaymentNumberWatcher(PaymentOptionsFragment paymentOptionsFragment) {
        this.fragment = paymentOptionsFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text hides the error's parent container. Clearing the
        // field does not show it again.
        if (editable.toString().length() > 0) {
            ((ViewGroup) this.fragment.errorTextView.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Filters with the whole field text, not just the changed span.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.numberSuggestionAdapter.getFilter().filter(charSequence);
    }
}
