/*
 * Ends a shimmer placeholder once a Glide image load settles. On failure the shimmer stops and
 * stays visible only when showShimmer is set. On success the shimmer is hidden and the image view
 * revealed. Both callbacks return false, so Glide still passes the drawable or error to the
 * target.
 */
package com.selvifen.modules.activepacks

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

class GlideImageListener(val shimmerView: ShimmerFrameLayout,val showShimmer: Boolean,val imageView: AppCompatImageView ) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        shimmerView.stopShimmer()
        shimmerView.visibility = if (showShimmer) View.VISIBLE else View.GONE
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        shimmerView.stopShimmer()
        shimmerView.visibility = View.GONE
        // The image view is made visible only here; a failed load leaves its visibility as it was.
        imageView.visibility = View.VISIBLE
        return false
    }
}
