/*
 * An EditText that reads a typeface id, a text key and a hint key from the CustomTextControl
 * attributes and resolves the keys through AppStrings before showing them. Both constructors call
 * init, which sets mContext before anything reads it.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.selvifen.common.AppFonts
import com.ixranix.dynamicstrings.AppStrings

class CustomEditText : AppCompatEditText {

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

     lateinit var mContext: Context;

    fun init(context: Context, attrs: AttributeSet?) {

        mContext = context;
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextControl)

        // -1 is the fallback when no fontId attribute is set, and it is passed to AppFonts
        // unchanged.
        val typefaceId = array.getInteger(R.styleable.CustomTextControl_fontId, -1)
        val defaultText = array.getString(R.styleable.CustomTextControl_keyText)
        setKeyText(defaultText)
        val defaultTextHint = array.getString(R.styleable.CustomTextControl_keyTextHint)
        setHintKeyText(defaultTextHint)

        array.recycle()

        val typeface = AppFonts.getInstance(context).getTypeface(typefaceId)

        setTypeface(typeface)
    }

    private fun setKeyText(aKeyText : String?) {
        val text = aKeyText?.let {
            AppStrings.getInstance().getString(it).trim()
        }?:""
        // A missing key, or one that resolves to blank text, leaves any text set from XML by the
        // base class in place; setHintKeyText treats the hint the same way.
        if(text.isNotEmpty()) {
            setText(text)
        }
    }
    private fun setHintKeyText(aKeyTextHint : String?) {
        val text = aKeyTextHint?.let {
            AppStrings.getInstance().getString(it).trim()
        }?:""
        if(text.isNotEmpty()) {
            setHint(text)
        }
    }
}
