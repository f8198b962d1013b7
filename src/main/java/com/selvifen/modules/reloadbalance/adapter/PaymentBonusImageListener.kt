/*
 * Ends the loading shimmer on a payment-bonus row's anti-spam banner once Glide finishes its image
 * request. PaymentBonusAdapter starts the shimmer and passes this listener when it loads the
 * anti-spam image. Both callbacks run the same three steps on the bound row: stop the shimmer,
 * hide it, then show the image view.
 */
package com.selvifen.modules.reloadbalance.adapter

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixranix.bimatri.databinding.RowPaymentBounsListBinding

class PaymentBonusImageListener(private val binding: RowPaymentBounsListBinding) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        binding.apply {
            this.sfAntiSpam.stopShimmer()
            this.sfAntiSpam.isVisible = false
            this.ivAntiSpam.isVisible = true
        }
        // Returning false lets Glide apply its own failure handling once the shimmer is hidden.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // call shimmer functions here
        binding.apply {
            this.sfAntiSpam.stopShimmer()
            this.sfAntiSpam.isVisible = false
            this.ivAntiSpam.isVisible = true
        }
        // Returning false lets Glide still put the loaded drawable into the image view target
        // itself.
        return false
    }
}
