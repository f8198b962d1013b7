/*
 * Makes a MaterialRadioButton that styles itself from CustomTextControl attributes at
 * construction. A fontId picks the typeface through AppFonts, with -1 when the attribute is
 * absent. keyText, looked up through AppStrings, replaces the label only when the trimmed result
 * is non-empty.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet

import com.selvifen.common.AppFonts
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixranix.dynamicstrings.AppStrings

class CustomRadioButton : MaterialRadioButton {
    lateinit var mContext: Context

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    fun init(context: Context, attributeSet: AttributeSet?) {
        mContext = context
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextControl)
        val fontId = typedArray.getInteger(R.styleable.CustomTextControl_fontId, -1)
        setKeyText(typedArray.getString(R.styleable.CustomTextControl_keyText))
        // Both attributes are read before recycle, because the typed array cannot be used after it
        // is recycled.
        typedArray.recycle()
        typeface = AppFonts.getInstance(context).getTypeface(fontId)
    }

    private fun setKeyText(aKeyText: String?) {
        aKeyText?.let {
            val textContent = AppStrings.getInstance().getString(it).trim()
            when {
                (textContent.isNotEmpty()) -> text = textContent
            }
        }
    }
}
