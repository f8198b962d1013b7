/*
 * Glide listener that ends the loading shimmer of one payment method row. A failed load hides the
 * icon and a finished load shows it.
 */
package com.selvifen.modules.kios.kiosnew.history

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixranix.bimatri.databinding.RowItemKiosHistoryDetailBinding

class PaymentIconRequestListener(private val row: RowItemKiosHistoryDetailBinding) :
    RequestListener<Drawable> {
    /**
     * Both callbacks return false, so Glide still updates the target as usual after these view
     * changes.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // On failure both the icon and the shimmer are hidden, leaving no icon space in the row.
        row.ivPaymentMethodIcon.visibility = View.GONE
        row.sfIcon.run {
            this.visibility = View.GONE
            this.stopShimmer()
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        row.ivPaymentMethodIcon.visibility = View.VISIBLE
        row.sfIcon.run {
            this.visibility = View.GONE
            this.stopShimmer()
        }
        return false
    }


}
