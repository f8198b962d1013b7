package com.selvifen.modules.rewards.utils

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixranix.bimatri.R
import com.selvifen.controls.CustomTextView
import com.selvifen.modules.rewards.impoin.model.Product

/**
 * Shows how much of a reward's stock is left on its card: the label gives the count left, the bar
 * turns red at a tenth of the initial stock or less, and
 * the image fades when the reward is gone.
 */
class ImPoinUtils(private val mContext: Context) {

    fun setProgressColor(
        aContext: Context,
        aProgress: LinearProgressIndicator,
        aTextView: CustomTextView,
        aProduct: Product,
        aImage: ImageView
    ) {
        val initial = aProduct.initialStock ?: 0
        // -1 is an unlimited stock, which the bar shows full.
        val left = if (aProduct.stock == -1) initial else aProduct.stock ?: 0
        val low = initial > 0 && left * 10 <= initial
        aProgress.setIndicatorColor(ContextCompat.getColor(aContext, if (low) R.color.pigment_red else R.color.green))
        aTextView.text = left.toString()
        aImage.alpha = if (left > 0 || aProduct.stock == -1) 1f else 0.5f
    }
}
