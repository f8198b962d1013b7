/*
 * Glide request callback that swaps one benefit row's shimmer placeholder for its icon once the
 * image arrives. bindData in AntiProtectionPOMTemplate starts the shimmer and passes a separate
 * listener to each row, so each callback only touches the row binding it was built with.
 */
package com.selvifen.templates.antiprotection

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.uitemplates.databinding.ItemAntiProtectionBinding

class AntiProtectionIconListener(private val antiProtectionItemBinding: ItemAntiProtectionBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>?,
                              isFirstResource: Boolean
    ): Boolean {
        // On failure the shimmer stops but stays on screen, and the icon view keeps whatever
        // visibility it had.
        antiProtectionItemBinding.sfAntiIcon.stopShimmer()
        // Returning false from either callback leaves Glide to apply its normal failure or
        // resource handling to the target.
        return false
    }

    override fun onResourceReady(resource: Drawable?,
                                 model: Any?,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource?,
                                 isFirstResource: Boolean
    ): Boolean {
        antiProtectionItemBinding.sfAntiIcon.apply {
            stopShimmer()
            visibility = View.GONE
        }
        // The icon view is revealed only after the shimmer is hidden, so the two never show at
        // once.
        antiProtectionItemBinding.ivAntiIcon.visibility = View.VISIBLE
        return false
    }

}
