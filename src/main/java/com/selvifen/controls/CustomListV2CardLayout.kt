/*
 * A pack card built as a LinearLayout that inflates its child views through a generated binding
 * and exposes setters that fill ribbons, duration, bonus, price and background. Each setter writes
 * only to the views bound to it, and many choose between VISIBLE, INVISIBLE and GONE, so the
 * card's final look depends on which setters run. Background strings go through a shared parser
 * that splits "-" separated colors into a top-left to bottom-right gradient. setRibbon reads the
 * line count of tvPackage, and setBonusFavText caches the header's original bottom margin on first
 * use, so the order in which setters run affects the result.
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
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.controls.databinding.TemplatePacksListV2CardBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils

import java.util.Locale

class CustomListV2CardLayout : LinearLayout  {
    @JvmField
    var mOnClickListener : OnClickListener? = null
    lateinit var binding: TemplatePacksListV2CardBinding
    /**
     * -1 means no margin has been cached yet; setBonusFavText stores the header's original bottom
     * margin here on its first call, so a later call with text can restore it after a blank call
     * set it to 0.
     */
    @JvmField
    var mBottomMargin = -1
    @JvmField
    var mJavaUtils = JavaUtils()
    @JvmField
    var mContext: Context? = null

    /**
     * Every constructor ends in init, so the lateinit binding is set before any setter can run.
     */
    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    /**
     * No AttributeSet is passed here, so only the default style attribute given by the caller
     * affects styling.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(
        ctx,
        null,
        styleAttribute
    ) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        // Passing this with attachToParent true adds the inflated views as children of this card.
        binding = TemplatePacksListV2CardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Any of the four arguments may be null or empty; a blank first ribbon hides tvPackRibbon, and
     * a blank second ribbon hides tvPackRibbonTwo.
     */
    fun setRibbon(aRibbon: String?,
                  aRibbonTwo: String?,
                  aRibbonType: String?,
                  aRibbonColor: String?) {
        if (aRibbon == null || aRibbon.isEmpty()) {
            // lineCount is only known after layout, so the check is posted; a one-line description
            // with no duration asks getSizeByViewport for 16, anything else asks for 9.
            binding.tvPackage.post {
                if (binding.tvPackage.lineCount == 1 && binding.tvPackageOne.visibility == View.GONE) {
                    binding.llPackRibbon.minHeight = mJavaUtils.getSizeByViewport(16, mContext)
                } else {
                    binding.llPackRibbon.minHeight = mJavaUtils.getSizeByViewport(9, mContext)
                }
            }
            binding.tvPackRibbon.visibility = View.GONE
        } else {
            val tv = binding.tvPackRibbon
            // The first ribbon is shortened only when a second ribbon shares the row: a
            // 30-character ribbon becomes its first 25 characters plus "...", 28 characters in
            // all.
            if (aRibbonTwo != null && aRibbonTwo.isNotEmpty()) {
                tv.text = when {
                    aRibbon.length > 25 -> aRibbon.substring(0, 25) + "..."
                    else -> aRibbon
                }
            }else{
                tv.text = aRibbon
            }
            tv.visibility = View.VISIBLE
        }
        if (aRibbonTwo.isNullOrEmpty())
            binding.tvPackRibbonTwo.visibility = View.GONE
        else {
            val packRibbonTwo: CustomTextView = binding.tvPackRibbonTwo
            packRibbonTwo.text = when {
                // A 20-character second ribbon becomes its first 16 characters plus "..."; 16
                // characters or fewer are shown as they are.
                aRibbonTwo.length > 16 -> aRibbonTwo.substring(0, 16) + "..."
                else -> aRibbonTwo
            }
            packRibbonTwo.visibility = View.VISIBLE
            mContext?.let {
                // Text color and background change only for a non-blank type; a null or blank type
                // keeps whatever color and background the view already has.
                aRibbonType?.let { type ->
                    if (type.trim().isNotEmpty()) {
                        // Only "BASIC", matched in any case, gets primary_text_color; "PLUS" and
                        // every other value get white1.
                        val textColorId = when (type.uppercase(Locale.ROOT)) {
                            "BASIC" -> {
                                R.color.primary_text_color
                            }
                            "PLUS" -> {
                                R.color.white1
                            }
                            else -> {
                                R.color.white1
                            }
                        }
                        binding.tvPackRibbonTwo.setTextColor(ContextCompat.getColor(it, textColorId))
                        aRibbonColor?.let { color ->
                            if (color.trim().isNotEmpty()) {
                                // The ribbon color is used only when both type and color are
                                // non-blank, and it is handed to Utils.getGradientDrawable with
                                // the _16dp dimension.
                                binding.tvPackRibbonTwo.background =
                                    Utils().getGradientDrawable(mContext,
                                        color,
                                        com.selvifen.common.R.dimen._16dp
                                    )
                            }
                        }
                    }
                }
                val params = packRibbonTwo.layoutParams as MarginLayoutParams
                // The margin is set only when mContext is non-null; -12 is passed when there is no
                // first ribbon and -18 when there is one, both negative before conversion by
                // getSizeByViewport.
                params.leftMargin = mJavaUtils.getSizeByViewport(if (aRibbon.isNullOrEmpty()) -12 else -18, it)
                binding.tvPackRibbonTwo.layoutParams = params
            }
        }
    }

    /**
     * strokeColor is a color resource id that is resolved through the context, not a color value;
     * with no context nothing changes.
     */
    fun setCardBackground(strokeColor: Int) {
        mContext?.let {
            binding.mainConstraint.strokeColor = ContextCompat.getColor(it, strokeColor)
        }
    }

    /**
     * A null description leaves the earlier text in place, so a reused card keeps its last value.
     */
    fun setDescription(description: String?) {
        if (description != null) {
            binding.tvPackage.text = description
        }
    }

    fun setInfoProductType(infoProductType: String?) {
        if (!infoProductType.isNullOrEmpty()) {
            with(binding.tvReplaceContract){
                visibility = View.VISIBLE
                text = infoProductType
            }
        }else {
            binding.tvReplaceContract.visibility = GONE
        }
    }

    /**
     * The divider is visible only when both values are present and the renewal flag is "0" or "1";
     * either blank value sets it GONE.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        var showView = false
        binding.packageDivider.visibility = View.VISIBLE

        if (aDuration.isNullOrEmpty()) {
            binding.tvPackageOne.visibility = View.GONE
            binding.packageDivider.visibility = GONE
        } else {
            binding.tvPackageOne.run {
                this.text = aDuration
                this.visibility = View.VISIBLE
            }
            showView = true
        }

        if (aAutoRenew.isNullOrEmpty()) {
            binding.tvPackageTwo.visibility = View.GONE
            binding.packageDivider.visibility = GONE
        } else {
            binding.tvPackageTwo.run {
                this.visibility = View.VISIBLE
                // Only "0" and "1" are known flags; any other non-empty value hides the renewal
                // text and sets the divider INVISIBLE, yet the row still counts as shown.
                when (aAutoRenew) {
                    "0" -> {
                        this.text = mContext?.getString(R.string.onetime)
                    }
                    "1" -> {
                        this.text = mContext?.getString(R.string.autorenewal)
                    }
                    else -> {
                        this.visibility = View.GONE
                        binding.packageDivider.visibility = INVISIBLE
                    }
                }
            }
            showView = true
        }
        // With neither value set, the row is INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if (showView)
            binding.constraintLayout3.visibility = View.VISIBLE
        else
            binding.constraintLayout3.visibility = View.INVISIBLE
    }

    /**
     * Unlike setBonusFavText, this sets the header margin to 0 on blank text without caching or
     * restoring it.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = View.GONE
            val params = binding.clHeader.layoutParams as MarginLayoutParams
            params.bottomMargin = 0
            binding.clHeader.layoutParams = params
        } else {
            binding.constraintLayout2.visibility = View.VISIBLE
            binding.tvPackageData.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
        }
    }

    fun setBonusFavText(bonusText: String?, bonusBackgroundColor: String, footerIcon: String? = null) {
        // The cached value is read from the current params, so if setBonusText has already zeroed
        // the margin, 0 is what gets cached and later restored.
        if(mBottomMargin == -1) {
            mBottomMargin = (binding.clHeader.layoutParams as MarginLayoutParams).bottomMargin
        }
        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = View.GONE
            val params = binding.clHeader.layoutParams as MarginLayoutParams
            params.bottomMargin = 0
            binding.clHeader.layoutParams = params
        } else {
            binding.constraintLayout2.visibility = View.VISIBLE
            val params = binding.clHeader.layoutParams as MarginLayoutParams
            params.bottomMargin = mBottomMargin
            binding.clHeader.layoutParams = params
            binding.tvPackageData.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            // A blank or missing icon falls back to the built-in gift drawable; a non-blank one is
            // loaded through AppImageUtils with a Glide listener.
            if(footerIcon != null && footerIcon.trim().isNotEmpty()) {
                AppImageUtils().loadImageResource(mContext,
                    binding.ivGift,
                    footerIcon.trim(),
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true stops Glide passing the failure on to its target,
                            // so the gift stays shown.
                            binding.ivGift.setImageResource(R.drawable.gift)
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the loaded drawable on ivGift as
                            // usual.
                            return false
                        }

                    })
            }else {
                binding.ivGift.setImageResource(R.drawable.gift)
            }
        }
    }

    /**
     * A null price leaves the earlier text unchanged.
     */
    fun setPriceText(priceText: String?) {
        if (priceText != null) {
            binding.tvPrice.text = priceText
        }
    }

    /**
     * The discount view is only ever made visible here; hideDiscountAndPriceText hides it again.
     */
    fun setDiscountText(discountText: String) {
        binding.tvDiscount.run {
            this.text = discountText
            this.visibility = View.VISIBLE
        }

    }
    fun hideDiscountAndPriceText(){
        binding.tvDiscount.visibility = View.GONE
        binding.tvDiscardPrice.visibility = View.GONE
    }




    /**
     * The discount is set INVISIBLE so its space is kept, and the old price is shown in gray
     * without a strike-through being added.
     */
    fun setDiscountPriceTextKios(discountPriceText: String?) {
        binding.tvDiscount.visibility = View.INVISIBLE
        binding.tvDiscardPrice.run {
            this.visibility = View.VISIBLE
            this.text = discountPriceText
            this.visibility = View.VISIBLE
            this.setTextColor(mContext?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray12)) })
        }
    }

    fun setDiscountPriceText(discountPriceText: String?) {
        binding.tvDiscardPrice.run {
            this.text = discountPriceText
            this.visibility = View.VISIBLE
            // The strike-through flag is ORed in and never cleared in this class, so it stays on
            // this view for later calls.
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            this.setTextColor(mContext?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray12)) })
        }
    }

    /**
     * Rounds only the bottom-left corner: cornerRadii holds x,y pairs for top-left, top-right,
     * bottom-right, bottom-left, and only the last pair is non-zero.
     */
    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        try {
            aPackageBackground?.run {
                // "#FF0000-#00FF00" yields a two-stop gradient; a single color is repeated into
                // two equal stops, giving a flat fill. A bad color makes Color.parseColor throw,
                // and the catch below logs it and leaves the old background.
                val intArray: IntArray = if (aPackageBackground.contains("-")) {
                    aPackageBackground.split("-")
                        .map { Color.parseColor(it) }
                        .toIntArray()
                } else {
                    IntArray(2) { Color.parseColor(aPackageBackground) }
                }
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArray
                )
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    0f, 0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )
                aView.background = drawable
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * Same color parsing as setBonusBackground, but all corners except bottom-right get the _16dp
     * radius; the outline provider is set to null first.
     */
    private fun setViewBackground(aPackageBackground: String?, aView: View) {
        try {
            aView.outlineProvider = null
            aPackageBackground?.run {
                val intArray: IntArray = if (aPackageBackground.contains("-")) {
                    aPackageBackground.split("-")
                        .map { Color.parseColor(it) }
                        .toIntArray()
                } else {
                    IntArray(2) { Color.parseColor(aPackageBackground) }
                }
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArray
                )
                drawable.gradientType = GradientDrawable.RECTANGLE
                drawable.cornerRadii = floatArrayOf(
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    0f, 0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )
                aView.background = drawable
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * -1 means no resource, and the header keeps its current background.
     */
    fun setPackageBackground(aPackageBackground: Int) {
        if (aPackageBackground != -1) {
            binding.clHeader.setBackgroundResource(aPackageBackground)
        }
    }

    fun setPackageBackground(aPackageBackground: String?) {
        setViewBackground(aPackageBackground, binding.clHeader)
    }

    /**
     * The listener is stored in mOnClickListener and also set on the binding's root view, so a tap
     * on the card fires it.
     */
    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
        binding.root.setOnClickListener(l)
    }
}
