/*
 * Glide listener for the account link perk image that controls the shimmer in the same binding.
 * Either outcome stops the shimmer, but only success also hides it, and a failure first logs the
 * exception.
 */
package com.selvifen.uitemplates.linkaccount

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.uitemplates.databinding.ItemAccountLinkTemplateBinding
import com.selvifen.utils.TraceUtils

class AccountLinkImageListener(private val binding: ItemAccountLinkTemplateBinding) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        e?.let { TraceUtils.logException(it) }
        binding.sflBenefitPerk.stopShimmer()
        // Returning false from either callback leaves Glide's own handling of the target in place.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        binding.sflBenefitPerk.stopShimmer()
        // Only a successful load removes the shimmer view from the layout.
        binding.sflBenefitPerk.visibility = View.GONE
        return false
    }
}
