/*
 * Draws 60 small grey dots evenly spaced on a circle that fits the smaller side of the view.
 * Nothing changes after construction, so each draw gives the same picture for a given size.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/** A ring of evenly spaced dots, drawn around the waiting progress ring. */
class CustomCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The dots are 6 degrees apart. Angle 0 points to 3 o'clock, and because screen y grows
     * downward, the dots run clockwise from there.
     */
    private val dotCount = 60
    private val dotRadius = 1.5f * resources.displayMetrics.density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dot centers are inset by one dot radius, so the outermost edge of each dot touches the
        // view bound but does not cross it.
        val radius = minOf(width, height) / 2f - dotRadius
        for (i in 0 until dotCount) {
            val angle = Math.toRadians(i * 360.0 / dotCount)
            canvas.drawCircle(
                width / 2f + radius * cos(angle).toFloat(),
                height / 2f + radius * sin(angle).toFloat(), dotRadius, dotPaint
            )
        }
    }
}
