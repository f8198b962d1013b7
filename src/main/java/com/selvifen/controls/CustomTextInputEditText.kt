/*
 * Text input field whose typeface comes from the fontId attribute via AppFonts, with autofill
 * turned off on Android O and later by reporting no autofill type. Every constructor funnels into
 * init, which reads the attribute and recycles the typed array before setting the typeface.
 */
package com.selvifen.controls

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.RequiresApi

import com.selvifen.common.AppFonts
import com.google.android.material.textfield.TextInputEditText

class CustomTextInputEditText : TextInputEditText {
  constructor(aCtx: Context) : super(aCtx) {
    init(aCtx, null)
  }

  constructor(aCtx: Context, aStyleAttribute: Int) : super(aCtx, null, aStyleAttribute) {
    init(aCtx, null)
  }

  constructor(aCtx: Context, aAttrs: AttributeSet) : super(aCtx, aAttrs) {
    init(aCtx, aAttrs)
  }

  constructor(aCtx: Context, aAttrs: AttributeSet?, aDefStyleAttr: Int) : super(aCtx, aAttrs, aDefStyleAttr) {
    init(aCtx, aAttrs)
  }

  private var mContext: Context? = null
  /**
   * With null attrs the styled attributes yield defaults, so fontId becomes -1 and that id is
   * passed to AppFonts.
   */
  fun init(aContext: Context, aAttrs: AttributeSet?) {
    mContext = aContext
    aContext.obtainStyledAttributes(aAttrs,
      R.styleable.CustomTextControl
    ).also { typedArray ->
      val fontId = typedArray.getInteger(R.styleable.CustomTextControl_fontId, -1)
      typedArray.recycle()
      aContext.run { typeface = AppFonts.getInstance(aContext).getTypeface(fontId) }
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  override fun getAutofillType(): Int = View.AUTOFILL_TYPE_NONE
}
