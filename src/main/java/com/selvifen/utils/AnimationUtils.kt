package com.selvifen.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Expand/collapse animations for sections, and slide in/out for a header that sits on top of a
 * scrolling page.
 */
class AnimationUtils {

    /**
     * Grows the view from zero to its measured height and shows it.
     */
    fun expands(aView: View) {
        aView.measure(
            View.MeasureSpec.makeMeasureSpec((aView.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = aView.measuredHeight
        aView.layoutParams.height = 1
        aView.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                aView.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                aView.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = getDuration(targetHeight, aView)
        aView.startAnimation(animation)
    }

    /**
     * Shrinks the view from its current height to zero and then hides it.
     */
    fun collapses(aView: View) {
        val initialHeight = aView.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    aView.visibility = View.GONE
                } else {
                    aView.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    aView.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = getDuration(initialHeight, aView)
        aView.startAnimation(animation)
    }

    /**
     * Expands aView. The action bar aActionView is shown with it only when aShowActionView is
     * true, and stays hidden otherwise.
     */
    fun expandAnimation(aView: View, aActionView: View, aShowActionView: Boolean) {
        expands(aView)
        aActionView.visibility = if (aShowActionView) View.VISIBLE else View.GONE
    }

    fun collapseAnimation(aView: View) {
        collapses(aView)
    }

    /**
     * One millisecond per density-independent pixel of height.
     */
    private fun getDuration(aHeight: Int, aView: View): Long {
        return (aHeight / aView.context.resources.displayMetrics.density).toLong()
    }

    companion object {

        private const val SLIDE_DURATION = 200L

        /**
         * True when some part of the view is on screen.
         */
        @JvmStatic
        fun isVisible(aView: View?): Boolean {
            if (aView == null || !aView.isShown) return false
            val rect = Rect()
            return aView.getGlobalVisibleRect(rect)
        }

        /**
         * Slides the view down into place from above its top edge and shows it.
         */
        @JvmStatic
        fun showView(aView: View) {
            aView.animate().cancel()
            if (aView.visibility == View.VISIBLE && aView.translationY == 0f) return
            if (aView.visibility != View.VISIBLE) {
                aView.visibility = View.VISIBLE
                aView.translationY = -aView.height.toFloat()
            }
            aView.animate().translationY(0f).setDuration(SLIDE_DURATION).start()
        }

        /**
         * Slides the view up out of sight and then hides it.
         */
        @JvmStatic
        fun hideView(aView: View) {
            if (aView.visibility != View.VISIBLE) return
            aView.animate().translationY(-aView.height.toFloat()).setDuration(SLIDE_DURATION)
                .withEndAction { aView.visibility = View.GONE }.start()
        }
    }
}
