/*
 * Single-method hook that receives the Editable after its text changes.
 */
package com.calnevia.indosat.care.callbacks;

import android.text.Editable;

public interface OnTextChangedCallback {
    public void afterTextChanged(Editable s);
}
