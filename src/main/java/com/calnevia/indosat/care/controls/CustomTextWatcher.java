/*
 * Text watcher that clears a TextInputLayout's error display when the text is edited and forwards
 * each edit to an optional callback. The first afterTextChanged call is ignored; every later one
 * clears the error, then calls the callback.
 */
package com.calnevia.indosat.care.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.calnevia.indosat.care.callbacks.OnTextChangedCallback;

public class CustomTextWatcher implements TextWatcher {

    public final TextInputLayout inputLayout;
    public final OnTextChangedCallback callback;

    /**
     * One-shot flag; after the first afterTextChanged it stays false for the life of this watcher.
     */
    public boolean skipInitialChange = true;  //skip the first call to afterTextChanged

    public CustomTextWatcher(final TextInputLayout layout, final OnTextChangedCallback callback) {
        this.inputLayout = layout;
        this.callback = callback;
    }

    /**
     * For example, with text set once and then typed into, the first call is ignored and the
     * second turns off the error and reaches the callback.
     */
    @Override
    public void afterTextChanged(final Editable editable) {
        if (skipInitialChange) {
            skipInitialChange = false;
            return;
        }

        if (this.inputLayout != null) {
            this.inputLayout.setErrorEnabled(false);
        }

        // The callback runs after the error is cleared, so it can show a new error for the same
        // edit.
        if (this.callback != null) {
            this.callback.afterTextChanged(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // do nothing
    }
}
