/*
 * Draws a ring in which each value becomes an arc sized by its share of the sum, going clockwise
 * from the top with small gaps; values and colors are paired by index.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.donutchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class DonutChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    // public
    var values: List<Float> = listOf(12f, 5f, 3f, 2f)
    var colors: List<Int> = listOf(
        Color.parseColor("#ED1C24"),
        Color.parseColor("#FFD600"),
        Color.parseColor("#00C2C7"),
        Color.parseColor("#F72585")
    )

    // internal
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Degrees left empty between slices, split half before and half after each arc.
     */
    private val gapAngle = 1f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val minSize = min(width, height).toFloat()
        val strokeWidth = minSize * 0.13f
        // The stroke is 13% of the smaller side, and the radius is inset by half of it so the ring
        // fits; a 200x300 view gives radius 87.
        val radius = minSize / 2f - strokeWidth / 2f
        val oval = RectF(
            width / 2f - radius,
            height / 2f - radius,
            width / 2f + radius,
            height / 2f + radius
        )

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.BUTT

        val total = values.sum()
        var startAngle = -90f

        values.forEachIndexed { i, value ->
            paint.color = colors.getOrElse(i) { Color.LTGRAY }
            val sweep = value / total * 360f
            // A slice no wider than the gap is skipped, but startAngle still advances; for
            // example, 12 of 22 sweeps about 196.4°.
            if (sweep > gapAngle) {
                canvas.drawArc(oval, startAngle + gapAngle / 2, sweep - gapAngle, false, paint)
            }
            startAngle += sweep
        }
    }
}
