package com.selvifen.controls

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

import com.selvifen.common.AppFonts

/**
 * Text view whose glyphs are painted with a linear gradient from startColor through the optional
 * centerColor to endColor, left to right or, with isVertical, top to bottom. The font comes from
 * gFontId.
 */
class GradientTextView : MaterialTextView {
    private var mStartColor = 0
    private var mCenterColor = 0
    private var mEndColor = 0
    private var mHasCenterColor = false
    private var mIsVertical = false

    constructor(aCtx: Context) : super(aCtx) {
        init(aCtx, null)
    }

    constructor(aCtx: Context, aAttrs: AttributeSet) : super(aCtx, aAttrs) {
        init(aCtx, aAttrs)
    }

    constructor(aCtx: Context, aAttrs: AttributeSet, aStyleAttribute: Int) : super(aCtx, aAttrs, aStyleAttribute) {
        init(aCtx, aAttrs)
    }

    private fun init(aContext: Context, aAttrs: AttributeSet?) {
        // Without gradient colours the text keeps its own colour (both ends fall back to it).
        val textColor = currentTextColor
        val array = aContext.obtainStyledAttributes(aAttrs, R.styleable.GradientTextView)
        mStartColor = array.getColor(R.styleable.GradientTextView_startColor, textColor)
        mEndColor = array.getColor(R.styleable.GradientTextView_endColor, textColor)
        mHasCenterColor = array.hasValue(R.styleable.GradientTextView_centerColor)
        mCenterColor = array.getColor(R.styleable.GradientTextView_centerColor, textColor)
        mIsVertical = array.getBoolean(R.styleable.GradientTextView_isVertical, false)
        val fontId = array.getInteger(R.styleable.GradientTextView_gFontId, -1)
        array.recycle()
        typeface = AppFonts.getInstance(aContext).getTypeface(fontId)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyGradient()
    }

    /**
     * Sets the gradient colours (colour ints) after inflation and repaints.
     */
    fun setGradientColors(aStartColor: Int, aEndColor: Int) {
        mStartColor = aStartColor
        mEndColor = aEndColor
        mHasCenterColor = false
        applyGradient()
        invalidate()
    }

    private fun applyGradient() {
        val colors = if (mHasCenterColor) intArrayOf(mStartColor, mCenterColor, mEndColor)
        else intArrayOf(mStartColor, mEndColor)
        val shader = if (mIsVertical) {
            LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        }
        paint.shader = shader
    }
}
