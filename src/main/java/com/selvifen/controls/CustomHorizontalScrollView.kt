package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * HorizontalScrollView that keeps a horizontal drag for itself once it starts, so an enclosing
 * vertical scroller does not take the gesture over.
 */
class CustomHorizontalScrollView : HorizontalScrollView {
    constructor(aCtx: Context) : super(aCtx)

    constructor(aCtx: Context, aAttrs: AttributeSet) : super(aCtx, aAttrs)

    constructor(aCtx: Context, aAttrs: AttributeSet, aStyleAttribute: Int) : super(aCtx, aAttrs, aStyleAttribute)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercept = super.onInterceptTouchEvent(ev)
        if (intercept) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return intercept
    }
}
