/*
 * Styles a flash-sale card's stock progress bar and availability label. It uses the item's initial
 * and remaining counts and the red and yellow thresholds of a StockRange. Colours are resolved
 * once, from the constructor's context, when the object is built. setProgressColorVAS picks a
 * colour band for the stock ratio. It then either sets a fixed label or passes the remaining count
 * to setVoucherProgressDetailsVAS, which builds a "left" message with a bold highlight.
 */
package com.selvifen.modules.vasflashsale.helper

import android.content.Context
import android.graphics.ColorMatrix
import androidx.core.content.ContextCompat
import com.selvifen.controls.CustomTextView
import com.selvifen.modules.vasflashsale.model.FlashContentItem
import com.selvifen.modules.vasflashsale.model.StockRange
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixranix.bimatri.R

class VASFlashSaleUtils(val mContext: Context) {

    private val redColor = ContextCompat.getColor(mContext, R.color.pigment_red)
    private val whiteColor = ContextCompat.getColor(mContext, R.color.white)
    private val grayColor = ContextCompat.getColor(mContext, R.color.gray_7)
    private val yellowColor = ContextCompat.getColor(mContext, R.color.yellow1)
    private val greenColor = ContextCompat.getColor(mContext, R.color.toast_icon_color)
    private val indicatorColor = ContextCompat.getColor(mContext, R.color.progress_track_vas)
    private val goldTextColor = ContextCompat.getColor(mContext, R.color.gold)


    fun setProgressColorVAS(mContext: Context, progressVoucher: LinearProgressIndicator, tvVoucherAvailable: CustomTextView, product: FlashContentItem, stockRange: StockRange?) {
        try {
            // An initial of -1 skips both the ratio and the stock range, and gets the same green
            // label as ample stock.
            if ((product.initial?.toIntOrNull() ?: 0) == -1) {
                progressVoucher.setIndicatorColor(greenColor)
                tvVoucherAvailable.setTextColor(whiteColor)
                tvVoucherAvailable.text = mContext.getString(R.string.ls)
            } else {
                // This is remaining stock as a percentage of initial stock. For example, remaining
                // 15 of initial 60 gives 1500 / 60 = 25.0. An initial of 0 gives NaN when
                // remaining is 0 and Infinity when remaining is positive.
                val count = (((product.remaining?.toIntOrNull() ?: 0) * 100).toDouble() / (product.initial?.toIntOrNull() ?: 0).toDouble())
                val instanceOfProduct: FlashContentItem = product
                val stock = instanceOfProduct.remaining?.toIntOrNull() ?: 0
                // Without a stock range, nothing is restyled in this branch.
                stockRange?.let {
                    // The bands are tested in order, so each threshold only catches values above
                    // the earlier ones. For example, with red 20 and yellow 50, a value of 25.0
                    // lands in the yellow band and 60.0 in the green one.
                    when {
                        count <= 0 || count.isNaN() -> {
                            val matrix = ColorMatrix()
                            matrix.setSaturation(0f)
                            tvVoucherAvailable.setTextColor(grayColor)
                            tvVoucherAvailable.text = mContext.getString(R.string.oos)
                            progressVoucher.setIndicatorColor(indicatorColor)
                        }
                        count <= it.red -> {
                            progressVoucher.setIndicatorColor(redColor)
                            tvVoucherAvailable.setTextColor(redColor)
                            setVoucherProgressDetailsVAS(tvVoucherAvailable, redColor, stock)
                        }
                        count <= it.yellow -> {
                            progressVoucher.setIndicatorColor(yellowColor)
                            tvVoucherAvailable.setTextColor(goldTextColor)
                            setVoucherProgressDetailsVAS(tvVoucherAvailable, goldTextColor, stock)
                        }
                        else -> {
                            progressVoucher.setIndicatorColor(greenColor)
                            tvVoucherAvailable.setTextColor(whiteColor)
                            tvVoucherAvailable.text = mContext.getString(R.string.ls)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure while parsing or styling is logged, and the views keep whatever they
            // showed before.
            TraceUtils.logException(e)
        }
    }

    /**
     * Puts the vas_left text, with the stock number, into the [COUNT_LEFT] placeholder of the
     * count_left template. It then bolds that inserted part in colour i. It uses the constructor's
     * context, not the one passed to setProgressColorVAS.
     */
    private fun setVoucherProgressDetailsVAS(ctv: CustomTextView, i: Int, stock: Int) {
        SpannableUtils().setBoldString(mContext, mContext.resources.getString(R.string.count_left).replace("[COUNT_LEFT]", mContext.resources.getString(R.string.vas_left, stock.toString())), ctv, arrayOf(mContext.resources.getString(R.string.vas_left, stock.toString())), i)
    }
}
