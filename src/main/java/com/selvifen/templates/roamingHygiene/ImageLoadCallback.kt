package com.selvifen.templates.roamingHygiene

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Glide listener that ends the given placeholder shimmer once the image request settles.
 */
class ImageLoadCallback(private val mShimmerFrameLayout: ShimmerFrameLayout) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        mShimmerFrameLayout.stopShimmer()
        // Returning false lets Glide still pass the result on to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        mShimmerFrameLayout.stopShimmer()
        mShimmerFrameLayout.visibility = View.GONE
        return false
    }
}
