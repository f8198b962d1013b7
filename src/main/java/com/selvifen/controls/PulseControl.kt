package com.selvifen.controls

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * A container that pulses (grows and shrinks again, without end) once startRippleAnimation is
 * called, to draw the eye to what it holds.
 */
class PulseControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mAnimatorSet: AnimatorSet? = null

    /** Starts the pulse; a pulse already running goes on as it is. */
    fun startRippleAnimation() {
        if (mAnimatorSet?.isRunning == true) return
        val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.05f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.05f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        mAnimatorSet = AnimatorSet().apply {
            duration = 800L
            playTogether(scaleX, scaleY)
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAnimatorSet?.let { if (!it.isRunning) it.start() }
    }

    override fun onDetachedFromWindow() {
        mAnimatorSet?.cancel()
        super.onDetachedFromWindow()
    }
}
