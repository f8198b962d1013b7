package com.selvifen.controls

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.selvifen.controls.callbacks.OnTextChangedCallback

/**
 * Clears the layout's error state when the user edits, then forwards the change to the callback.
 * Unless aSkipInitialChange is false, the first change after construction is skipped entirely,
 * once per instance.
 */
class CustomTextWatcher(
    private val mInputLayout: TextInputLayout?,
    private val mCallback: OnTextChangedCallback?,
    aSkipInitialChange: Boolean = true
) : TextWatcher {
    private var mSkipInitialChange = aSkipInitialChange

    override fun afterTextChanged(editable: Editable?) {
        if (mSkipInitialChange) {
            mSkipInitialChange = false
            return
        }
        mInputLayout?.isErrorEnabled = false
        mCallback?.afterTextChanged(editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
