/*
 * Fills and styles a card view for a limited-time pack offer: the title, a shortened ribbon, the
 * price and discount texts, an image, a stock progress bar and an expired look. Both constructors
 * call init, which inflates the layout into this LinearLayout and keeps the context. Every setter
 * works on the views in binding, so none may run before init. The setters are independent and can
 * be called in any order, except that setDiscountPriceText and hideDiscountAndPriceText both
 * change tvDiscount's visibility, so whichever runs last decides it.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.vasflashsale.helper.VASFlashSaleUtils
import com.selvifen.modules.vasflashsale.model.FlashContentItem
import com.selvifen.modules.vasflashsale.model.StockRange
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateVasLimitedOfferBinding

@StabilityInferred(parameters = 0)
class CustomVasCardLayout : LinearLayout {

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(
        ctx,
        attrs
    ) {
        init(ctx)
    }


    lateinit var binding: TemplateVasLimitedOfferBinding
    var mContext: Context? = null
    /**
     * Inflating with attachToRoot true makes the template's views children of this layout. Any
     * setter that reads binding before this runs throws an uninitialized-property error. mContext
     * is only set here; the let-guarded setters do nothing while it is null.
     */
    fun init(context: Context) {
        mContext = context
        binding =
            TemplateVasLimitedOfferBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null name leaves the previous title in place, and so does a null price in setPriceText.
     */
    fun setPackName(packName: String?) {
        packName?.let {
            binding.tvTitle.text = packName
        }
    }


    /**
     * For example, "Limited Offer Today" (19 characters) becomes "Limited Of...". A text of
     * exactly 10 characters is kept whole.
     */
    fun setRibbon(aRibbon: String?) {
        if (aRibbon.isNullOrEmpty()) {
            binding.tvPackRibbon.visibility = View.GONE
        } else {
            var mRibbon = aRibbon
            // Long ribbon texts are cut to 10 characters with an ellipsis
            if (mRibbon.length > 10) {
                mRibbon = mRibbon.substring(0, 10) + "..."
            }
            binding.tvPackRibbon.apply {
                text = mRibbon
                visibility = View.VISIBLE
            }
        }
    }

    fun setPriceText(priceText: String?) {
        priceText?.let {
            binding.tvPrice.text = priceText
        }
    }

    fun setDiscountText(discountText: String) {
        binding.tvDiscount.apply {
            text = discountText
            visibility = View.VISIBLE
        }
    }

    fun hideDiscountAndPriceText() {
        binding.tvDiscount.visibility = View.GONE
        binding.tvDiscardPrice.visibility = View.GONE
    }

    /**
     * This also shows tvDiscount, reversing hideDiscountAndPriceText. OR-ing in the strike-through
     * flag keeps the existing paint flags, so repeated calls leave the same result.
     */
    fun setDiscountPriceText(discountPriceText: String?) {
        binding.tvDiscount.visibility = View.VISIBLE
        binding.tvDiscardPrice.apply {
            text = discountPriceText
            visibility = View.VISIBLE
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(mContext?.let {
                ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray12))
            })
        }
    }


    /**
     * A String is loaded through AppImageUtils, and an Int is used as a drawable resource id. Any
     * other type, including null, is ignored. Only the String path stops and hides sfl1.
     */
    fun setImage(res: Any?) {
        if (res is String) {
            AppImageUtils().loadImageResource(
                mContext,
                binding.ivSubscription,
                res,
                object : RequestListener<Drawable> {
                    // sfl1 is hidden on failure as well as on success, so it does not stay visible
                    // after a failed load. Returning false leaves Glide's own handling of the
                    // result in place.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sfl1.stopShimmer()
                        binding.sfl1.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sfl1.stopShimmer()
                        binding.sfl1.visibility = View.GONE
                        return false
                    }
                })
        } else if (res is Int) {
            binding.ivSubscription.setImageResource(res)
        }
    }

    /**
     * This changes the existing layout params of ivSubscription in place and does not request a
     * layout pass. setImageHeight works the same way.
     */
    fun setImageWidth(aWidth: Int) {
        binding.ivSubscription.layoutParams.width = aWidth
    }

    fun setImageHeight(aHeight: Int) {
        binding.ivSubscription.layoutParams.height = aHeight
    }

    /**
     * The max is set first so that currentProgress is measured against the new maximum. The track
     * thickness and corner radius come from getSizeByViewport with 15 and 8.
     */
    fun setProgressMaxAndMinValues(maxValue: Int, currentProgress: Int) {
        binding.progressVoucher.max = maxValue
        binding.progressVoucher.setProgressCompat(currentProgress, true)
        val utils = JavaUtils()
        binding.progressVoucher.trackThickness =
            utils.getSizeByViewport(15, mContext)
        binding.progressVoucher.trackCornerRadius =
            utils.getSizeByViewport(8, mContext)
    }

    /**
     * The bar and limitedStockText are passed together, so the bar and its label are styled from
     * the same data and stockRange.
     */
    fun setProgressColor(data: FlashContentItem, stockRange: StockRange?) {
        mContext?.let {
            VASFlashSaleUtils(it).setProgressColorVAS(
                it, binding.progressVoucher, binding.limitedStockText,
                data, stockRange
            )
        }
    }

    /**
     * Every call sets all five colors from either the normal or the expired set. Because of this,
     * calling it again with false brings back the normal look. Nothing changes while mContext is
     * null.
     */
    fun setExpiredView(isExpired: Boolean) {
        mContext?.let {
            var backgroundColor = ContextCompat.getColor(it, R.color.white)
            var foregroundColor = ContextCompat.getColor(it, R.color.black1)
            var discountBackgroundColor = ContextCompat.getColor(it, R.color.red_discount)
            var discountForegroundColor = ContextCompat.getColor(it, R.color.tick_color)
            if (isExpired) {
                backgroundColor = ContextCompat.getColor(it, R.color.grey19)
                foregroundColor = ContextCompat.getColor(it, R.color.gray12)
                discountBackgroundColor = ContextCompat.getColor(it, R.color.gray9)
                discountForegroundColor = ContextCompat.getColor(it, R.color.gray12)
            }
            binding.tvTitle.setTextColor(foregroundColor)
            binding.tvPrice.setTextColor(foregroundColor)
            binding.tvDiscount.setTextColor(discountForegroundColor)
            binding.clDetail.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            binding.tvDiscount.backgroundTintList = ColorStateList.valueOf(discountBackgroundColor)
        }
    }
}
