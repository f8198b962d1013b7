// Stand-in for the stories progress bar (the StoriesProgressView library copied into the app's controls
// module, whose sources are not in the tree): one bar per story, each filling over its duration in turn.
package com.selvifen.controls.progresstimerbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

class StoriesProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext(currentPosition: Int)
        fun onPrev(currentPosition: Int)
        fun onComplete()
    }

    private val bars = ArrayList<ProgressBar>()
    private var durations = LongArray(0)
    private var current = -1
    private var animator: ValueAnimator? = null
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, com.selvifen.controls.R.styleable.StoriesProgressView)
        setStoriesCount(a.getInt(com.selvifen.controls.R.styleable.StoriesProgressView_progressCount, 0))
        a.recycle()
    }

    fun setStoriesCount(count: Int) {
        removeAllViews()
        bars.clear()
        durations = LongArray(count) { 2000L }
        val gap = (2 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = 1000
                progressTintList = android.content.res.ColorStateList.valueOf(Color.WHITE)
                progressBackgroundTintList = android.content.res.ColorStateList.valueOf(Color.GRAY)
            }
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = if (i == 0) 0 else gap
            })
            bars.add(bar)
        }
    }

    fun setStoriesCountWithDurations(durations: LongArray) {
        setStoriesCount(durations.size)
        this.durations = durations.copyOf()
    }

    fun setStoriesListener(listener: StoriesListener?) {
        this.listener = listener
    }

    /** Starts at story [from]: the bars before it are full, the ones after it empty. */
    fun startStories(from: Int = 0) {
        if (bars.isEmpty()) return
        play(from.coerceIn(0, bars.size - 1))
    }

    fun skip() {
        if (current < 0) return
        if (current + 1 < bars.size) {
            play(current + 1)
            listener?.onNext(current)
        } else {
            finish()
        }
    }

    fun reverse() {
        if (current < 0) return
        play(maxOf(current - 1, 0))
        listener?.onPrev(current)
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun destroy() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    private fun play(index: Int) {
        destroy()
        current = index
        bars.forEachIndexed { i, bar -> bar.progress = if (i < index) bar.max else 0 }
        val bar = bars[index]
        animator = ValueAnimator.ofInt(0, bar.max).apply {
            duration = durations.getOrElse(index) { 2000L }
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = skip()
            })
            start()
        }
    }

    private fun finish() {
        destroy()
        bars.forEach { it.progress = it.max }
        listener?.onComplete()
    }
}
