/*
 * A compound LinearLayout that inflates a grid card (banner image, title, price, discount, bonus
 * strip and ribbon) into itself and offers setters that fill in and show each part. Every
 * constructor runs init, which stores the context and creates the binding, so the binding exists
 * before any setter can be called. Most setters do nothing on null, so the layout's default
 * visibility and text stay for any part that is never set. A String image is loaded through
 * AppImageUtils with a listener that stops and hides the shimmer on success or failure. The bonus
 * strip gets a gradient built from its colour string.
 */
package com.selvifen.templates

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
import com.selvifen.common.R
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.databinding.ItemPulsaOtherThingsPostpaidTemplateBinding
import com.selvifen.utils.TraceUtils

class PulsaGridItemLayout : LinearLayout {
    /**
     * Assigned in init, which each constructor calls, so it is set before the constructor returns.
     */
    lateinit var binding: ItemPulsaOtherThingsPostpaidTemplateBinding
    var mOnClickListener: View.OnClickListener? = null
    var mContext: Context? = null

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
        // Passing this with attachToParent true adds the inflated views as children of this
        // layout.
        binding = ItemPulsaOtherThingsPostpaidTemplateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setImageWidth(aWidth: Int) {
        with(binding) {
            // Changes the existing params object in place without reassigning it, so the new size
            // applies on the next layout pass.
            ivPulsaBanner.layoutParams.width = aWidth
        }
    }

    fun setImageHeight(aHeight: Int) {
        with(binding) {
            ivPulsaBanner.layoutParams.height = aHeight
        }
    }

    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        // Null and the empty string both hide the bonus strip.
        val hideBonus: Boolean = bonusText.isNullOrEmpty()
        if (hideBonus) {
            with(binding) {
                clBonus.visibility = View.GONE
                val layoutParams = clHeader.layoutParams as ViewGroup.MarginLayoutParams
                // With the strip gone, the header's bottom margin is set to 0. Reassigning the
                // params on the next line makes the change take effect.
                layoutParams.bottomMargin = 0
                clHeader.layoutParams = layoutParams
            }
        } else {
            with(binding) {
                clBonus.visibility = View.VISIBLE
                tvVoucher.text = bonusText
                setBonusBackground(bonusBackgroundColor, clBonus)
            }
        }
    }

    fun setTitle(description: String?) {
        // On null, the title's text and visibility stay as they were.
        description?.let {
            binding.tvPulsaOfferTitle.text = it
            binding.tvPulsaOfferTitle.visibility = View.VISIBLE
        }
    }

    fun setPriceText(priceText: String?) {
        priceText?.let {
            binding.tvPulsaPrice.visibility = View.VISIBLE
            binding.tvPulsaPrice.text = priceText
        }
    }

    fun setColor(color: Int) {
        binding.tvPulsaPrice.setTextColor(color)
    }

    fun setDiscountText(discountText: String) {
        with(binding) {
            tvPulsaDiscount.text = discountText
            tvPulsaDiscount.visibility = View.VISIBLE
        }
    }

    fun setDiscountPriceText(discountPriceText: String?) {
        with(binding) {
            tvDiscardPrice.text = discountPriceText
            tvDiscardPrice.visibility = View.VISIBLE
            // The OR keeps any existing paint flags and adds strike-through.
            tvDiscardPrice.paintFlags = tvDiscardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvDiscardPrice.setTextColor(
                mContext?.let {
                    ColorStateList.valueOf(ContextCompat.getColor(it, com.selvifen.controls.R.color.gray12))
                }
            )
        }
    }

    fun setCardGridBackground(background: Int) {
        with(binding) {
            clHeader.setBackgroundResource(background)
        }
    }

    /**
     * A String is loaded as an image source and an Int is used as a drawable resource id. Null and
     * other types are ignored, and only the String path stops the shimmer.
     */
    fun setImage(res: Any?) {
        res?.let {
            if (it is String) {
                val imageUtils = AppImageUtils()
                with(binding) {
                    imageUtils.loadImageResource(mContext, ivPulsaBanner, res as String, object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            with(binding.shimmerView) {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            // Returning false lets Glide continue its default handling of the
                            // failure.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            with(binding.shimmerView) {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            // Returning false lets Glide place the drawable into the target
                            // itself.
                            return false
                        }

                    })
                }
            } else if (it is Int) {
                binding.ivPulsaBanner.setImageResource(it)
            }
        }
    }

    fun setActionClickListener(l: View.OnClickListener) {
        mOnClickListener = l
        // The listener goes on mainConstraint, not on this layout.
        binding.mainConstraint.setOnClickListener(l)
    }

    // A dash-separated value gives a gradient; a single colour is used for both ends.
    private fun setBonusBackground(
        aPackageBackground: String?,
        aView: View
    ) {
        aPackageBackground?.let {
            try {
                // For example, "#FF0000-#0000FF" gives two colours blended from left to right. A
                // part that fails to parse throws and is caught below.
                val colors = if (it.contains("-")) {
                    aPackageBackground.split("-").map {
                        Color.parseColor(it)
                    }.toIntArray()
                } else {
                    // A single colour is doubled because GradientDrawable needs at least two
                    // colours, which gives a flat fill.
                    intArrayOf(Color.parseColor(aPackageBackground), Color.parseColor(aPackageBackground))
                }
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
                        // The pairs run top-left, top-right, bottom-right, bottom-left, so only
                        // the bottom-left corner is rounded, by _16dp.
                        cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, resources.getDimension(R.dimen._16dp), resources.getDimension(R.dimen._16dp))
                    }
                aView.background = gradientDrawable
            } catch (e: java.lang.Exception) {
                // On a bad colour string, the strip keeps its previous background.
                TraceUtils.logException(e)
            }
        }
    }

    fun setRibbon(aRibbon: String?) {
        val ribbon = aRibbon.isNullOrEmpty()
        if (ribbon) {
            // INVISIBLE keeps the ribbon's space in the layout, unlike GONE.
            binding.tvPackRibbon.visibility = View.INVISIBLE
        } else {
            with(binding.tvPackRibbon) {
                text = aRibbon
                visibility = View.VISIBLE
            }
        }
    }
}
