/*
 * Builds rectangular GradientDrawable backgrounds for views, each method fixing a gradient
 * direction and a set of corner radii. Most take a color string that is split on '-' into gradient
 * stops and parsed with Color.parseColor. Radii come from dimension resources or from caller
 * values, laid out as the eight-float x/y pairs that GradientDrawable.cornerRadii expects. Each
 * call builds a new drawable, and no state is shared between methods.
 */
package com.selvifen.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.selvifen.common.R
import java.util.Locale

/**
 * For the string-driven builders, a null color string returns null. An unparseable part makes
 * Color.parseColor throw, and only getContextualBgByColor catches that. For example, "#FF0000-"
 * splits into "#FF0000" and "", and the empty part throws.
 */
object DrawableUtils {
    /**
     * Leaves the top corners square. The bottom-right corner uses the caller's radius and the
     * bottom-left uses the 16dp dimension, so passing 0f rounds only the bottom-left corner.
     */
    fun getContextualBgByColor(mContext: Context, aBackgroundColor: String?, bottomCornerRadius: Float):
            GradientDrawable? {
        // The try wraps resource lookup and color parsing, so any exception is logged and turns
        // into the null return below.
        try {
            val defaultCornerRadius = mContext.resources.getDimension(R.dimen._16dp)
            // cornerRadii holds x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left.
            val cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                bottomCornerRadius, bottomCornerRadius, defaultCornerRadius, defaultCornerRadius
            )
            aBackgroundColor?.let {
                // "#111111-#222222-#333333" becomes three evenly spaced stops.
                val colors = if (it.contains("-")) {
                    it.split("-").map { color ->
                        Color.parseColor(color)
                    }.toIntArray()
                } else {
                    // A single color is doubled to give a two-stop gradient, which draws as a flat
                    // fill.
                    val color = Color.parseColor(it)
                    intArrayOf(color, color)
                }
                return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadii = cornerRadii
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return null
    }

    /**
     * Only the bottom-left corner is rounded, at 12dp, with a left-to-right gradient. Parse errors
     * here are not caught.
     */
    fun getHPEBg(mContext: Context, aBackgroundColor: String?): GradientDrawable? {
        val defaultCornerRadius = mContext.resources.getDimension(R.dimen._12dp)
        val cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f,
            0f, 0f, defaultCornerRadius, defaultCornerRadius
        )
        aBackgroundColor?.let {
            val colors = if (it.contains("-")) {
                it.split("-").map { color ->
                    Color.parseColor(color)
                }.toIntArray()
            } else {
                val color = Color.parseColor(it)
                intArrayOf(color, color)
            }
            return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
                shape = GradientDrawable.RECTANGLE
                // LINEAR_GRADIENT is set explicitly, although it is also GradientDrawable's
                // default type.
                gradientType = GradientDrawable.LINEAR_GRADIENT
                this.cornerRadii = cornerRadii
            }
        }
        return null
    }

    /**
     * Picks one of several fixed two-color palettes by keyword and never returns null. The bottom
     * two corners are rounded at 16dp and the top two are square.
     */
    fun getContextualBg(mContext: Context, aSmartAlertRule: String): GradientDrawable {
        val defaultCornerRadius = mContext.resources.getDimension(R.dimen._16dp)
        val cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f,
            defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius
        )
        // Branches are checked in order and the first substring match wins, so "SOFT_POSTPAID"
        // takes the SOFT palette.
        when {
            // Upper-casing with Locale.ROOT makes the match case-insensitive without depending on
            // the device locale.
            aSmartAlertRule.uppercase(Locale.ROOT).contains("SOFT") -> {
                val colors = intArrayOf(-9145228, -2697514)
                return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadii = cornerRadii
                }
            }
            aSmartAlertRule.uppercase(Locale.ROOT).contains("READY") -> {
                val colors = intArrayOf(-14268820, -14387589)
                return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadii = cornerRadii
                }
            }
            aSmartAlertRule.uppercase(Locale.ROOT).contains("POSTPAID") -> {
                val colors = intArrayOf(-1303516, -4184018)
                return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadii = cornerRadii
                }
            }
            aSmartAlertRule.uppercase(Locale.ROOT).contains("EMG_SERVICE_TAKEN") -> {
                val colors = intArrayOf(-16732015, -14893081)
                return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadii = cornerRadii
                }
            }
            else -> {
                // Any rule that matches no keyword gets the same palette as the POSTPAID branch.
                val colors = intArrayOf(-1303516, -4184018)
                return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadii = cornerRadii
                }
            }
        }
    }

    /**
     * Top-to-bottom gradient with all eight radii at zero, so every corner is square. No Context
     * is needed.
     */
    fun getBestDealsDrawable(aBackgroundColor: String?): GradientDrawable? {
        aBackgroundColor?.let {
            val colors = if (it.contains("-")) {
                it.split("-").map { color ->
                    Color.parseColor(color)
                }.toIntArray()
            } else {
                val color = Color.parseColor(it)
                intArrayOf(color, color)
            }
            return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }
        }
        return null
    }

    /**
     * All four corners are rounded at 16dp under a left-to-right gradient.
     */
    fun getRoundedCornersLRDrawable(mContext: Context, aBackgroundColor: String?): GradientDrawable? {
        aBackgroundColor?.let {
            val colors = if (it.contains("-")) {
                it.split("-").map { color ->
                    android.graphics.Color.parseColor(color)
                }.toIntArray()
            } else {
                val color = android.graphics.Color.parseColor(it)
                intArrayOf(color, color)
            }
            return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
                shape = GradientDrawable.RECTANGLE
                // The radii are applied inside this block, so if resources were null the drawable
                // would keep square corners but still be returned.
                mContext.resources?.let {
                    val defaultCornerRadius = it.getDimension(R.dimen._16dp)
                    val cornerRadii = floatArrayOf(
                        defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius,
                        defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius
                    )
                    this.cornerRadii = cornerRadii
                }
            }
        }
        return null
    }

    /**
     * Fixed two-color diagonal gradient whose 100dp radius on every corner makes a pill shape on
     * typical button heights.
     */
    fun getButtonRoundedDrawable(mContext: Context): GradientDrawable? {
        val colors = intArrayOf(-1237980, -8551433)
        val drawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
            shape = GradientDrawable.RECTANGLE
        }
        mContext.resources?.let {
            val defaultCornerRadius = it.getDimension(R.dimen._100dp)
            val cornerRadii = floatArrayOf(
                defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius,
                defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius
            )
            drawable.cornerRadii = cornerRadii
            // Returning from inside the let means null is reached only when resources is null.
            return drawable
        }
        return null
    }

    /**
     * Rounds only the top two corners, at 24dp, with the bottom edge square.
     */
    fun getUserConsentBgByColor(mContext: Context, aBackgroundColor: String?): GradientDrawable? {
        val defaultCornerRadius = mContext.resources.getDimension(R.dimen._24dp)
        val cornerRadii = floatArrayOf(
            defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius,
            0f, 0f, 0f, 0f
        )
        aBackgroundColor?.let {
            val colors = if (it.contains("-")) {
                it.split("-").map { color ->
                    Color.parseColor(color)
                }.toIntArray()
            } else {
                val color = Color.parseColor(it)
                intArrayOf(color, color)
            }
            return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                shape = GradientDrawable.RECTANGLE
                this.cornerRadii = cornerRadii
            }
        }
        return null
    }

    /**
     * Radii are given in dp and converted to pixels here. A colorResId of -1 leaves the shape
     * unfilled, for example as a mask or for a caller to color later.
     */
    fun getRoundedDrawable(
        mContext: Context,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
        colorResId: Int = -1
    ): Drawable {
        // Multiplying by density turns dp into pixels, so 8f on a density of 2.75 becomes 22px.
        val tl = topLeft * mContext.resources.displayMetrics.density
        val tr = topRight * mContext.resources.displayMetrics.density
        val br = bottomRight * mContext.resources.displayMetrics.density
        val bl = bottomLeft * mContext.resources.displayMetrics.density

        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // -1 means no fill color
            if (colorResId != -1) {
                setColor(ContextCompat.getColor(mContext, colorResId))
            }
            // The parameters map straight to the array order: top-left, top-right, bottom-right,
            // bottom-left.
            cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
    }

    /**
     * Same as getRoundedCornersLRDrawable, but with a diagonal gradient plus a fixed-color 1dp
     * border.
     */
    fun getRoundedCornersLRDrawableWithStock(mContext: Context, aBackgroundColor: String?): GradientDrawable? {
        aBackgroundColor?.let {
            val colors = if (it.contains("-")) {
                it.split("-").map { color ->
                    android.graphics.Color.parseColor(color)
                }.toIntArray()
            } else {
                val color = android.graphics.Color.parseColor(it)
                intArrayOf(color, color)
            }
            return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                shape = GradientDrawable.RECTANGLE
                // The stroke width is an integer pixel size, while the corner radii below stay
                // float pixels from getDimension.
                setStroke(
                    mContext.resources.getDimensionPixelSize(R.dimen._1dp),
                    android.graphics.Color.parseColor("#A1E0D9")
                )
                mContext.resources?.let {
                    val defaultCornerRadius = it.getDimension(R.dimen._16dp)
                    val cornerRadii = floatArrayOf(
                        defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius,
                        defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius
                    )
                    this.cornerRadii = cornerRadii
                }
            }
        }
        return null
    }

    /**
     * The array below is filled as tl, tr, then br, bl, with each value used for both x and y of
     * its corner pair.
     */
    fun getGradientDrawable(
        tl: Float,
        tr: Float,
        bl: Float,
        br: Float,
        aBackgroundColor: String?
    ): GradientDrawable? {
        // The radii are used as passed, with no dp conversion, so callers must already supply
        // pixel values.
        aBackgroundColor?.let {
            val colors = if (it.contains("-")) {
                it.split("-").map { color ->
                    android.graphics.Color.parseColor(color)
                }.toIntArray()
            } else {
                val color = android.graphics.Color.parseColor(it)
                intArrayOf(color, color)
            }

            return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
                shape = GradientDrawable.RECTANGLE
                // The signature lists bl before br, but the array places br first. Positional
                // callers must pass bottom-left as the third argument and bottom-right as the
                // fourth.
                cornerRadii = floatArrayOf(
                    tl, tl, tr, tr,
                    br, br, bl, bl
                )
            }
        }
        return null
    }

    /**
     * Top-to-bottom gradient with all four corners at 16dp and no border.
     */
    fun getAntiProtectionDrawable(mContext: Context, aBackgroundColor: String?): GradientDrawable? {
        aBackgroundColor?.let {
            val colors = if (it.contains("-")) {
                it.split("-").map { color ->
                    android.graphics.Color.parseColor(color)
                }.toIntArray()
            } else {
                val color = android.graphics.Color.parseColor(it)
                intArrayOf(color, color)
            }
            return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
                shape = GradientDrawable.RECTANGLE
                mContext.resources?.let {
                    val defaultCornerRadius = it.getDimension(R.dimen._16dp)
                    val cornerRadii = floatArrayOf(
                        defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius,
                        defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius
                    )
                    this.cornerRadii = cornerRadii
                }
            }
        }
        return null
    }

    /**
     * Unlike the other builders, this one takes a solid fill and a border color, not a gradient.
     * Both strings must be single parseColor values, because a '-' list is not split here and
     * would throw.
     */
    fun applyDynamicBackground(mContext: Context?, bgColor: String, borderColor: String): GradientDrawable? {
        // A null Context or null resources returns null before any parsing, so a detached view
        // caller gets no drawable, not an exception.
        if (mContext == null) return null
        val resources = mContext.resources ?: return null
        val radius = resources.getDimension(R.dimen._12dp)
        val strokeWidth = resources.getDimensionPixelSize(R.dimen._1dp)
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A single cornerRadius rounds all four corners equally at 12dp, with no per-corner
            // array.
            cornerRadius = radius
            setColor(Color.parseColor(bgColor))
            setStroke(strokeWidth, Color.parseColor(borderColor))
        }
    }
}
