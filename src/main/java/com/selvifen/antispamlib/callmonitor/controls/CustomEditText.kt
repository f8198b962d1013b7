/*
 * Edit text whose typeface comes from the fontId layout attribute, resolved through the shared
 * AppFonts instance.
 */
package com.selvifen.antispamlib.callmonitor.controls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.common.AppFonts

class CustomEditText : AppCompatEditText {
    private var mContext: Context? = null


    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Without attributes or fontId the value is -1, so the default AppFonts typeface is applied.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextControl)
        val fontId = array.getInteger(R.styleable.CustomTextControl_fontId, -1)
        array.recycle()
        setTypeface(AppFonts.getInstance(context).getTypeface(fontId))

    }

}
