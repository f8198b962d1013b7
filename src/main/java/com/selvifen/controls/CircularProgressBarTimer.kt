/*
 * Draws a one-minute countdown ring: a stroked arc grows clockwise from the top over 60 seconds,
 * while a circle of 60 gray dots loses one dot per second. Attaching to a window starts both
 * clocks, a linear ValueAnimator for the arc angle and a Handler runnable for the dot count.
 * Detaching stops both. Each clock drives onDraw through invalidate, and the two run
 * independently.
 */
package com.selvifen.controls

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin

class CircularProgressBarTimer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeWidth = 15f
        isAntiAlias = true
    }
    private val dotPaint = Paint().apply {
        color = Color.GRAY
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var progress = 0f
    private var progressAnimator: ValueAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.duration = totalDuration
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            invalidate() // Redraw the view
        }
        animator.addListener(object : AnimatorListenerAdapter() {})
        animator.start()
        progressAnimator = animator


        // Resets the count to 60 on every attach, so a view that is detached and reattached shows
        // a full ring of dots again. The first dot vanishes one interval later.
        dotsLeft = totalDuration / dotInterval
        handlerA.postDelayed(updateDotsRunnable, dotInterval)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()

        handlerA.removeCallbacks(updateDotsRunnable)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        // The ten percent inset leaves a margin for the stroke and the dots; for a 200x300 view
        // the radius is 90.
        val radius = (minOf(width, height) / 2f) * 0.9f

        // Draw the progress arc
        val rect = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
        // The arc starts at -90 degrees, the top, and progress runs from 0 to 360, so after 15
        // seconds it sweeps a quarter turn.
        canvas.drawArc(rect, -90f, progress, false, progressPaint)

        // Draw vanishing dots
        val dotAngle = 360f / (totalDuration / dotInterval)
        var currentAngle = 0f

        // Dots start at angle 0, the right side, spaced 6 degrees apart (360 / 60). Only the first
        // dotsLeft dots are drawn, so each second the dot with the largest angle vanishes and the
        // ring shrinks counter-clockwise back toward the right.
        for (i in 0 until dotsLeft) {
            val dotX = centerX + radius * cos(Math.toRadians(currentAngle.toDouble())).toFloat()
            val dotY = centerY + radius * sin(Math.toRadians(currentAngle.toDouble())).toFloat()
            canvas.drawCircle(dotX, dotY, 5f, dotPaint)
            currentAngle += dotAngle
        }
    }

    private val totalDuration = 60_000L // Total duration for the whole progress bar (1 minute)
    private val dotInterval = 1_000L // Time interval for each dot (1 second)
    private var dotsLeft = totalDuration / dotInterval // Number of dots initially


    /**
     * Bound to the looper of the thread that constructs the view, so the runnable and its
     * invalidate run on that thread.
     */
    private val handlerA = Handler()

    private val updateDotsRunnable = object : Runnable {
        override fun run() {
            dotsLeft -= 1
            invalidate() // Redraw the view
            // Stops rescheduling once the count reaches zero, so after 60 ticks no dots remain and
            // the runnable ends on its own.
            if (dotsLeft > 0) {
                handlerA.postDelayed(this, dotInterval)
            }
        }
    }
}
