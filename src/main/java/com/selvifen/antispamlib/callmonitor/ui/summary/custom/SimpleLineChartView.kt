/*
 * Draws a line chart of float values on a fixed 24-slot horizontal grid, with a gradient-filled
 * area under the line, labels on both axes and dashed markers above positive points. Assigning any
 * of the three list properties or granularData calls invalidate(), so the view redraws from the
 * current lists. The set methods only forward to those properties. onDraw takes its vertical scale
 * from the last y label and maps each value to a pixel point. It then draws the stroke path, a
 * closed copy of that path as the fill, and the markers on top.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class SimpleLineChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var dataPoints: List<Float> = emptyList()
        @JvmName("setDataPointsValue") set(value) {
            field = value
            invalidate()
        }
    var xLabels: List<String> = emptyList()
        @JvmName("setXLabelsValue") set(value) {
            field = value
            invalidate()
        }
    var yLabels: List<Int> = emptyList()
        @JvmName("setYLabelsValue") set(value) {
            field = value
            invalidate()
        }

    fun setDataPoints(aDataPoints: List<Float>) { dataPoints = aDataPoints }

    fun setXLabels(aXLabels: List<String>) { xLabels = aXLabels }

    fun setYLabels(aYLabels: List<Int>) { yLabels = aYLabels }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.graph_shade)
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.graph_shade)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    /**
     * Fills the inside of each marker dot so the line beneath it is covered.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_sdk)
        style = Paint.Style.FILL
    }

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(
            context, R.color.unverified_light_grey_sdk
        ); strokeWidth = 1f
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black4D_sdk); textSize = 28f
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.unverified_light_grey_sdk)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10f, 8f), 0f) // Dashed pattern
    }

    /**
     * Reused across draws, so onDraw resets it before it builds the line.
     */
    private val path = Path()
    var granularData = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If any list is empty, nothing is drawn, not even the axis labels.
        if (dataPoints.isEmpty() || xLabels.isEmpty() || yLabels.isEmpty()) return

        val paddingLeft = 80f;
        val paddingRight = 40f;
        val paddingTop = 40f;
        val paddingBottom = 60f
        // Example: a 1000x500 view gives chartWidth 880 and chartHeight 400.
        val chartWidth = width - paddingLeft - paddingRight
        val chartHeight = height - paddingTop - paddingBottom
        val min = 0
        // Y-axis maximum is taken from the last label
        val maxValue = yLabels.last().toFloat()

        // Baseline at the minimum value
        val labelYPercent = (1f - (min.toFloat() / maxValue))
        // With min at 0 the percent is 1, so the baseline sits at the bottom of the plot,
        // paddingTop + chartHeight (440 in the example). The fill path later closes onto this same
        // y.
        val labelY = paddingTop + labelYPercent * chartHeight
        canvas.drawLine(paddingLeft, labelY, width - paddingRight, labelY, axisPaint)

        // Draw Y-axis labels
        yLabels.forEach { case ->
            val labelYPercent = (1f - (case.toFloat() / maxValue))
            val labelY = paddingTop + labelYPercent * chartHeight
            // The text is shifted 60px left of the plot and 10px down, so it sits roughly centred
            // on its grid height.
            canvas.drawText("$case", paddingLeft - 60f, labelY + 10f, labelPaint)
        }

        // Draw X-axis labels
        val xStep = (chartWidth / (xLabels.size - 1))
        // Labels are spread evenly as chartWidth/(count-1): five labels across 880px fall every
        // 220px, so the first and last labels sit on the plot edges.
        xLabels.forEachIndexed { index, label ->
            val x = paddingLeft + index * xStep
            canvas.drawText(label, x - 30f, height - 20f, labelPaint)
        }

        // Define gradient for the fill
        val gradient = LinearGradient(
            0f,
            paddingTop,
            0f,
            height - paddingBottom,
            ContextCompat.getColor(context, R.color.graph_grad),
            Color.TRANSPARENT, // Fully transparent
            Shader.TileMode.CLAMP
        )
        // The gradient is rebuilt on every draw because its span, paddingTop to height -
        // paddingBottom, depends on the current height. It fades from graph_grad at the top to
        // transparent at the baseline.
        fillPaint.shader = gradient

        path.reset()
        // 23 gaps give 24 slots across the plot width: 880/23 ≈ 38.26px, so index 0 lands at x 80
        // and index 23 at x 960.
        val pointSpacing = chartWidth / 23f

        // Set up coordinates for each data point

        val pointList = mutableListOf<Pair<Float, Float>>()
        // Every point past index 23 gets the same x, 0.2 of a slot beyond the last slot, so extra
        // values stack just right of the plot edge.
        dataPoints.forEachIndexed { i, value ->
            val x = if (i < 24) {
                i * pointSpacing + paddingLeft
            } else paddingLeft + (23 * pointSpacing) + 0.2f * pointSpacing

            // A value equal to maxValue lands on paddingTop and zero lands on the baseline; for
            // example, 5 with maxValue 10 maps to 40 + 0.5*400 = 240.
            val y = paddingTop + (1f - value / maxValue) * chartHeight
            pointList.add(Pair(x, y))
        }

        TraceUtils.logE("SimpleLineChartView", "dataPoints: $dataPoints")
        TraceUtils.logE("SimpleLineChartView", "pointList: $pointList")
        // One segment is drawn per adjacent pair; with a single point the loop does not run and
        // the path stays empty.
        val numVisiblePoints = pointList.size - 1
        // Draw the line and the fill path
        for (i in 0 until numVisiblePoints) {
            val start = pointList[i]
            val end = pointList[i + 1]

            var startY = start.second
            var endY = end.second
            // Shift isolated single peaks (zero on both sides) down by 6px
            if (i in 1 until dataPoints.size - 1 && dataPoints[i] > 0f && dataPoints[i - 1] == 0f && dataPoints[i + 1] == 0f) {
                // The range check keeps the i-1 and i+1 lookups in bounds. Only the drawn line
                // moves; the marker dot still uses the unshifted y.
                startY += 6f
            }
            // The same test is applied to the segment's end point i+1; the bound i+1 < size-1
            // ensures dataPoints[i+2] exists.
            if (i + 1 in 1 until dataPoints.size - 1 && dataPoints[i + 1] > 0f && dataPoints[i] == 0f && dataPoints[i + 2] == 0f) {
                endY += 6f
            }

            if (i == 0) {
                // Only the first segment starts the subpath; each later segment continues from the
                // previous end.
                path.moveTo(start.first, startY)

            }
            path.lineTo(end.first, endY)
        }

        canvas.drawPath(path, linePaint)

        // Close the path to the bottom to create a filled area
        val fillPath = Path(path)
        // The path drops to the baseline at the plot's right edge, then runs back left, so the
        // gradient fills the area between the line and the baseline.
        fillPath.lineTo(paddingLeft + chartWidth, labelY)
        fillPath.lineTo(paddingLeft, labelY)
        fillPath.close()

        // Draw the gradient-filled area
        canvas.drawPath(fillPath, fillPaint)

        // Mark each positive data point among the first 24 with a dashed line and a dot
        pointList.forEachIndexed { index, point ->
            if (index < 24 && dataPoints[index] > 0f) {
                // The dashed line runs up to the top padding, and the dot is painted after it, so
                // the dot covers the line's end.
                val circleX = point.first
                val circleY = point.second

                // Draw the dotted line
                canvas.drawLine(circleX, circleY, circleX, paddingTop, markerPaint)
                // Fill the dot with the background colour
                canvas.drawCircle(circleX, circleY, 4.5f, backgroundPaint)

                // Draw the empty (stroked) circle
                canvas.drawCircle(circleX, circleY, 6f, pointPaint)
            }
        }
    }
}
