/*
 * Draws a ring progress indicator. setProgress clamps the value and invalidates the view. onDraw
 * sizes the ring to the smaller side of the view, strokes the full grey track, then draws the red
 * round-capped arc on top of it.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring that shows a progress from 0 to 100 as an arc drawn clockwise from 12 o'clock over a grey
 * track.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mProgress = 0f
    /**
     * Six dp in pixels. Both paints use it, and onDraw subtracts it so the stroke stays inside the
     * view.
     */
    private val strokeWidth = 6 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.RED
    }
    private val oval = RectF()

    fun setProgress(progress: Float) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        mProgress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun getProgress(): Float = mProgress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a 200x300 px view at density 2 has a 12 px stroke, giving a radius of (200
        // - 12) / 2 = 94.
        val radius = (minOf(width, height) - strokeWidth) / 2f
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawOval(oval, trackPaint)
        // -90 degrees is 12 o'clock. A progress of 25 sweeps 25 * 360 / 100 = 90 degrees, a
        // quarter turn clockwise.
        canvas.drawArc(oval, -90f, mProgress * 360f / 100f, false, progressPaint)
    }
}
