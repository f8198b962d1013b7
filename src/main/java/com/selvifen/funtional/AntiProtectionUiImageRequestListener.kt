/*
 * Glide listener that stops and hides the shimmer placeholder for the protection image however the
 * load ends. A failure also hides llProtection, while success reveals and enables the Lottie view.
 */
package com.selvifen.funtional

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

class AntiProtectionUiImageRequestListener(
    private val sflProtection: ShimmerFrameLayout,
    private val llProtection: LinearLayout,
    private val ivLottieAnimationView: LottieAnimationView
): RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // On failure, both the shimmer and the whole llProtection section are hidden.
        sflProtection.apply {
            stopShimmer()
            visibility = View.GONE
        }
        llProtection.visibility = View.GONE

        // Returning false lets Glide continue its default failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The loaded drawable is not used here; success only swaps the shimmer for the visible,
        // enabled Lottie view.
        sflProtection.apply {
            stopShimmer()
            visibility = View.GONE
        }
        ivLottieAnimationView.apply {
            visibility = View.VISIBLE
            isEnabled = true
        }

        // Returning false lets Glide deliver the resource to the target as usual.
        return false
    }
}
