/*
 * Replaces a shimmer placeholder with a Lottie animation once a composition finishes loading, or
 * hides the protection section when no composition arrives.
 */
package com.selvifen.funtional

import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.facebook.shimmer.ShimmerFrameLayout

class AntiProtectionLottieListener(
    private val ivLottieAnimationView: LottieAnimationView,
    private val sflProtection: ShimmerFrameLayout,
    private val llProtection: LinearLayout
): LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        // A non-null composition makes the animation view visible and enabled, sets the
        // composition, then starts playback with playAnimation followed by resumeAnimation.
        result?.let {
            ivLottieAnimationView.apply {
                visibility = View.VISIBLE
                isEnabled = true

                setComposition(result)

                playAnimation()
                resumeAnimation()
            }

            sflProtection.apply {
                stopShimmer()
                visibility = View.GONE
            }
        } ?: run {
            sflProtection.apply {
                stopShimmer()
                visibility = View.GONE
            }
            llProtection.visibility = View.GONE
        }
    }
}
