/*
 * Glide listener for the kios guest banner image that clears the shimmer placeholder in the same
 * binding once the image arrives, and only logs the cause when loading fails.
 */
package com.selvifen.uitemplates.kios

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.uitemplates.databinding.KiosGuestBannerTemplateBinding
import com.selvifen.utils.TraceUtils

class KiosBannerImageListener(private val binding: KiosGuestBannerTemplateBinding) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        e?.let { TraceUtils.logException(it) }
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.sfKiosBanner.stopShimmer()
        binding.sfKiosBanner.visibility = View.GONE
        // False also lets Glide set the drawable on the target itself.
        return false
    }
}
