/*
 * Text view that applies a typeface from the fontId layout attribute or from setCustomTypeFace,
 * both through the shared AppFonts instance.
 */
package com.selvifen.antispamlib.callmonitor.controls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.common.AppFonts
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class CustomTextView : AppCompatTextView {
    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(
        ctx, attrs, styleAttribute
    ) {
        init(ctx, attrs)
    }

    /**
     * This constructor skips init, so no attribute font is applied until setCustomTypeFace is
     * called.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        mContext = ctx
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(
        ctx,
        attrs
    ) {
        init(ctx, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // The resolved value is discarded; the lookup runs only outside edit mode and any
        // exception is logged rather than thrown.
        if (!isInEditMode) {
            try {
                context.theme
                    .resolveAttribute(android.R.attr.textColor, null, true)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
        // With no attributes the platform typeface is left unchanged; with attributes but no
        // fontId, -1 selects the AppFonts default.
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.CustomTextControl)
            val fontId = array.getInteger(R.styleable.CustomTextControl_fontId, -1)

            array.recycle()
            setTypeface(AppFonts.getInstance(context).getTypeface(fontId))
        }
    }

    fun setCustomTypeFace(aFontId: Int) {
        typeface = AppFonts.getInstance(context).getTypeface(aFontId)
    }

}
