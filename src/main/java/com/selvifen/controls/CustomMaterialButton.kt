package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

import com.selvifen.common.AppFonts
import com.ixranix.dynamicstrings.AppStrings

/**
 * MaterialButton that applies a font id and an optional text looked up by key through
 * AppStrings, read from the CustomTextControl attributes like the other text controls.
 */
class CustomMaterialButton : MaterialButton {
    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        init(ctx, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextControl)
        // -1 (no fontId attribute) gives the default face.
        val fontId = array.getInteger(R.styleable.CustomTextControl_fontId, -1)
        setKeyText(array.getString(R.styleable.CustomTextControl_keyText))
        array.recycle()
        typeface = AppFonts.getInstance(context).getTypeface(fontId)
    }

    /**
     * Changes the font after inflation, using the same ids as the fontId attribute.
     */
    fun setCustomTypeFace(aFontId: Int) {
        typeface = AppFonts.getInstance(context).getTypeface(aFontId)
    }

    private fun setKeyText(aKeyText: String?) {
        aKeyText?.let {
            // Only a non-blank lookup result replaces the text.
            val textContent = AppStrings.getInstance().getString(it).trim()
            if (textContent.isNotEmpty()) {
                text = textContent
            }
        }
    }
}
