/*
 * When an earlier animation ends, moves childView within parentView to the index in childIndex and
 * sets that index as the view's id. It then plays a one-second scale-up from 0.8 to full size.
 * childIndex is a Ref.IntRef, so its value is read only when the animation ends. Any exception is
 * logged and swallowed.
 */
package com.selvifen.modules.dynamicmodules

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import com.selvifen.utils.TraceUtils
import kotlin.jvm.internal.Ref

class UnPinAnimationListener(
    private val parentView: LinearLayout,
    private val childView: View,
    private val childIndex: Ref.IntRef
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        try {
            // The view is removed before addView puts it back, because adding a view that still
            // has a parent throws.
            parentView.removeView(childView)
            parentView.requestFocus()
            childView.id = childIndex.element
            parentView.addView(childView, childIndex.element)
            val scaleX: Animator = ObjectAnimator.ofFloat(childView, View.SCALE_X, 0.8f, 1f)
            val scaleY: Animator = ObjectAnimator.ofFloat(childView, View.SCALE_Y, 0.8f, 1f)
            val up: Animator = ObjectAnimator.ofFloat(childView, "translationY", 0f, 0f)

            val scaleAnimatorSet = AnimatorSet()
            // playTogether starts scaleX, scaleY and up at the same time, so they share the 1000
            // ms duration set below.
            scaleAnimatorSet.playTogether(scaleX, scaleY, up)

            scaleAnimatorSet.duration = 1000
            scaleAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    TraceUtils.logE("scaleAnimatorSet", "Animation Started")
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    TraceUtils.logE("scaleAnimatorSet", "Animation Completed")

                }
            })
            scaleAnimatorSet.start()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}
