/*
 * Shows one pack as a card: it inflates a template into this LinearLayout, and callers then fill
 * it through setters that set text, switch spacer views on or off, colour a bonus footer and
 * attach a click listener. Each setter reads the binding created in init, which both constructors
 * call before any setter can run. The setters may be called in any order, but some share views.
 * tvSellingPrice is touched by setSellingPriceTextKios, setSellingPrice and
 * setDiscountPriceTextKios, so the last of these calls decides its text or visibility.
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

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.controls.databinding.TemplatePacksListV3CardBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.dynamicstrings.AppStrings

class CustomListV3CardLayout : LinearLayout {
    var mContext: Context? = null
    var binding: TemplatePacksListV3CardBinding? = null
    /**
     * Kept only as a reference; the listener itself is attached to mainConstraint in
     * setActionClickListener.
     */
    var mOnClickListener: View.OnClickListener? = null
    var mJavaUtils = JavaUtils()

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the template's root becomes a child of this layout, so
        // the card holds the template instead of replacing itself.
        binding = TemplatePacksListV3CardBinding.inflate(inflater, this, true)
    }

    fun setRibbon(aRibbon: String?) {
        // The two branches are exact opposites. A ribbon shows its two spacers and hides the top
        // spacer, and no ribbon does the reverse, so only one spacing arrangement is visible at a
        // time.
        when {
            aRibbon.isNullOrEmpty() -> {
                binding?.tvPackRibbon?.visibility = View.GONE
                binding?.emptySpaceBelowProfit?.visibility = View.GONE
                binding?.ribbonEmptySpace?.visibility = View.GONE
                binding?.packageTopEmptySpace?.visibility = View.VISIBLE
            }
            else -> {
                binding?.tvPackRibbon?.apply {
                    text = aRibbon
                    visibility = View.VISIBLE
                }
                binding?.emptySpaceBelowProfit?.visibility = View.VISIBLE
                binding?.ribbonEmptySpace?.visibility = View.VISIBLE
                binding?.packageTopEmptySpace?.visibility = View.GONE
            }
        }
    }

    fun setDescription(description: String?) {
        // A null description leaves the earlier text in place, while an empty string clears it.
        description?.let {
           binding?.tvPackage?.text = it
        }
    }

    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        (binding?.packageDivider)?.visibility = View.VISIBLE
        when {
            aDuration.isNullOrEmpty() -> {
                binding?.tvPackageOne?.visibility = View.GONE
                binding?.packageDivider?.visibility = View.GONE
            }
            else -> {
                binding?.tvPackageOne?.apply {
                    text = aDuration
                    visibility = View.VISIBLE
                }
            }
        }

        when {
            aAutoRenew.isNullOrEmpty() -> {
                binding?.tvPackageTwo?.visibility = View.GONE
                binding?.packageDivider?.visibility = View.GONE
            }
            else -> {
                binding?.tvPackageTwo?.apply {
                    visibility = View.VISIBLE
                    // "1.0" means auto renewal, "0.0" or "0" a one-time pack
                    when (aAutoRenew) {
                        "1.0" -> text = mContext?.getString(R.string.autorenewal)
                        "0.0", "0" -> text = mContext?.getString(R.string.onetime)
                        else -> {
                            // An unrecognised renewal value such as "2" hides the label but only
                            // makes the divider INVISIBLE, so its space in the layout is kept.
                            visibility = View.GONE
                            binding?.packageDivider?.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        (binding?.constraintLayout3)?.visibility =
            when {
                // The container hides only when both inputs are null or empty; an unrecognised
                // renewal value with no duration still leaves it visible.
                aDuration.isNullOrEmpty() && aAutoRenew.isNullOrEmpty() -> View.INVISIBLE
                else -> View.VISIBLE
            }
    }

    fun setSellingPriceTextKios(sellingPriceText: String?) {
        binding?.let {
            binding?.tvSellingPrice?.apply {
                // A null price is still written, so the text is cleared, and the view is made
                // visible either way.
                text = sellingPriceText
                visibility = View.VISIBLE
            }
        }
    }

    fun setBonusText(
        bonusText: String?,
        aFooterIcon: String? = "",
        bonusBackgroundColor: String
    ) {
        binding?.let { vBinding ->
            when {
                bonusText.isNullOrEmpty() -> {
                    // With no bonus, the footer is hidden and the header's bottom margin drops to
                    // 0, so the header sits flush.
                    vBinding.constraintLayout2.visibility = View.GONE
                    val lp = vBinding.clHeader.layoutParams as ViewGroup.MarginLayoutParams
                    lp.apply {
                        bottomMargin = 0
                    }
                    vBinding.clHeader.layoutParams = lp
                }
                else -> {
                    val lp = vBinding.clHeader.layoutParams as ViewGroup.MarginLayoutParams
                    lp.apply {
                        // setMargins also resets the left, top and right margins to 0. The bottom
                        // margin is 26 converted through getSizeByViewport, which leaves room for
                        // the footer under the header.
                        setMargins(0, 0, 0, mJavaUtils.getSizeByViewport(26, mContext))
                    }
                    vBinding.clHeader.layoutParams = lp

                    vBinding.constraintLayout2.visibility = View.VISIBLE
                    vBinding.tvPackageData.text = bonusText
                    // The colour string goes through setBonusBackground, which may leave the
                    // footer's old background if parsing fails.
                    setBonusBackground(bonusBackgroundColor, vBinding.constraintLayout2)
                    // The gift drawable is used when the icon string is null or empty, and also
                    // when loading fails.
                    mContext?.let { aContext ->
                        aFooterIcon.takeIf { !it.isNullOrEmpty() }
                            ?.run {
                                AppImageUtils().loadImageResource(
                                    aContext,
                                    vBinding.ivGift,
                                    this,
                                    object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Falls back to the gift drawable. Returning true
                                            // stops Glide's usual failure handling so the gift
                                            // stays shown.
                                            vBinding.ivGift.setImageResource(R.drawable.gift)
                                            return true
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Returning false lets Glide put the loaded drawable
                                            // into the target as usual.
                                            return false
                                        }

                                    }
                                )
                            }
                            ?: kotlin.run {
                                vBinding.ivGift.setImageResource(R.drawable.gift)
                            }
                    }
                }
            }
        }

    }

    fun setPriceText(priceText: String?) {
        binding?.let { vBinding ->
            priceText?.let {
                vBinding.tvPrice.apply {
                    text = priceText
                    visibility = View.VISIBLE
                }
            }
        }
    }

    fun setSellingPrice(aSellingPrice: String) {
        mContext?.let { aContext ->
            binding?.tvSellingPrice?.let {
                // The key, the fallback resource and the price are passed to AppStrings.
                // Visibility is not changed here.
                it.text =
                    AppStrings.getInstance().getString(
                        aContext,
                        "kios_selling_price",
                        R.string.seeling_price,
                        aSellingPrice
                    )
            }
        }
    }

    fun setDiscountPriceTextKios(
        discountPriceText: String?,
        aPercentage: String = ""
    ) {
        binding?.let {
            it.tvDiscountPrice.text = discountPriceText
            // Only "0.0" hides both prices, with case ignored. "0", and the default empty string,
            // make both visible.
            if (aPercentage.equals("0.0", true)) {
                it.tvDiscountPrice.visibility = View.GONE
                it.tvSellingPrice.visibility = View.GONE
            } else {
                it.tvDiscountPrice.visibility = View.VISIBLE
                it.tvSellingPrice.visibility = View.VISIBLE
            }
        }
    }

    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        aPackageBackground?.let {
            try {
                // "#FF0000-#00FF00" gives two gradient stops running left to right. A single
                // colour is doubled into a flat two-stop gradient. A trailing dash leaves an empty
                // part that parseColor rejects.
                val mColors: IntArray = when {
                    it.contains("-") -> {
                        val mColorStrs = it.split(("-"))
                        mColorStrs.map { mColorStrs2 ->
                            Color.parseColor(mColorStrs2)
                        }.toIntArray()
                    }
                    else -> {
                        val c = Color.parseColor(it)
                        intArrayOf(c, c)
                    }
                }
                val gd =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mColors)
                gd.shape = GradientDrawable.RECTANGLE
                // The array holds x/y radius pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. Only the last pair is non-zero, so only the bottom-left
                // corner is rounded.
                gd.cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )
                aView.background = gd
            } catch (e: Exception) {
                // Any parse error is logged and the view's current background is kept.
                TraceUtils.logException(e)
            }
        }
    }

    fun setPackageBackground(aPackageBackground: Int) {
        // -1 means "keep the template background". Any other value is used as a drawable resource
        // id.
        if (aPackageBackground != -1) {
            binding?.clHeader?.setBackgroundResource(aPackageBackground)
        }
    }

    fun setActionClickListener(l: View.OnClickListener) {
        mOnClickListener = l
        // Only mainConstraint receives clicks, not the card view itself.
        binding?.mainConstraint?.setOnClickListener(l)
    }
}
