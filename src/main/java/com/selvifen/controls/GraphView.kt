/*
 * Draws a bell-shaped curve filled with a vertical gradient, plus optional vertical marker lines
 * topped by a badge bitmap. setGraphData turns a progress value within a min–max range into a
 * shift of the curve's peak. It samples the curve into parallel xPoints/yPoints arrays sized to
 * the current view, and onDraw only reads those arrays and draws nothing until they exist.
 * onSizeChanged runs setGraphData again with the stored inputs so the points follow the view size,
 * and changeColor switches between the pink and blue palettes and their matching badges.
 */
package com.selvifen.controls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.roundToInt

class GraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * True selects palette index 0 (pink line, pink fill, best-for-you badge); false selects index
     * 1 (blue line, blue fill, upsell badge).
     */
    private var isBestSelected = false
    private var mean: Double = 0.0
    /**
     * Scale factor in the curve formula; a larger value makes the bell narrower horizontally.
     */
    private val skewness: Double = 2.49
    private val standardDeviation = 1.00
    private var xPoints: FloatArray? = null
    private var yPoints: FloatArray? = null
    private var progress = 0
    private var minProgress = 0
    private var maxProgress = 100
    /**
     * setGraphData replaces this with 150, and until then onDraw exits before the value is used.
     */
    private var numPoints = 100
    private val curvePaint: Paint
    private val linePaint: Paint
    private val lineColors: List<Int>
    private val fillColors: List<List<Int>>
    private val drawableBestForYou: Bitmap?
    private val drawableUpsell: Bitmap?
    private var lineList = arrayListOf<Int>()
    /**
     * The curve peak reaches no higher than curveTopMargin below the top, and the curve's x
     * positions are inset by the left and right margins.
     */
    private val curveTopMargin = 35.dp2px
    private val curveBottomMargin = 0.dp2px
    private val curveLeftMargin = 25.dp2px
    private val curveRightMargin = 25.dp2px

    init {
        lineColors = listOf(
            resources.getColor(R.color.custom_data_color_line_pink),
            resources.getColor(R.color.custom_data_color_line_blue)
        )
        fillColors = listOf(
            listOf(
                resources.getColor(R.color.custom_data_color_pink),
                resources.getColor(R.color.custom_data_color_pink_fade)
            ),
            listOf(
                resources.getColor(R.color.custom_data_color_blue),
                resources.getColor(R.color.custom_data_color_blue_fade)
            )
        )

        curvePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f
            isAntiAlias = true
        }
        linePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            isAntiAlias = true
        }

        // Badge bitmap with the "best for you" text drawn on top of it
        val text = context.getString(R.string.graph_mean_text_best_for_you)
        // If building the badge fails, it stays null, and best-selected markers are then drawn
        // without a badge.
        drawableBestForYou = try {
            val drawable =
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_best_for_you)

            // decodeResource returns null for a vector resource, so the drawable is rasterized
            // instead.
            val selectedDrawable =
                drawable ?: getBitmapFromVectorDrawable(context, R.drawable.ic_best_for_you)

            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = 8.dp2px.toFloat()
                typeface = Typeface.create(
                    ResourcesCompat.getFont(context, com.selvifen.utils.R.font.notosans_bold),
                    Typeface.BOLD
                )
            }

            // Width is the text's measured width plus 20 pixels and height is the source height
            // plus 5, so the badge stretches to fit the label.
            val scaledBitmap = Bitmap.createScaledBitmap(
                selectedDrawable!!,
                textPaint.measureText(text).toInt() + 20,
                selectedDrawable.height + 5,
                true
            )
            // A mutable copy is needed because Canvas accepts only mutable bitmaps.
            val bitmapWithBackground = scaledBitmap.copy(scaledBitmap.config, true)

            val canvas = Canvas(bitmapWithBackground)
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)

            // The text position takes the leftover space, divided by six in integer arithmetic,
            // times the screen density; y is then moved up 24 pixels.
            val textX = (bitmapWithBackground.width - bounds.width()) / 6 * context.resources.displayMetrics.density
            val textY = (bitmapWithBackground.height + bounds.height()) / 6 * context.resources.displayMetrics.density - 24
            canvas.drawText(text, textX, textY, textPaint)

            bitmapWithBackground

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        drawableUpsell = getBitmapFromVectorDrawable(context, R.drawable.ic_upsell)
    }


    fun changeColor(isBestSelected: Boolean) {
        this.isBestSelected = isBestSelected
        invalidate() // Redraw the view when color changes
    }

    @Suppress("DEPRECATION")
    fun drawLinesWithText(canvas: Canvas) {
       // Maps each value to the nearest sample: with min 0, max 100 and 150 points, a value of 50
       // gives 50/100*149 = 74.5, which rounds to index 75; the line runs from the curve down to
       // the bottom edge.
       lineList.forEach { userMean ->
            val closestIndex = ((userMean.toFloat() - minProgress) / (maxProgress - minProgress) * (numPoints - 1))
                .roundToInt()
            linePaint.color =
                if (isBestSelected) lineColors[0] else lineColors[1]
            canvas.drawLine(
                xPoints!![closestIndex],
                height - yPoints!![closestIndex] - curveBottomMargin,
                xPoints!![closestIndex], height.toFloat(), linePaint
            )
            val textPaint = Paint().apply {
                textAlign = Paint.Align.CENTER
            }
            if (isBestSelected) {
                // Each badge is centered on its line, and its bottom sits 7 pixels (best) or 5
                // pixels (upsell) above the curve point.
                drawableBestForYou?.let {
                    canvas.drawBitmap(
                        it,
                        xPoints!![closestIndex] - (it.width / 2),
                        height - yPoints!![closestIndex] - curveBottomMargin - it.height - 7,
                        textPaint
                    )
                }
            } else {
                drawableUpsell?.let {
                    canvas.drawBitmap(
                        it,
                        xPoints!![closestIndex] - (it.width / 2),
                        height - yPoints!![closestIndex] - curveBottomMargin - it.height - 5,
                        textPaint
                    )
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // Nothing is drawn until setGraphData has filled both arrays.
            if (xPoints.isNullOrEmpty() || yPoints.isNullOrEmpty()) return

            val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                isAntiAlias = true
            }
            try {
                val pathHeight = height.toFloat()

                try {
                    val startColor = if (isBestSelected) fillColors[0][0] else fillColors[1][0]
                    val endColor = if (isBestSelected) fillColors[0][1] else fillColors[1][1]

                    // The gradient runs top to bottom over the full view height, from the
                    // palette's first color to its second.
                    fillPaint.shader = LinearGradient(
                        0f,
                        0f,
                        0f,
                        pathHeight,
                        startColor,
                        endColor,
                        Shader.TileMode.MIRROR
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                @Suppress("SENSELESS_COMPARISON")
                try {
                    curvePaint.color = if (isBestSelected) lineColors[0] else lineColors[1]
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Strokes the curve as straight segments between consecutive samples; any failure
                // in a step logs the error and ends the whole draw, skipping the later fill and
                // markers.
                for (i in 0 until numPoints - 1) {
                    try {
                        canvas.drawLine(
                            xPoints!![i],
                            height - yPoints!![i] - curveBottomMargin,
                            xPoints!![i + 1],
                            height - yPoints!![i + 1] - curveBottomMargin,
                            curvePaint
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }

                // The fill outline starts at the bottom under the first sample, follows the curve,
                // and drops to the bottom under the last sample; drawPath closes it implicitly
                // when filling.
                val path = Path()
                try {
                    path.moveTo(xPoints!![0], height.toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    for (i in 0 until numPoints - 1) {
                        path.lineTo(
                            xPoints!![i],
                            height - yPoints!![i] - curveBottomMargin
                        )
                        path.lineTo(
                            xPoints!![i + 1],
                            height - yPoints!![i + 1] - curveBottomMargin
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                path.lineTo(xPoints!![numPoints - 1], height.toFloat())
                canvas.drawPath(path, fillPaint)

                // Markers are drawn last so they sit above the fill.
                if(lineList.isNotEmpty()){
                    try {
                        drawLinesWithText(canvas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes only when data was set earlier, reusing the stored progress, range and
        // markers.
        if (xPoints != null) setGraphData(progress, minProgress, maxProgress, lineList)
    }

    @SuppressLint("SuspiciousIndentation")
    fun setGraphData(
        progress: Int,
        minProgress: Int,
        maxProgress: Int,
        lineList: ArrayList<Int>
    ) {
        this.progress = progress
        this.minProgress = minProgress
        this.maxProgress = maxProgress
        numPoints = 150
        val mSkew = 0.0;
        // Maps progress onto -5..5: with min 0 and max 100, progress 50 gives (50-50)/10 = 0,
        // progress 100 gives 5 and progress 0 gives -5.
        mean =
            (((100.0 * (progress - minProgress))
                    / (maxProgress - minProgress)) - 50) / 10


        // Keeps a reference to the caller's list, so later changes to it show up on the next draw.
        this.lineList = lineList
        xPoints = FloatArray(numPoints)
        yPoints = FloatArray(numPoints)

        // Coordinates use width and height at call time. A size change recomputes them.
        val totalWidth = (width - (curveLeftMargin + curveRightMargin)).toFloat()
        val stepX = totalWidth / (numPoints - 1)
        for (i in 0 until numPoints) {
            val x = i * stepX
            // The bell peaks where value is 0, at x = totalWidth/2 + mean*totalWidth/(4*2.49);
            // with mean 0 that is the centre, where y = exp(0) = 1 and the drawn point lies
            // curveTopMargin below the top.
            val value =
                ((x - (totalWidth / 2)) / (totalWidth / 4) * skewness.toFloat() - mean + mSkew) / standardDeviation
            // The Gaussian form exp(-value²/2) keeps y in (0, 1], and the next line scales it to
            // the drawable height.
            val y = exp(value.pow(2.0) * -0.5f)
            xPoints!![i] = x + curveLeftMargin
            yPoints!![i] = ((height - curveTopMargin) * y).toFloat()
        }

        invalidate()
    }

    companion object {
        /**
         * Rasterizes a drawable at its intrinsic size into an ARGB_8888 bitmap; returns null on
         * any failure, including a null context or drawable.
         */
        private fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap? {
            try {
                val drawable = ContextCompat.getDrawable(context!!, drawableId)
                val bitmap = Bitmap.createBitmap(
                    drawable!!.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
