/*
 * Callback interface that passes the possibly null edited text after a change.
 */
package com.selvifen.controls.callbacks

import android.text.Editable

interface OnTextChangedCallback {
    fun afterTextChanged(editable: Editable?)
}
