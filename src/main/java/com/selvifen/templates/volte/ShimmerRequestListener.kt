/*
 * Stops the loading shimmer over a ticket row's icon when that row's Glide image request finishes,
 * whether the image loaded or failed.
 */
package com.selvifen.templates.volte

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.uitemplates.databinding.ItemAntiProtectionTicketBinding
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerRequestListener(private val rowView: ItemAntiProtectionTicketBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // On failure the shimmer stops animating but keeps its visibility, unlike the success
        // path, which also hides it.
        rowView.sfIcon.stopShimmer()
        // Returning false in both callbacks lets Glide go on updating the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        stopShimmer(rowView.sfIcon)
        return false
    }

    private fun stopShimmer(it: ShimmerFrameLayout){
        it.stopShimmer()
        it.visibility = View.GONE
    }
}
