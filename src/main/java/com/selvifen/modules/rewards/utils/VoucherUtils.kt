package com.selvifen.modules.rewards.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixranix.bimatri.R
import com.selvifen.controls.CustomTextView
import com.selvifen.modules.rewards.model.Info

/**
 * Shows how many vouchers of a campaign are left on a card's progress bar and its label.
 */
class VoucherUtils(private val mContext: Context) {

    /**
     * The bar shows the count out of 100; ten or fewer left turns it red, more keeps it green.
     */
    fun setProgressColor(
        aContext: Context,
        aProgress: LinearProgressIndicator,
        aTextView: CustomTextView,
        aInfo: Info,
        aAvailableVouchers: Int
    ) {
        val available = aAvailableVouchers.coerceIn(0, 100)
        aProgress.max = 100
        aProgress.progress = available
        val color = if (available <= 10) R.color.pigment_red else R.color.green
        aProgress.setIndicatorColor(ContextCompat.getColor(aContext, color))
        aTextView.text = aAvailableVouchers.toString()
    }
}
