/*
 * A list row view for a subscription pack. It inflates its binding into itself and exposes setters
 * for the title, prices, a ribbon, a bonus strip with a colour gradient, and an image with an
 * explicit size. A URL image loads through AppImageUtils with a Glide listener that stops and
 * hides the sfl1 shimmer once the request finishes, whether it succeeds or fails. The bonus string
 * is parsed into one or more colours and built into a GradientDrawable with one rounded corner.
 * Every constructor calls init before any setter can run, because the binding is lateinit.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.BuySubscriptionListV2LayoutBinding

class BuySubscriptionListV2Layout : LinearLayout {
    lateinit var binding: BuySubscriptionListV2LayoutBinding
    private var mOnClickListener: OnClickListener? = null
    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        // Passing true attaches the inflated hierarchy directly under this LinearLayout.
        binding =
            BuySubscriptionListV2LayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCardBackground(background: Int) {
        binding.constraint.setBackgroundResource(background)
    }

    /**
     * A null argument leaves the previous title in place instead of clearing it.
     */
    fun setTitle(description: String?) {
        description?.let {
            binding.tvTitle.text = description
        }
    }

    fun setPriceText(priceText: String?) {
        priceText?.let {
            binding.tvPrice.text = it
        }
    }

    fun setDiscountText(discountText: String) {
        binding.tvDiscount.text = discountText
        binding.tvDiscount.visibility = VISIBLE

    }

    /**
     * This applies strike-through with OR, so the existing flags are kept, and it switches the
     * text colour to R.color.gray12, which is resolved through the stored context.
     */
    fun setDiscountPriceText(discountPriceText: String?) {
        binding.tvDiscardPrice.text = discountPriceText
        binding.tvDiscardPrice.visibility = VISIBLE
        binding.tvDiscardPrice.paintFlags =
            binding.tvDiscardPrice.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvDiscardPrice.setTextColor(mContext?.let {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    it,
                    R.color.gray12
                )
            )
        })
    }

    /**
     * i goes to setTextColor(Int), so it must be an already resolved ARGB colour, not a resource
     * id.
     */
    fun setColor(i: Int) {

        binding.tvPrice.setTextColor(i)
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    /**
     * A String is loaded as a URL, and an Int is set directly as a drawable resource, which leaves
     * sfl1 as it is. Other values, including null, do nothing.
     */
    fun setImage(res: Any?) {
        when (res) {
            is String -> {
                TraceUtils.logE("image url", res)
                AppImageUtils().loadImageResource(
                    mContext,
                    binding.ivEntertainment,
                    res,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.sfl1.stopShimmer()
                            binding.sfl1.visibility = GONE
                            // Returning false lets Glide carry on with its normal failure handling
                            // after the shimmer has been hidden.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.sfl1.stopShimmer()
                            binding.sfl1.visibility = GONE
                            // Returning false lets Glide put the drawable into ivEntertainment
                            // itself; this listener only hides the shimmer.
                            return false
                        }
                    })
            }
            is Int -> {
                binding.ivEntertainment.setImageResource(res)
            }
        }
    }

    /**
     * A null or empty string hides the ribbon. Otherwise the text is shown and the ribbon is made
     * visible.
     */
    fun setRibbon(aRibbon: String?) {
        if (aRibbon.isNullOrEmpty()) {
            binding.tvPackRibbon.visibility = GONE
        } else {
            binding.tvPackRibbon.text = aRibbon
            binding.tvPackRibbon.visibility = VISIBLE
        }
    }

    /**
     * An empty or null bonus hides constraintLayout2 and sets the header's bottom margin to 0.
     * Assigning layoutParams back makes the header lay out again. The visible branch does not
     * touch that margin.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = GONE
            val layoutParams = binding.clHeader.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
            binding.clHeader.layoutParams = layoutParams
        } else {
            binding.constraintLayout2.visibility = VISIBLE
            binding.tvPackageData.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
        }
    }

    /**
     * For example, "#FF0000-#00FF00" becomes a left-to-right gradient with two stops. A single
     * "#FF0000" is doubled to two equal stops, which gives a solid fill. A malformed colour makes
     * Color.parseColor throw; the exception is logged and the background stays unchanged. A null
     * value does nothing.
     */
    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        try {
            aPackageBackground?.let { packageBackground ->
                val colors = when {
                    packageBackground.contains("-") -> {
                        // The string is split on every hyphen, so "a-b-c" yields three gradient
                        // stops.
                        val parts = packageBackground.split("-").map { it }
                        parts.map { Color.parseColor(it) }.toIntArray()
                    }

                    else -> {
                        intArrayOf(Color.parseColor(packageBackground)).let { singleColorArray ->
                            singleColorArray + singleColorArray // Repeats the single color
                        }
                    }
                }

                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                ).apply {
                    // The eight values are x/y radius pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners. Only the last pair is non-zero, so
                    // only the bottom-left corner is rounded, by _16dp.
                    cornerRadii = floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                }
                aView.background = gradientDrawable
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * This edits the existing params of both the image and its shimmer in place, so both stay the
     * same size. There is no requestLayout call here, so the new width shows on the next layout
     * pass.
     */
    fun setImageWidth(aWidth: Int) {
        val layoutParams = binding.ivEntertainment.layoutParams
        layoutParams.width = aWidth

        val layoutParams1 = binding.sfl1.layoutParams
        layoutParams1.width = aWidth
    }

    /**
     * This works like setImageWidth: both views get the same height, applied on the next layout
     * pass.
     */
    fun setImageHeight(aHeight: Int) {
        val layoutParams = binding.ivEntertainment.layoutParams
        layoutParams.height = aHeight

        val layoutParams1 = binding.sfl1.layoutParams
        layoutParams1.height = aHeight
    }
}
