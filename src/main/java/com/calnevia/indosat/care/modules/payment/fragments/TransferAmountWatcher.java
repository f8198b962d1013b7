/*
 * Watches the manual amount field, and on every change first re-checks the recipient number held
 * in the fragment before pricing the amount. Only in voucher mode with a non-empty entry does it
 * compute a total. It validates that total through the fragment, then either shows it or clears it
 * and disables continue.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calnevia.indosat.care.utils.Utils;

public class TransferAmountWatcher implements TextWatcher {
        public final TransferBalanceFragment fragment;

        public TransferAmountWatcher(final TransferBalanceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            final String trim = this.fragment.binding.etMobile.getText().toString().trim();
            // The prefix and length checks read the recipient field, not this amount field, so a
            // bad number keeps continue disabled whatever amount is typed.
            if (Utils.isInvalidPrefix(this.fragment.msisdnPrefixes, trim)) {
                this.fragment.binding.btnContinue.setEnabled(false);
                return;
            }
            if (trim.length() < this.fragment.msisdnMinLength || trim.length() > this.fragment.msisdnMaxLength) {
                this.fragment.binding.btnContinue.setEnabled(false);
            }
            else if (this.fragment.paymentMethod == 1 && !editable.toString().equals("")) {
                // entered amount is in thousands, the fee is added on top
                this.fragment.selectedAmount = Integer.parseInt(editable.toString()) * 1000 + this.fragment.feeAmount;
                // Example: typing 25 gives 25 * 1000 + 600 = 25600. The field is limited to three
                // digits, so the largest total is 999600.
                if (this.fragment.validateAmount()) {
                    this.fragment.showTotal(String.valueOf(this.fragment.selectedAmount));
                }
                else {
                    // On failure the stored amount is reset to zero and the total and bottom
                    // actions are hidden, so no stale total can be carried into continue.
                    this.fragment.hasValidAmount = false;
                    this.fragment.binding.btnContinue.setEnabled(false);
                    this.fragment.binding.layoutBottomActions.setVisibility(View.GONE);
                    this.fragment.binding.clTotal.setVisibility(View.GONE);
                    this.fragment.binding.tvTotalAmount.setText("");
                    this.fragment.selectedAmount = 0;
                }
            }
        }
    }
