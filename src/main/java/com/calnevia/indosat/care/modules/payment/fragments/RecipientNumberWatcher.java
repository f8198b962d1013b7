/*
 * Reacts to edits of the recipient number field in TransferBalanceFragment, reading and writing
 * that fragment's public binding, adapters and flags directly. On each keystroke it first filters
 * the number suggestions. It then sorts the trimmed text into one of four cases: empty, bad
 * prefix, wrong length or acceptable. The amount sections, the selection state and the continue
 * button are set to match that case. The fragment must have built its binding, amountAdapter and
 * numbersAdapter, and read its length and prefix settings, before any text change reaches this
 * watcher.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

public class RecipientNumberWatcher implements TextWatcher {
        /**
         * Owning screen; all state this watcher touches lives there.
         */
        public final TransferBalanceFragment fragment;

        public RecipientNumberWatcher(final TransferBalanceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            // Narrows the autocomplete suggestions to entries that match the text typed so far.
            this.fragment.numbersAdapter.getFilter().filter(charSequence);
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            try {
                // Reads the field itself rather than the editable argument, and trims it, so
                // leading and trailing spaces never count toward the length or prefix checks.
                final String trim = this.fragment.binding.etMobile.getText().toString().trim();
                if (trim.length() == 0) {
                    // An empty field clears any error and hides every amount section, dropping the
                    // chosen denomination so a later number starts with nothing selected.
                    this.fragment.binding.errorView.hide();
                    this.fragment.binding.llAmount.setVisibility(View.GONE);
                    this.fragment.binding.clVoucher.setVisibility(View.GONE);
                    this.fragment.binding.layoutBottomActions.setVisibility(View.GONE);
                    this.fragment.amountAdapter.clearPosition();
                    this.fragment.hasValidAmount = false;
                    this.fragment.amountAdapter.notifyDataSetChanged();
                }
                else if (Utils.isInvalidPrefix(this.fragment.msisdnPrefixes, trim)) {
                    // A bad prefix shows the invalid-number error, hides and resets everything the
                    // empty case does, and also disables continue.
                    this.fragment.binding.errorView.setText(this.fragment.mActivity.getResources().getString(R.string.error_, this.fragment.mActivity.getResources().getString(R.string.invalid_im3)));
                    this.fragment.binding.clVoucher.setVisibility(View.GONE);
                    this.fragment.binding.llAmount.setVisibility(View.GONE);
                    this.fragment.binding.layoutBottomActions.setVisibility(View.GONE);
                    this.fragment.amountAdapter.clearPosition();
                    this.fragment.hasValidAmount = false;
                    this.fragment.amountAdapter.notifyDataSetChanged();
                    this.fragment.binding.btnContinue.setEnabled(false);
                }
                else {
                    this.fragment.binding.errorView.hide();
                    // Both bounds are inclusive: with a minimum of 10 and a maximum of 13, lengths
                    // 10 through 13 pass, while 9 or 14 disable continue.
                    if (trim.length() < this.fragment.msisdnMinLength || trim.length() > this.fragment.msisdnMaxLength) {
                        this.fragment.binding.btnContinue.setEnabled(false);
                        this.fragment.binding.llAmount.setVisibility(View.GONE);
                        this.fragment.binding.clVoucher.setVisibility(View.GONE);
                        this.fragment.binding.layoutBottomActions.setVisibility(View.GONE);
                        this.fragment.amountAdapter.clearPosition();
                        this.fragment.hasValidAmount = false;
                        this.fragment.amountAdapter.notifyDataSetChanged();
                    }
                    else if (this.fragment.paymentMethod == 0) {
                        // Mode 0 reveals the denomination grid. The bottom actions come back only
                        // if an amount had already passed validation, so correcting the number
                        // restores the earlier total.
                        this.fragment.binding.llAmount.setVisibility(View.VISIBLE);
                        if (this.fragment.hasValidAmount) {
                            this.fragment.binding.layoutBottomActions.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (this.fragment.paymentMethod == 1) {
                        // Mode 1 reveals manual amount entry; TransferAmountWatcher decides when
                        // continue is enabled there.
                        this.fragment.binding.clVoucher.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (Exception ex) {
                // Any failure in these checks is logged, and the views stay as far as the code got
                // before the failure.
                TraceUtils.logException(ex);
            }
        }
    }
