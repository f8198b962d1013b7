/*
 * Button whose typeface comes from the fontId layout attribute, looked up through the shared
 * AppFonts instance.
 */
package com.selvifen.antispamlib.callmonitor.controls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.common.AppFonts

class CustomButton : AppCompatButton {
    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * A missing fontId reads as -1, which AppFonts maps to its default typeface; the typed array
     * is recycled before use of the value.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextControl)
        val fontId = array.getInteger(R.styleable.CustomTextControl_fontId, -1)
        array.recycle()
        setTypeface(AppFonts.getInstance(context).getTypeface(fontId))
        // Clearing the state list animator removes the default press elevation animation.
        setStateListAnimator(null)
    }

}
