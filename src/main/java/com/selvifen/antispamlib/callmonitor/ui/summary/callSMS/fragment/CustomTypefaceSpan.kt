/*
 * A text span that forces a given Typeface on the text it covers. It applies the typeface both
 * when measuring and when drawing, so the measured width and the drawn glyphs agree. If the
 * paint's previous typeface was bold or italic and the new one is not, that style is faked with
 * fake-bold text or a -0.25 skew.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
    TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: TextPaint, tf: Typeface) {
        val oldTf = paint.typeface
        val oldStyle = oldTf?.style ?: 0

        // Keeps only the style bits the new face lacks. For example, old BOLD_ITALIC (3) with a
        // new NORMAL face (0) gives 3, so both bold and italic are faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
