/*
 * Turns a raw pull distance into a whole-number display offset that tracks the finger up to the
 * refresh distance, then grows ever more slowly, capped at twice that distance.
 */
package com.belmevan.refresh

import kotlin.math.absoluteValue
import kotlin.math.pow

class SSDragDistanceConverter {

    // Linear up to the refresh distance, then a damped extra offset for overscroll
    fun convert(scrollDistance: Float, refreshDistance: Float): Float {
        val originalDragPercent = kotlin.math.abs(scrollDistance / refreshDistance).coerceAtMost(1f)
        val extraOffset = scrollDistance.absoluteValue - refreshDistance
        val slingshotDistance = refreshDistance.times(2f)
        val tensionSlingshotPercent = (extraOffset.coerceAtMost(slingshotDistance) / refreshDistance).coerceAtLeast(0f)
        // Example: with refreshDistance 100 and scroll 300, the tension ratio 2 gives 0.5 − 0.25 =
        // 0.25, so extraMove is 100 and the result is 200, the maximum.
        val tensionPercent = ((tensionSlingshotPercent / 4).toDouble() - (tensionSlingshotPercent / 4).toDouble().pow(2)).toFloat()
        val extraMove = tensionPercent * 2f * refreshDistance * 2
        return (refreshDistance * originalDragPercent + extraMove).toInt().toFloat()
    }
}
