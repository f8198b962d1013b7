/*
 * Debounces scroll changes. Each onScrollChanged, while a listener is set, records scrollY and
 * reposts a single check 100 ms later, replacing any pending one. The check calls the listener
 * when scrollY still matches; otherwise it records the new position and waits again. Detaching
 * from the window cancels the pending check.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that reports when scrolling has come to rest: after each scroll change it
 * checks again a short moment later, and if the position has not moved since, it calls the
 * OnScrollStoppedListener.
 */
class CustomNestedScrollView : NestedScrollView {
    fun interface OnScrollStoppedListener {
        fun onScrollStopped()
    }

    private var mOnScrollStoppedListener: OnScrollStoppedListener? = null
    /**
     * Holds the scrollY value at the moment the latest check was scheduled.
     */
    private var mLastScrollY = 0

    private val mScrollStopCheck = Runnable {
        if (mLastScrollY == scrollY) {
            mOnScrollStoppedListener?.onScrollStopped()
        } else {
            checkScrollStopped()
        }
    }

    constructor(aCtx: Context) : super(aCtx)

    constructor(aCtx: Context, aAttrs: AttributeSet) : super(aCtx, aAttrs)

    constructor(aCtx: Context, aAttrs: AttributeSet, aStyleAttribute: Int) : super(aCtx, aAttrs, aStyleAttribute)

    fun setOnScrollStoppedListener(aListener: OnScrollStoppedListener?) {
        mOnScrollStoppedListener = aListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // With no listener, nothing is posted, so scrolling adds no pending checks.
        if (mOnScrollStoppedListener != null) {
            checkScrollStopped()
        }
    }

    private fun checkScrollStopped() {
        mLastScrollY = scrollY
        // Removing the pending check first keeps at most one check waiting.
        removeCallbacks(mScrollStopCheck)
        postDelayed(mScrollStopCheck, SCROLL_STOP_DELAY)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(mScrollStopCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SCROLL_STOP_DELAY = 100L
    }
}
