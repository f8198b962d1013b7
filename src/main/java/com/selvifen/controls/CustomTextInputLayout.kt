/*
 * Extends the material TextInputLayout so that its prefix text fills the field's height and is
 * centred, and any edit clears the error display. init runs on construction and again whenever an
 * EditText child is added, since the prefix view and editText may only exist after that. Any
 * failure, such as the prefix view not being found, is logged and skipped.
 */
package com.selvifen.controls

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.selvifen.utils.TraceUtils

class CustomTextInputLayout : com.google.android.material.textfield.TextInputLayout {
  constructor(aCtx: Context, aAttrs: AttributeSet): super(aCtx, aAttrs) {
    init()
  }

  constructor(aCtx: Context, aAttrs: AttributeSet?, aDefStyleAttr: Int): super(aCtx, aAttrs, aDefStyleAttr) {
    init()
  }

  /**
   * Children declared in XML arrive here after construction, so init is repeated once the edit
   * text is present.
   */
  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    super.addView(child, index, params)
    if (child is EditText) {
      init()
    }
  }

  fun init() {
    try {
      // The not-null assertion turns a missing prefix view into an exception that the catch below
      // logs.
      val prefixView = findViewById<TextView>(com.google.android.material.R.id.textinput_prefix_text)!!
      val layoutParams = prefixView.layoutParams
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
      prefixView.layoutParams = layoutParams
      prefixView.gravity = Gravity.CENTER
      // Each init call made while an edit text is present registers one more watcher, and every
      // watcher does the same thing.
      editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
          // Clear any shown error as soon as the user edits the text
          isErrorEnabled = false
        }
      })
    }
    catch (aEx: Exception) {
      TraceUtils.logException(aEx)
    }
  }
}
