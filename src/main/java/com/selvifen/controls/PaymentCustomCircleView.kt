/*
 * Draws a ring of 36 small dots at a fixed 100-pixel radius around the view's center and fills
 * them with a horizontal two-color gradient. Each onDraw rebuilds both the dot path and the shader
 * from the current width and height. As a result, the gradient follows the view size while the
 * ring size does not.
 */
package com.selvifen.controls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PaymentCustomCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    /**
     * Radius of each dot, resolved once from an sdp dimension when the view is constructed.
     */
    private val dotRadius: Float = resources.getDimension(com.intuit.sdp.R.dimen._1sdp)
    private val dotSpacing: Float = resources.getDimension(com.intuit.sdp.R.dimen._2sdp)
    private val gradientColors =
        intArrayOf(Color.parseColor("#ED1C24"), Color.parseColor("#7D83F7"))

    init {
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Calculate the center coordinates
        val centerX = width / 2f
        val centerY = height / 2f

        // Draw dotted circle
        val path = Path()
        // Angles 0, 10, ..., 350 give 36 dots; 360 is left out because it would land on the dot at
        // 0.
        for (angle in 0..359 step 10) {
            val radians = Math.toRadians(angle.toDouble())
            val x = centerX + cos(radians).toFloat() * 100f
            val y = centerY + sin(radians).toFloat() * 100f
            path.addCircle(x, y, dotRadius, Path.Direction.CW)
        }

        // Set up the gradient shader
        val radius = min(width, height) / 2f
        // In a 300x200 view the radius is 100, so the gradient runs from x=50 to x=250, and CLAMP
        // gives any dot outside that span the nearest end color.
        val gradient = LinearGradient(
            centerX - radius,
            centerY,
            centerX + radius,
            centerY,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
        // The shader supplies the fill colors, in place of the paint's plain color.
        paint.shader = gradient

        // Draw the dotted circle
        canvas.drawPath(path, paint)
    }

}
