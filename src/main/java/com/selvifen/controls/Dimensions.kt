package com.selvifen.controls

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Dips to whole pixels at the screen's density (GraphView's margins and text size).
 */
val Int.dp2px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * True for a null or empty array (GraphView's point arrays).
 */
fun FloatArray?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()
