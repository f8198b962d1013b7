/*
 * A card view that inflates its layout into itself and exposes setters that fill text fields,
 * switch visibility and paint gradient backgrounds from color strings. Both constructors run init,
 * which reads the hidePrice attribute and creates the binding that every setter then works
 * through. The setters are independent, but several touch the same views, so the last call wins.
 * For example, setBalanceValueAndBonus hides the ribbon, type and benefit views, and a later
 * setRibbon or setShortBenefit can show them again. Color strings are either one color or
 * hyphen-separated colors, each parsed with Color.parseColor.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.controls.databinding.TemplatePacksGridV3CardBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.dynamicstrings.AppStrings

class CustomGridCardV3Layout : LinearLayout {
    @JvmField
    var mContext: Context? = null
    @JvmField
    var mJavaUtils: JavaUtils = JavaUtils()
    @JvmField
    var binding: TemplatePacksGridV3CardBinding? = null
    /**
     * Filled from the hidePrice styleable attribute in init and defaults to false when the
     * attribute is absent.
     */
    @JvmField
    var hidePrice: Boolean = false

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }


    /**
     * The TypedArray is recycled once the flag is read. Inflating with attachToRoot true makes the
     * card's views children of this layout. mContext is kept for the later string lookups and
     * image loading.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGridCardLayoutView)
        hidePrice = typedArray.getBoolean(R.styleable.CustomGridCardLayoutView_hidePrice, false)
        typedArray.recycle()
        val inflater = LayoutInflater.from(mContext)
        binding = TemplatePacksGridV3CardBinding.inflate(inflater, this, true)
    }

    /**
     * A null type leaves whatever text was set before.
     */
    fun setPackageType(packageType: String?) {
        packageType?.let {
            binding?.tvPackageType?.text = it
        }
    }

    /**
     * INVISIBLE keeps the ribbon's space, so the rest of the card does not shift when there is no
     * ribbon.
     */
    fun setRibbon(aRibbon: String?) {
        if (aRibbon.isNullOrEmpty()) {
            binding?.tvPackRibbon?.visibility = View.INVISIBLE
        } else {
            binding?.tvPackRibbon?.text = aRibbon
            binding?.tvPackRibbon?.visibility = View.VISIBLE
        }
    }

    /**
     * Only the last space is replaced, so "3 Months Plan" becomes "3 Months\nPlan".
     */
    private fun replaceLastSpaceWithNewline(input: String): String {
        val lastIndex = input.lastIndexOf(" ")
        return if (lastIndex != -1) {
            input.replaceRange(lastIndex, lastIndex + 1, "\n").toString()
        } else {
            // No space found, return the original string
            input
        }
    }

    /**
     * Sets the duration label, the renewal label and the divider between them from two optional
     * strings. Renewal codes "1.0" show the auto-renewal text, while "0" and "0.0" show the
     * one-time text. Any other non-empty code hides the renewal label and restores the unbroken
     * aDuration.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        var duration: String? = aDuration
        binding?.packageDivider?.visibility = View.VISIBLE
        if (duration.isNullOrEmpty()) {
            binding?.tvPackageOne?.visibility = View.GONE
            binding?.packageDivider?.visibility = View.GONE
        } else {
            // Break the duration before its last word when the renewal label is shown beside it
            if (!aAutoRenew.isNullOrEmpty())
                duration = replaceLastSpaceWithNewline(duration)
            binding?.tvPackageOne?.text = duration
            binding?.tvPackageOne?.visibility = View.VISIBLE
        }
        if (aAutoRenew.isNullOrEmpty()) {
            binding?.tvPackageTwo?.visibility = View.GONE
            // This runs after the duration branch, so with both values empty the divider ends
            // INVISIBLE rather than GONE.
            binding?.packageDivider?.visibility = View.INVISIBLE
        } else {
            binding?.tvPackageTwo?.visibility = View.VISIBLE
            // Every space in these labels becomes a line break so they stack beside a two-line
            // duration. When there is no duration, they are reloaded below without breaks.
            var onetime: String? = mContext?.getString(R.string.onetime)?.replace(" ","\n")
            var autorenewal: String? = mContext?.getString(R.string.autorenewal)?.replace(" ","\n")
            if (duration.isNullOrEmpty()) {
                onetime = mContext?.getString(R.string.onetime)
                autorenewal = mContext?.getString(R.string.autorenewal)
            }
            when (aAutoRenew) {
                "1.0" -> {
                    binding?.tvPackageTwo?.text = autorenewal
                }
                "0" -> {
                    binding?.tvPackageTwo?.text = onetime
                }
                "0.0" -> {
                    binding?.tvPackageTwo?.text = onetime
                }
                else -> {
                    binding?.tvPackageTwo?.visibility = View.GONE
                    binding?.packageDivider?.visibility = View.INVISIBLE
                    if (!aDuration.isNullOrEmpty()) {
                        binding?.tvPackageOne?.text = aDuration
                    }
                }
            }
        }
        // The container is hidden only when both inputs are empty. Breaking the duration never
        // changes whether it is empty.
        binding?.constraintLayout3?.visibility = if (duration.isNullOrEmpty() && aAutoRenew.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }


    /**
     * With no benefit line, the package type may wrap. A later non-empty call does not restore
     * single-line mode.
     */
    fun setShortBenefit(aShortBenefit: String?) {
        if (aShortBenefit.isNullOrEmpty()) {
            binding?.tvShortBenefit?.visibility = View.GONE
            binding?.tvPackageType?.setSingleLine(false)
        } else {
            binding?.tvShortBenefit?.visibility = View.VISIBLE
            binding?.tvShortBenefit?.text = aShortBenefit
        }
    }

    /**
     * An empty bonus hides the bonus strip and removes the header's bottom margin. Otherwise the
     * header gets a viewport-scaled 24-unit bottom margin for the strip, and the strip gets its
     * text, background and footer icon. A missing footer icon falls back to the built-in gift
     * drawable.
     */
    fun setBonusText(aBonusText: String?, aFooterIcon: String? = "", bonusBackgroundColor: String) {
        if (aBonusText.isNullOrEmpty()) {
            binding?.constraintLayout2?.visibility = View.GONE
            // The cast requires the header's layout params to be MarginLayoutParams.
            val layoutParams = binding?.clHeader?.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
            binding?.clHeader?.layoutParams = layoutParams
        } else {
            binding?.let {
                val layoutParams = it.clHeader.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    0,  // left
                    0,  // top
                    0,// right
                    mJavaUtils.getSizeByViewport(24, mContext)
                )
                it.clHeader.layoutParams = layoutParams

                it.constraintLayout2.visibility = View.VISIBLE
                it.tvVoucher.text = aBonusText

                setBonusBackground(bonusBackgroundColor, it.constraintLayout2 as ConstraintLayout)
                mContext?.let { context ->
                    if (!aFooterIcon.isNullOrEmpty())
                    {
                        AppImageUtils().loadImageResource(context, it.ivGift as AppCompatImageView, aFooterIcon, object : RequestListener<Drawable> {
                            // On a failed load the built-in gift drawable is shown. Returning
                            // true stops Glide's own handling so the gift stays shown.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                it.ivGift.setImageResource(R.drawable.gift)
                                return true
                            }

                            // Returning false lets Glide place the loaded drawable on the target
                            // as usual.
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                return false
                            }

                        })
                    }
                    else
                        it.ivGift.setImageResource(R.drawable.gift)
                }
            }

        }
    }

    /**
     * Passes the key, a fallback resource id and the price to AppStrings. Nothing changes while
     * mContext is null.
     */
    fun setSellingPrice(aSellingPrice: String) {
        mContext?.let {
            binding?.tvSellingPrice?.text = AppStrings.getInstance().getString(it, "kios_selling_price", R.string.seeling_price, aSellingPrice)
        }
    }

    /**
     * The text is set first in every case. Only a percentage equal to "0.0", ignoring case, hides
     * both the discount and the selling price. Any other value, including the default "", shows
     * both.
     */
    fun setDiscountPriceTextKios(discountPriceText: String?, aPercentage: String = "") {
        binding?.let {
            it.tvDiscountPrice.text = discountPriceText
            if (aPercentage.equals("0.0",true)) {
                it.tvDiscountPrice.visibility = View.GONE
                it.tvSellingPrice.visibility = View.GONE
            } else {
                it.tvDiscountPrice.visibility = View.VISIBLE
                it.tvSellingPrice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null or empty price leaves the previous text in place.
     */
    fun setPriceText(priceText: String? = "") {
        if (priceText != null && priceText.isNotEmpty()) {
            binding?.tvPrice?.text = priceText
        }
    }

    fun setSellingPriceTextKios(sellingPriceText: String?) {
        binding?.tvSellingPrice?.text = sellingPriceText
        binding?.tvSellingPrice?.visibility = View.VISIBLE
    }


    /**
     * A one-argument call resolves to this overload, because Kotlin prefers the candidate that
     * needs no default values. The two-argument version is reached only with an explicit
     * percentage. This overload shows the discount without touching the selling price.
     */
    fun setDiscountPriceTextKios(discountPriceText: String?) {
        binding?.tvDiscountPrice?.text = discountPriceText
        binding?.tvDiscountPrice?.visibility = View.VISIBLE
    }

    /**
     * Only the header view receives the package background.
     */
    fun setPackageBackground(aPackageBackground: String?) {
        binding?.apply {
            clHeader?.let {
                setViewBackground(aPackageBackground, it)
            }
        }
    }

    /**
     * "#FF0000-#00FF00" gives a two-stop diagonal gradient. A single color is repeated so the
     * gradient is a solid fill. An unparsable color throws out of this method, whereas the bonus
     * version catches and logs it.
     */
    private fun setViewBackground(aPackageBackground: String?, aView: View) {
        if (aPackageBackground != null && aPackageBackground.isNotEmpty()) {
            val colorsList: IntArray = if (aPackageBackground.contains("-")) {
                aPackageBackground.split("-").map { Color.parseColor(it) }.toIntArray()
            } else {
                val color = Color.parseColor(aPackageBackground)
                intArrayOf(color, color)
            }
            val drawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsList)
            // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. The
            // top corners and bottom-left are rounded, and bottom-right stays square.
            drawable.cornerRadii =
                floatArrayOf(resources.getDimension(com.selvifen.common.R.dimen._16dp), resources.getDimension(com.selvifen.common.R.dimen._16dp), resources.getDimension(com.selvifen.common.R.dimen._16dp), resources.getDimension(com.selvifen.common.R.dimen._16dp), 0f, 0f, resources.getDimension(com.selvifen.common.R.dimen._16dp), resources.getDimension(com.selvifen.common.R.dimen._16dp))
            aView.background = drawable
        }
    }

    /**
     * Same parsing as setViewBackground, but with a left-to-right gradient. A null color leaves
     * the background unchanged.
     */
    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        if (aPackageBackground != null) {
            try {
                val colorsList: IntArray = if (aPackageBackground.contains("-")) {
                    aPackageBackground.split("-").map { Color.parseColor(it) }.toIntArray()
                } else {
                    val color = Color.parseColor(aPackageBackground)
                    intArrayOf(color, color)
                }
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsList)
                // Only the bottom-left corner is rounded here.
                drawable.cornerRadii =
                    floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, resources.getDimension(com.selvifen.common.R.dimen._16dp), resources.getDimension(com.selvifen.common.R.dimen._16dp))
                aView.background = drawable
            } catch (ex: Exception) {
                // A parse failure is logged and the previous background stays.
                TraceUtils.logException(ex)
            }
        }
    }

    /**
     * Switches the card to balance mode. Call it after setRibbon and setShortBenefit, because they
     * can make the views hidden here visible again.
     */
    fun setBalanceValueAndBonus(balance: String, bonusData: String) {
        binding?.tvBalancePrice?.text = balance
        binding?.tvBalanceBonusDetail?.text = bonusData
        binding?.tvBalancePrice?.visibility = View.VISIBLE
        binding?.tvBalanceBonusDetail?.visibility = View.VISIBLE
        binding?.tvPackageType?.visibility = View.GONE
        binding?.tvShortBenefit?.visibility = View.GONE
        binding?.tvPackRibbon?.visibility = View.GONE
    }
}
