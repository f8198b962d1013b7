/*
 * Text view that takes its typeface from a fontId attribute and can replace its text with a string
 * looked up in AppStrings by the keyText attribute. The constructor taking only a style attribute
 * skips init, so it applies no font or key text. init also does nothing when attrs is null.
 */
package com.selvifen.controls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.selvifen.common.AppFonts
import com.ixranix.dynamicstrings.AppStrings

class CustomTextView : com.google.android.material.textview.MaterialTextView {
  constructor(aCtx: Context) : super(aCtx) {
    init(aCtx, null)
  }

  constructor(aCtx: Context, aStyleAttribute: Int) : super(aCtx, null, aStyleAttribute) {
    mContext = aCtx
  }

  constructor(aCtx: Context, aAttrs: AttributeSet) : super(aCtx, aAttrs) {
    init(aCtx, aAttrs)
  }

  constructor(aCtx: Context, aAttrs: AttributeSet, aStyleAttribute: Int) : super(aCtx, aAttrs, aStyleAttribute) {
    init(aCtx, aAttrs)
  }

  private var mContext: Context? = null
  @SuppressLint("CustomViewStyleable")
  private fun init(aContext: Context, aAttrs: AttributeSet?) {
    mContext = aContext
    aAttrs?.let {
      val region = aContext.obtainStyledAttributes(it,
        R.styleable.CustomTextControl
      )
      val fontId = region.getInteger(R.styleable.CustomTextControl_fontId, -1)
      setKeyText(region.getString(R.styleable.CustomTextControl_keyText))
      region.recycle()
      aContext.run { typeface = AppFonts.getInstance(aContext).getTypeface(fontId) }
    }
  }

  /**
   * Uses the view's own context, not the one stored in init.
   */
  fun setCustomTypeFace(aFontId: Int) {
    typeface = AppFonts.getInstance(context).getTypeface(aFontId)
  }

  /**
   * The looked-up string is trimmed. A blank result keeps whatever text the view already has, such
   * as text set in XML.
   */
  private fun setKeyText(aKeyText: String?) {
    aKeyText?.let {
      val text = AppStrings.getInstance().getString(aKeyText).trim()
      if (text.isNotEmpty()) {
        this.text = text
      }
    }
  }
}
