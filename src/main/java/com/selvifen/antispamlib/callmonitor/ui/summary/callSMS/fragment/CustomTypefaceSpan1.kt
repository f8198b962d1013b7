/*
 * The same span logic as CustomTypefaceSpan. It forces the given Typeface during both measuring
 * and drawing, and fakes any bold or italic style that the old typeface had and the new one lacks.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan1(family: String?, private val newType: Typeface) :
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

        // For example, old BOLD (1) with a new ITALIC (2) face gives 1 and not 2, so only fake
        // bold is applied on top of the real italic face.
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
