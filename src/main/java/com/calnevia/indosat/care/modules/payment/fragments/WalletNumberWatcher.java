/*
 * Uses the same pattern for PaymentOptionsOldFragment: each change filters walletAdapter, and
 * non-empty text hides the parent of errorText.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

public class WalletNumberWatcher implements TextWatcher {
    /**
     * errorText and walletAdapter must be set before this watcher receives any text change.
     */
    public final PaymentOptionsOldFragment fragment;

    public WalletNumberWatcher(PaymentOptionsOldFragment paymentOptionsOldFragment) {
        this.fragment = paymentOptionsOldFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // This only hides the container; an empty field leaves it as it was.
        if (editable.toString().length() > 0) {
            ((ViewGroup) this.fragment.errorText.getParent()).setVisibility(View.GONE);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Passes the full current text to the adapter's filter on every change.
        this.fragment.walletAdapter.getFilter().filter(charSequence);
    }
}
