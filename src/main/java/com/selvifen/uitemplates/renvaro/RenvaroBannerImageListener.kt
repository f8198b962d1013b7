/*
 * Glide listener for the renvaro guest banner image that stops and hides the shimmer in the same
 * binding when the image is ready, and on failure only logs the exception.
 */
package com.selvifen.uitemplates.renvaro

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.uitemplates.databinding.RenvaroGuestBannerTemplateBinding
import com.selvifen.utils.TraceUtils

class RenvaroBannerImageListener(private val binding: RenvaroGuestBannerTemplateBinding) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        e?.let { TraceUtils.logException(it) }
        // Returning false lets Glide carry on with its default failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.sfRenvaro.stopShimmer()
        binding.sfRenvaro.visibility = View.GONE
        // False also lets Glide set the drawable on the target itself.
        return false
    }
}
