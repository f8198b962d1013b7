package com.calnevia.indosat.care.callbacks;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The text callback that CustomTextInputLayout gives its watcher: the watcher has already cleared the layout's
 * error, and the prefix stays as the layout shows it, so an edit asks nothing more.
 */
public class PrefixTextCallback implements OnTextChangedCallback {

    public final TextInputLayout inputLayout;

    public PrefixTextCallback(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
