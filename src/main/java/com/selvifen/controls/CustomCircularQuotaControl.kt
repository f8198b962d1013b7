/*
 * Draws a 270-degree gauge as two stroked arcs on a square view: a full track and a progress arc
 * whose sweep follows animatedProgress, a value from 0 to 100. The public progress property holds
 * the clamped target. Its setter either sets animatedProgress to it at once or hands off to
 * animateProgress, whose ValueAnimator changes animatedProgress and invalidates on each frame. The
 * isInitializing flag makes assignments made during init apply immediately; init then resets the
 * drawn value and starts one animation from zero. Measurement forces a square view, and
 * updateRectF fits the arc rectangle inside it with room for the stroke.
 */
package com.selvifen.controls

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class CustomCircularQuotaControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Paint objects
    private val trackPaint = Paint().apply {
        isAntiAlias = true
        // STROKE style with ROUND caps draws only the outline of the arc, with rounded ends; init
        // fills in the color and width.
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    // Rectangle for drawing arcs
    private val rectF = RectF()

    // Colors
    var trackColor = Color.parseColor("#E0E0E0") // Light gray background
        set(value) {
            field = value
            trackPaint.color = value
            invalidate()
        }

    var progressColor = Color.parseColor("#FF0079")
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    // Progress in percent (0-100)
    var progress: Float = 0f // Default to 0% - let it animate
        set(value) {
            // Values outside 0–100 are clamped, e.g. 130 becomes 100 and -5 becomes 0, so the
            // sweep in onDraw never exceeds 270 degrees.
            field = value.coerceIn(0f, 100f)
            // While init runs, every assignment takes the immediate branch, so values read from
            // XML don't start animations that init would then replace.
            if (!isInitializing && animateProgress) {
                // Start animation, or retarget the one already running
                animateProgress(field)
            } else {
                // For immediate updates
                animatedProgress = field
                invalidate()
            }
        }

    // Size properties
    var trackWidth = getDp2px(16f).toFloat()
        set(value) {
            // The setter takes dp and stores pixels: with density 2, setting 16 stores 32. The
            // initializer above already holds pixels because it doesn't go through the setter.
            field = getDp2px(value)
            trackPaint.strokeWidth = field
            progressPaint.strokeWidth = field
            // Requesting layout makes onMeasure call updateRectF again, so the padding follows the
            // new stroke width.
            requestLayout()
            invalidate()
        }

    var animateProgress = true
        set(value) {
            field = value
            // Turning animation off snaps the drawn value to the current target.
            if (!value) {
                // Jump straight to the final value
                animatedProgress = progress
            }
            invalidate()
        }

    /**
     * Value that onDraw actually renders; it trails progress while an animation runs.
     */
    private var animatedProgress: Float = 0f // Start at 0 for animation
    private var progressAnimator: ValueAnimator? = null
    /**
     * Stays true until the end of init, where the progress setter reads it to keep attribute reads
     * from animating.
     */
    private var isInitializing: Boolean = true // Track initialization state

    companion object {
        const val DEFAULT_ANIMATION_DURATION = 1000L
        const val DEFAULT_START_ANGLE = 135f
        const val DEFAULT_SWEEP_ANGLE = 270f
    }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Set initial paint colors
        trackPaint.apply {
            color = trackColor
            strokeWidth = trackWidth
        }

        progressPaint.apply {
            color = progressColor
            strokeWidth = trackWidth
        }

        // Handle XML attributes
        attrs?.let {
            // Each attribute falls back to the current property value, so a missing attribute
            // leaves that default unchanged.
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.CustomCircularQuotaControl, 0, 0
            )

            try {
                // Get attribute values from XML
                progress = typedArray.getFloat(
                    R.styleable.CustomCircularQuotaControl_ccqc_progress, progress
                )

                trackColor = typedArray.getColor(
                    R.styleable.CustomCircularQuotaControl_ccqc_track_color, trackColor
                )

                progressColor = typedArray.getColor(
                    R.styleable.CustomCircularQuotaControl_ccqc_progress_color, progressColor
                )

                // getDimension returns pixels but the trackWidth setter expects dp, so the value
                // is converted first. With density 2 and no attribute, 32 px becomes 16 dp and the
                // setter stores 32 px again.
                trackWidth = getPx2dp(typedArray.getDimension(
                    R.styleable.CustomCircularQuotaControl_ccqc_track_width, trackWidth
                )).toFloat()

                animateProgress = typedArray.getBoolean(
                    R.styleable.CustomCircularQuotaControl_ccqc_animate_progress, animateProgress
                )

            } finally {
                // The finally block releases the typed array even if reading an attribute throws.
                typedArray.recycle()
            }
        }

        // Initialize animated progress to current progress
        animatedProgress = if (animateProgress) 0f else progress

        // Mark initialization as complete
        isInitializing = false

        // Start animation if not currently animating
        if (animateProgress && progress > 0f) {
            // When animation is on, animatedProgress was just reset to 0, so this sweeps from an
            // empty arc up to the XML progress over DEFAULT_ANIMATION_DURATION. A progress of 0
            // needs no animation.
            animateProgress(progress)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator's frame callbacks from invalidating a view that has left the window.
        progressAnimator?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the arc rectangle once the new width and height are known.
        updateRectF()
    }

    /**
     * Half the stroke width keeps the stroke inside the rectangle's edge, and 8 dp more adds a
     * margin. With density 2, trackWidth 32 px and a 200 px square, padding is 16 + 16 = 32,
     * giving a rect from 32 to 168 on both axes. The rect is anchored at the top-left and sized by
     * the smaller side.
     */
    private fun updateRectF() {
        // Calculate rectangle for drawing
        val padding = trackWidth / 2 + getDp2px(8) // Small padding
        val size = min(width, height).toFloat()

        rectF.set(
            padding,
            padding,
            size - padding,
            size - padding
        )
    }

    /**
     * getDefaultSize gives the spec size for EXACTLY and AT_MOST and the suggested minimum for
     * UNSPECIFIED. The smaller side is used for both, so a 300×200 spec measures 200×200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Maintain aspect ratio (square)
        val size = min(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )

        setMeasuredDimension(size, size)
        // Reads the view's current width and height; onSizeChanged recomputes the rect after
        // layout.
        updateRectF()
    }

    /**
     * Both arcs share rectF and the start angle, so the progress arc lies on top of the track. The
     * 90-degree gap between 45° and 135° sits at the bottom.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw track (background)
        canvas.drawArc(
            rectF,
            DEFAULT_START_ANGLE,
            DEFAULT_SWEEP_ANGLE,
            false,
            trackPaint
        )

        // Draw progress
        val progressSweep = (animatedProgress * DEFAULT_SWEEP_ANGLE) / 100f
        // The sweep maps 0–100 onto the 270-degree track. For example, 50 gives 135 degrees,
        // ending straight up at 270°, because angles run clockwise from three o'clock and the arc
        // starts at 135°.
        canvas.drawArc(
            rectF,
            DEFAULT_START_ANGLE,
            progressSweep,
            false,
            progressPaint
        )
    }

    /**
     * Progress Animation
     */
    private fun animateProgress(targetProgress: Float) {
        // Cancel existing animation
        progressAnimator?.cancel()

        // Starting from animatedProgress rather than 0 lets a new target continue from where the
        // arc is drawn, e.g. from 40 on toward 80 instead of restarting at 0.
        progressAnimator = ValueAnimator.ofFloat(animatedProgress, targetProgress).apply {
            duration = DEFAULT_ANIMATION_DURATION
            addUpdateListener { animation ->
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    // Public methods for customization
    fun setProgress(newProgress: Float, animated: Boolean = animateProgress) {
        // The progress setter clamps the value and, when animateProgress is on, already starts an
        // animator. The explicit call then cancels that one and starts another from the same
        // animatedProgress toward the clamped value.
        if (animated) {
            // Update the logical progress value first
            this.progress = newProgress
            // Then animate to it
            animateProgress(this.progress)
        } else {
            // Set both logical and visual progress immediately
            this.progress = newProgress
            // The setter may have started an animator when animateProgress is on. It is cancelled
            // first so that its next frame can't overwrite the value set here.
            progressAnimator?.cancel()
            this.animatedProgress = this.progress
            invalidate()
        }
    }

    /**
     * Converts dp to px by multiplying by the display density; getPx2dp divides by it.
     */
    private fun getDp2px(aDp: Float): Float = aDp * resources.displayMetrics.density

    private fun getDp2px(aDp: Int): Float = getDp2px(aDp.toFloat())

    private fun getPx2dp(aPx: Float): Float = aPx / resources.displayMetrics.density
}
