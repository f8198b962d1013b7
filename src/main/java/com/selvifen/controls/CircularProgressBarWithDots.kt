package com.selvifen.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class CircularProgressBarWithDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val primaryProgressPaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * maxDots is private, so this is the only outside way to set it. The setter redraws.
     */
    fun setMaxDotsA(maxDots: Int) {
        this.maxDots = maxDots
    }

    private val secondaryProgressPaint = Paint().apply {
        color = Color.GRAY
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var maxDots: Int = 30 // Configurable max number of dots
        set(value) {
            field = value
            invalidate() // Redraw the view when maxDots changes
        }
    private var secondaryProgress: Float = 0f
       set(value) {
            field = value
            invalidate() // Redraw the view when the secondary progress changes
        }

    private val updateInterval = 1000L // 1 second interval
    /**
     * Uses the main looper so the setter's invalidate() runs on the UI thread.
     */
    private val handlerA = Handler(Looper.getMainLooper())

    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            // Update the secondary progress
            secondaryProgress = (secondaryProgress + 1) % 100
            handlerA.postDelayed(this, updateInterval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Start updating the progress when the view is attached
        handlerA.post(updateProgressRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stop updating the progress when the view is detached
        handlerA.removeCallbacks(updateProgressRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        val radius = (minOf(width, height) / 2f) * 0.9f

        // Draw the primary progress arc
        val rect = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
        val primarySweepAngle =   (secondaryProgress * 360f / 100f)
        // useCenter = true draws a filled pie wedge from 12 o'clock.
        canvas.drawArc(rect, -90f, primarySweepAngle, true, primaryProgressPaint)

        // Calculate the number of dots based on maxDots and secondaryProgress
        val numDots = (maxDots * secondaryProgress / 100).toInt()
        val dotAngle = 360f / maxDots
        var currentAngle = 0f
        val dotRadius = 5f // Custom radius for the dots

        for (i in 0 until numDots) {
            val dotX = centerX + radius * cos(Math.toRadians(currentAngle.toDouble())).toFloat()
            val dotY = centerY + radius * sin(Math.toRadians(currentAngle.toDouble())).toFloat()
            canvas.drawCircle(dotX, dotY, dotRadius, secondaryProgressPaint)
            currentAngle += dotAngle
        }
    }
}
