/*
 * Reacts to the outcome of a Glide load for the CSAT card icon. Both outcomes stop the shimmer
 * placeholder and hide it, but only a successful load shows the icon view.
 */
package com.selvifen.modules.antispam

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixranix.bimatri.databinding.AntiProtectionCsatCardBinding

class CsatIconListener(
    val csatBinding: AntiProtectionCsatCardBinding
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // On failure ivIcon is left as it is, so only the placeholder changes.
        with(csatBinding.sfIcon) {
            stopShimmer()
            visibility = View.GONE
        }
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        with(csatBinding.sfIcon) {
            stopShimmer()
            visibility = View.GONE
        }
        // The icon is revealed only after the placeholder is gone.
        csatBinding.ivIcon.visibility = View.VISIBLE
        // Returning false lets Glide set the drawable on the target itself.
        return false
    }
}
