package com.selvifen.controls.progresstimerbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.selvifen.controls.R

/**
 * A row of segment bars, one for each story, that fill in turn over each story's duration.
 * The listener hears onNext / onPrev with the new position when a story ends, is skipped or
 * reversed, and onComplete after the last one. Count from the progressCount attribute or
 * setStoriesCount.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext(currentPosition: Int)
        fun onPrev(currentPosition: Int)
        fun onComplete()
    }

    private val mFronts = mutableListOf<View>()
    private var mDurations = LongArray(0)
    private var mListener: StoriesListener? = null
    private var mAnimator: ValueAnimator? = null
    private var mCurrent = -1

    init {
        orientation = HORIZONTAL
        val lArray = context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView)
        setStoriesCount(lArray.getInt(R.styleable.StoriesProgressView_progressCount, 0))
        lArray.recycle()
    }

    fun setStoriesCount(storiesCount: Int) {
        removeAllViews()
        mFronts.clear()
        val lGap = (2 * resources.displayMetrics.density).toInt()
        for (i in 0 until storiesCount) {
            val lBar = FrameLayout(context)
            lBar.layoutParams = LayoutParams(0, lGap, 1f).apply { if (i > 0) marginStart = lGap * 2 }
            lBar.addView(View(context).apply { setBackgroundColor(0x42000000) })
            val lFront = View(context).apply {
                setBackgroundColor(Color.WHITE)
                pivotX = 0f
                scaleX = 0f
            }
            lBar.addView(lFront)
            mFronts.add(lFront)
            addView(lBar)
        }
        mDurations = LongArray(storiesCount) { 2000L }
    }

    fun setStoriesCountWithDurations(durations: LongArray) {
        setStoriesCount(durations.size)
        mDurations = durations.copyOf()
    }

    fun setStoriesListener(storiesListener: StoriesListener?) {
        mListener = storiesListener
    }

    /** Starts from the given story, the ones before it shown as done. */
    fun startStories(from: Int = 0) {
        if (from !in mFronts.indices) return
        for (i in mFronts.indices) mFronts[i].scaleX = if (i < from) 1f else 0f
        play(from)
    }

    /** Ends the current story at once and goes on to the next (or completes). */
    fun skip() {
        if (mCurrent !in mFronts.indices) return
        stop()
        mFronts[mCurrent].scaleX = 1f
        next()
    }

    /** Goes back to the story before (or restarts the first). */
    fun reverse() {
        if (mCurrent !in mFronts.indices) return
        stop()
        mFronts[mCurrent].scaleX = 0f
        val lTarget = maxOf(mCurrent - 1, 0)
        mFronts[lTarget].scaleX = 0f
        play(lTarget)
        mListener?.onPrev(lTarget)
    }

    fun pause() {
        mAnimator?.pause()
    }

    fun resume() {
        mAnimator?.resume()
    }

    fun destroy() {
        stop()
        mListener = null
    }

    private fun play(aIndex: Int) {
        mCurrent = aIndex
        val lFront = mFronts[aIndex]
        mAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = mDurations.getOrElse(aIndex) { 2000L }
            interpolator = LinearInterpolator()
            addUpdateListener { lFront.scaleX = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                private var mCancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    mCancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!mCancelled) next()
                }
            })
            start()
        }
    }

    private fun next() {
        if (mCurrent + 1 < mFronts.size) {
            play(mCurrent + 1)
            mListener?.onNext(mCurrent)
        } else {
            mAnimator = null
            mListener?.onComplete()
        }
    }

    private fun stop() {
        mAnimator?.cancel()
        mAnimator = null
    }
}
