/*
 * A card view for a grid of packs, filled in by a caller through a set of setters after
 * construction. Each constructor runs init, which reads the hidePrice attribute and inflates the
 * card layout into this view, so the binding is ready before any setter uses it. Setters write
 * text, switch child visibility, change margins and padding, and paint backgrounds. Background
 * strings hold one color or several colors joined by "-"; they are parsed into GradientDrawables.
 * The bonus footer icon is loaded through AppImageUtils with a listener that falls back to the
 * bundled gift drawable.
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
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.controls.databinding.TemplatePacksGridV2CardBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils

import kotlin.math.roundToInt

class CustomGridCardV2Layout : LinearLayout {

    /**
     * Read from the hidePrice styleable attribute in init. The constructors that pass null attrs
     * leave it false, so the discount label starts GONE.
     */
    var hidePrice: Boolean = false
    /**
     * -1 means the header's bottom margin has not been captured yet. setBonusFavText stores the
     * real margin on its first call so it can restore it after a call that zeroed it.
     */
    var mBottomMargin: Int = -1
    val mJavaUtils: JavaUtils = JavaUtils()

    lateinit var binding: TemplatePacksGridV2CardBinding

    /**
     * Set in init; every color and string lookup goes through it inside a null check.
     */
    var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Both attrs and init receive null here, so only the style attribute affects the super
     * constructor and hidePrice keeps its default.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // With null attrs the TypedArray yields defaults, so getBoolean returns the supplied
        // false.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomGridCardLayoutView
        )
        hidePrice = array.getBoolean(R.styleable.CustomGridCardLayoutView_hidePrice, false)
        // The TypedArray must be recycled after the last read and before init returns.
        array.recycle()

        // attachToRoot true adds the inflated card as a child of this LinearLayout.
        binding =
            TemplatePacksGridV2CardBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        if (!hidePrice) {
            binding.tvDiscount.visibility = GONE
        } else if (hidePrice) {
            binding.tvDiscount.visibility = VISIBLE
        }
    }

    /**
     * Null keeps whatever text is already shown; an empty string clears it.
     */
    fun setPackageType(packageType: String?) {
        if (packageType != null) {
            binding.tvPackageType.text = packageType
        }
    }

    /**
     * Null and empty both hide the label; the also branch runs only when the argument is null,
     * because let returns Unit otherwise.
     */
    fun setInfoProductType(infoProductType: String?) {
        infoProductType?.let {
            if (infoProductType.isNotEmpty()) {
                binding.tvReplaceContract.visibility = VISIBLE
                binding.tvReplaceContract.text = infoProductType
            } else
                binding.tvReplaceContract.visibility = GONE
        } ?: also {
            binding.tvReplaceContract.visibility = GONE
        }

    }


    /**
     * Paired with setCardGridBackgroundResetFav: one sets the card stroke to pigment_red, the
     * other restores gray17.
     */
    fun setCardGridBackgroundFav() {
        mContext?.let {
            binding.clMain.strokeColor = ContextCompat.getColor(it, R.color.pigment_red)
        }
    }

    fun setCardGridBackgroundResetFav() {
        mContext?.let {
            binding.clMain.strokeColor = ContextCompat.getColor(it, R.color.gray17)
        }
    }

    /**
     * The first ribbon is cut to 10 characters plus "..." only when a second ribbon is also
     * present. For example, "SUPER DEALS!" (12 chars) with a second ribbon becomes "SUPER
     * DEAL...", and alone it stays whole. The second ribbon is always cut at 16 characters:
     * "UNLIMITED STREAMING" becomes "UNLIMITED STREAM...".
     */
    fun setRibbon(aRibbon: String?, aRibbonTwo: String?, aRibbonType: String?, aRibbonColor: String?) {
        if (!aRibbon.isNullOrEmpty()) {
            binding.tvPackRibbon.apply {
                text = if (aRibbon.isNotEmpty() && !aRibbonTwo.isNullOrEmpty() && aRibbonTwo.length > 0) {
                    if (aRibbon.length > 10) {
                        val shortedString = aRibbon.substring(0, 10)
                        "$shortedString..."
                    } else {
                        aRibbon
                    }
                } else
                    aRibbon
                visibility = VISIBLE
            }
        } else {
            binding.tvPackRibbon.visibility = GONE
        }

        if (!aRibbonTwo.isNullOrEmpty()) {
            binding.tvPackRibbonTwo.apply {
                text = if (aRibbonTwo.length > 16) {
                    val shortedString = aRibbonTwo.substring(0, 16)
                    "$shortedString..."
                } else {
                    aRibbonTwo
                }
                visibility = VISIBLE

                mContext?.let { context ->

                    if (!aRibbonType.isNullOrEmpty() && aRibbonType.trim().isNotEmpty()) {
                        // The match ignores case; only BASIC gets primary_text_color, and every
                        // other type gets white1. The ribbon color is applied only inside this
                        // branch, so a color without a type leaves the old background.
                        val colorId = when (aRibbonType.uppercase()) {
                            "BASIC" -> R.color.primary_text_color
                            "PLUS" -> R.color.white1
                            else -> R.color.white1
                        }
                        this.setTextColor(ContextCompat.getColor(context, colorId))
                        if(!aRibbonColor.isNullOrEmpty() && aRibbonColor.trim().isNotEmpty()){
                            this.background = Utils().getGradientDrawable(mContext,aRibbonColor, com.selvifen.common.R.dimen._16dp)
                        }
                    }
                    //margin updated to left based on content available
                    val lp = this.layoutParams as ViewGroup.MarginLayoutParams
                    // The raw offset is -12 with no first ribbon and -18 with one. It goes through
                    // getSizeByViewport, and reassigning layoutParams makes the view lay out again
                    // with the new margin.
                    lp.leftMargin = mJavaUtils.getSizeByViewport(
                        if (aRibbon.isNullOrEmpty()) -12 else -18,
                        context
                    )
                    this.layoutParams = lp
                }
            }
        } else {
            // Clearing the text and resetting to bg_bottom_right undoes a gradient that an earlier
            // call set on this same view.
            binding.tvPackRibbonTwo.apply {
                text = ""
                visibility = GONE
                setBackgroundResource(R.drawable.bg_bottom_right)
            }
        }
    }

    /**
     * INVISIBLE keeps the space of both sections in the layout, unlike GONE. The header padding
     * becomes 0 on three sides and 20dp at the bottom; at density 2.75 that is 55 px.
     */
    fun hideCashBackView() {
        binding.constraintLayout2.visibility = INVISIBLE
        binding.clHeader.setPadding(
            0, 0, 0, (20 * resources.displayMetrics.density).roundToInt()
        )
        binding.constraintLayout3.visibility = INVISIBLE

    }

    /**
     * Only the last space is replaced: "1 Month Plan" becomes "1 Month\nPlan", and "30" is
     * returned unchanged.
     */
    private fun replaceLastSpaceWithNewline(input: String): String {
        val lastSpaceIndex = input.lastIndexOf(" ")
        return if (lastSpaceIndex != -1) {
            input.replaceRange(lastSpaceIndex, lastSpaceIndex + 1, "\n")
        } else {
            input
        }
    }

    /**
     * The duration is split onto two lines whenever aAutoRenew is non-empty; the else branch of
     * the when below puts it back on one line if the code is neither "0" nor "1". The divider
     * starts VISIBLE and is hidden again in each branch that lacks one of the two labels.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        binding.packageDivider.visibility = VISIBLE
        if (!aDuration.isNullOrEmpty()) {
            binding.tvPackageOne.apply {
                text = if (!aAutoRenew.isNullOrEmpty()) {
                    replaceLastSpaceWithNewline(aDuration)
                } else {
                    aDuration
                }
                visibility = VISIBLE
            }
        } else {
            binding.tvPackageOne.visibility = GONE
            binding.packageDivider.visibility = GONE
        }

        if (!aAutoRenew.isNullOrEmpty()) {
            binding.tvPackageTwo.visibility = VISIBLE
            // Unlike replaceLastSpaceWithNewline, this replaces every space, so each word of the
            // label takes its own line next to the duration. With no duration, the lines below
            // keep the labels on one line.
            var oneTimeRenew: String? = mContext?.getString(R.string.onetime)?.replace (" ","\n")
            var autoRenew : String? = mContext?.getString(R.string.autorenewal)?.replace (" ","\n")
            if(aDuration.isNullOrEmpty()){
                oneTimeRenew = mContext?.getString(R.string.onetime)
                autoRenew = mContext?.getString(R.string.autorenewal)
            }
            // "0" selects the one-time label and "1" the auto-renewal label; any other code hides
            // the label.
            when (aAutoRenew) {
                "0" -> {
                    binding.tvPackageTwo.text = oneTimeRenew
                }

                "1" -> {
                    binding.tvPackageTwo.text = autoRenew
                }

                else -> {
                    binding.tvPackageTwo.visibility = GONE
                    binding.packageDivider.visibility = INVISIBLE
                    /**If aAutoRenew is neither 0 nor 1, the renewal label is hidden,
                    while the duration value stays shown.*/
                    if (aDuration != null && aDuration.isNotEmpty()) {
                        // This rewrites the duration without the newline inserted above, because
                        // no renewal label sits beside it.
                        binding.tvPackageOne.text = aDuration
                    }
                }
            }
        } else {
            binding.tvPackageTwo.visibility = GONE
            binding.packageDivider.visibility = INVISIBLE
        }
        // The container is hidden only when both inputs are null or empty; INVISIBLE still keeps
        // its space.
        binding.constraintLayout3.visibility =
            if (aDuration.isNullOrEmpty() && aAutoRenew.isNullOrEmpty()) INVISIBLE else VISIBLE
    }

    /**
     * Without a short benefit the package type switches from single-line to up to two lines. A
     * later non-empty call does not switch it back.
     */
    fun setShortBenefit(aShortBenefit: String?) {
        if (!aShortBenefit.isNullOrEmpty()) {
            binding.tvShortBenefit.visibility = VISIBLE
            binding.tvShortBenefit.text = aShortBenefit
        } else {
            binding.tvShortBenefit.visibility = GONE
            binding.tvPackageType.isSingleLine = false
            binding.tvPackageType.maxLines = 2
        }
    }

    /**
     * A bad bonusBackgroundColor does not throw here, because setBonusBackground logs parse
     * errors. Unlike setBonusFavText, this never restores a header margin that an earlier call
     * zeroed.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String, footerIcon: String? = null) {
        if (bonusText != null && bonusText.isNotEmpty()) {
            binding.constraintLayout2.visibility = VISIBLE
            binding.tvVoucher.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            setFooterIcon(footerIcon)
        } else {
            binding.constraintLayout2.visibility = GONE

            // Without a bonus, the header's bottom margin is reset to zero.
            binding.clHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
        }

    }

    /**
     * The first call captures the header's current bottom margin. If an earlier setBonusText call
     * already zeroed it, 0 is what gets stored and later restored.
     */
    fun setBonusFavText(bonusText: String?, bonusBackgroundColor: String, footerIcon: String? = null) {
        if (mBottomMargin == -1) {
            mBottomMargin = (binding.clHeader.layoutParams as MarginLayoutParams).bottomMargin
        }
        if (bonusText != null && bonusText.isNotEmpty()) {
            binding.constraintLayout2.visibility = VISIBLE
            binding.clHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = mBottomMargin
            }
            binding.tvVoucher.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            setFooterIcon(footerIcon)
        } else {
            binding.constraintLayout2.visibility = GONE

            // Without a bonus, the header's bottom margin is reset to zero.
            binding.clHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
        }

    }

    /**
     * Null leaves the previous price in place.
     */
    fun setPriceText(priceText: String?) {
        if (priceText != null) {
            binding.tvPrice.text = priceText
        }
    }

    /**
     * Shows the discount label whatever state init gave it from hidePrice.
     */
    fun setDiscountText(discountText: String) {
        binding.tvDiscount.apply {
            text = discountText
            visibility = VISIBLE
        }
    }

    fun hideDiscountAndPriceText() {
        binding.tvDiscount.visibility = GONE
        binding.tvDiscardPrice.visibility = GONE
    }

    /**
     * The or keeps the existing paint flags, so calling this again does not stack or lose the
     * strike-through.
     */
    fun setDiscountPriceText(discountPriceText: String?) {
        binding.tvDiscount.visibility = VISIBLE
        binding.tvDiscardPrice.apply {
            text = discountPriceText
            visibility = VISIBLE
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(mContext?.let {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it,
                        R.color.gray12
                    )
                )
            })
        }
    }

    /**
     * This variant removes the discount padding and the struck price's margins and sets no
     * strike-through flag. The discount is INVISIBLE, so it still reserves its space.
     */
    fun setDiscountPriceTextKios(discountPriceText: String?) {
        binding.tvDiscount.setPadding(0, 0, 0, 0)
        (binding.tvDiscardPrice.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        binding.tvDiscount.visibility = INVISIBLE
        binding.tvDiscardPrice.apply {
            text = discountPriceText
            visibility = VISIBLE
            setTextColor(mContext?.let {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it,
                        R.color.gray12
                    )
                )
            })
        }
    }


    /**
     * The label comes from Double.toString: 15.0 gives "15.0%" and 12.5 gives "12.5%". An empty
     * price or exactly "0" hides it.
     */
    fun setDiscountEnable(discountPrice: String, discountPerc: Double) {
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            binding.tvDiscount.visibility = VISIBLE
            binding.tvDiscount.text = discountPerc.toString() + "%"
        } else {
            binding.tvDiscount.visibility = GONE
        }
    }

    fun setPackageBackground(aPackageBackground: String?) {
        setViewBackground(aPackageBackground, binding.clHeader)
    }

    /**
     * "#FF0000-#0000FF" gives a two-stop top-left-to-bottom-right gradient, and "#FF0000" alone is
     * doubled into a flat fill. A color string that Color.parseColor rejects throws out of this
     * method, since nothing catches it here.
     */
    private fun setViewBackground(aPackageBackground: String?, aView: View) {
        if (!aPackageBackground.isNullOrEmpty() && aPackageBackground.isNotEmpty()) {
            val gradientColorArray = if (aPackageBackground.contains("-")) {
                aPackageBackground.split("-")
                    .map { Color.parseColor(it) }.toIntArray()
            } else {
                val singleColor = Color.parseColor(aPackageBackground)
                intArrayOf(
                    singleColor, singleColor
                )
            }

            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR, gradientColorArray
            )
            // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // every corner except bottom-right is rounded by 16dp.
            drawable.cornerRadii = floatArrayOf(
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                0f,
                0f,
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp)
            )
            aView.background = drawable
        }

    }

    /**
     * This uses the same "-"-separated format as setViewBackground, but with a left-to-right
     * gradient. Parse failures are logged and the view keeps its previous background; null does
     * nothing.
     */
    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        if (aPackageBackground != null) {
            try {
                val gradientColorArray = if (aPackageBackground.contains("-")) {
                    aPackageBackground.split("-")
                        .map { Color.parseColor(it) }.toIntArray()
                } else {
                    val singleColor = Color.parseColor(aPackageBackground)
                    intArrayOf(
                        singleColor, singleColor
                    )
                }

                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, gradientColorArray
                )

                drawable.cornerRadii = floatArrayOf(
                    /**Radii are given as x/y pairs for topLeft, topRight, bottomRight and bottomLeft;
                    only the bottomLeft corner is rounded here.
                    */
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )
                aView.background = drawable
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * The tick is GONE rather than INVISIBLE, so it takes no space when not selected.
     */
    fun setLongSelectionTick(isSelected: Boolean) {
        if (isSelected) {
            binding.ivTick.visibility = VISIBLE
        } else {
            binding.ivTick.visibility = GONE
        }
    }

    /**
     * The icon string is trimmed before loading, and a null or blank value shows the bundled gift
     * at once.
     */
    private fun setFooterIcon(footerIcon: String? = null) {
        if (footerIcon != null && footerIcon.trim().isNotEmpty()) {
            AppImageUtils().loadImageResource(mContext, binding.ivGift,
                footerIcon.trim(), object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On a failed load the bundled gift icon is shown. Returning true stops
                        // Glide notifying its target, so the gift stays shown.
                        binding.ivGift.setImageResource(R.drawable.gift)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into ivGift as usual.
                        return false
                    }
                })
        } else {
            binding.ivGift.setImageResource(R.drawable.gift)
        }
    }
}
