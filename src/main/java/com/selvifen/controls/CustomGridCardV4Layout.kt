/*
 * A card view that inflates its grid-card layout into itself and offers setters that fill, show or
 * hide its package, ribbon, duration, price, discount, bonus-footer and tick views. Header and
 * bonus backgrounds are built as GradientDrawables from one colour string or from colours joined
 * by "-". Several setters touch the same views (tvDiscount, constraintLayout2, constraintLayout3,
 * clHeader), so whichever runs last sets what is shown. mBottomMargin keeps the header's first
 * bottom margin across calls so that setBonusFavText can put it back.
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
import com.selvifen.controls.databinding.TemplatePacksGridV4CardBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import kotlin.math.roundToInt

class CustomGridCardV4Layout : LinearLayout {
    /**
     * Assigned only in init, so every setter needs a constructor that called init, or an explicit
     * init call, first.
     */
    lateinit var binding: TemplatePacksGridV4CardBinding
    private val mJavaUtils: JavaUtils = JavaUtils()

    /**
     * Set by all three constructors; setters still go through let, so colour and string lookups
     * are skipped if it is null.
     */
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        init(context, null)
    }

    /**
     * Read from the hidePrice attribute and used only to choose tvDiscount's starting visibility.
     */
    private var hidePrice = false
    /**
     * -1 means the header's bottom margin has not been captured yet; setBonusFavText stores it on
     * its first call.
     */
    private var mBottomMargin = -1

    constructor(context: Context, styleAttribute: Int) : super(
        context, null, styleAttribute
    ) {
        // init is not called here, so binding stays unset and hidePrice stays false until init is
        // called directly.
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // With null attrs, as from the one-argument constructor, the styled attributes give
        // defaults, so hidePrice is false; recycle must follow the read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomGridCardLayoutView)
        hidePrice = a.getBoolean(R.styleable.CustomGridCardLayoutView_hidePrice, false)
        a.recycle()
        // attachToParent is true, so the inflated views become children of this LinearLayout.
        binding = TemplatePacksGridV4CardBinding.inflate(LayoutInflater.from(mContext),this, true)

        // If the attribute is true, the discount label starts visible; otherwise it stays gone
        // until setDiscountText, setDiscountPriceText or setDiscountEnable shows it.
        if(!hidePrice){
            binding.tvDiscount.visibility = GONE
        }else if(hidePrice){
            binding.tvDiscount.visibility = VISIBLE
        }
    }

    fun setPackageType(packageType: String?) {
        // A null value leaves the earlier text in place, which matters when cards are reused.
        packageType?.let { binding.tvPackageType.text = it }
    }

    fun setInfoProductType(infoProductType : String?) {
        if (infoProductType.isNullOrEmpty()) {
            binding.tvReplaceContract.visibility = GONE
        } else{
            binding.tvReplaceContract.visibility = VISIBLE
            binding.tvReplaceContract.text = infoProductType
        }

    }

    /**
     * Favourite state gives the card's stroke pigment_red; setCardGridBackgroundResetFav puts back
     * gray17.
     */
    fun setCardGridBackgroundFav() {
        mContext?.let {
            binding.clMain.apply {
                strokeColor = ContextCompat.getColor(it, R.color.pigment_red)
            }
        }
    }

    fun setCardGridBackgroundResetFav() {
        mContext?.let {
            binding.clMain.apply {
                strokeColor = ContextCompat.getColor(it, R.color.gray17)
            }
        }
    }

    /**
     * The second ribbon's text colour is set only when aRibbonType is not blank, and its
     * background only when aRibbonColor is also not blank. Its left margin is set whenever it is
     * shown and mContext is non-null.
     */
    fun setRibbon(aRibbon: String?, aRibbonTwo: String?, aRibbonType : String?, aRibbonColor : String?) {
        if (aRibbon.isNullOrEmpty()) {
            binding.tvPackRibbon.visibility = GONE
        } else {
            binding.tvPackRibbon.visibility = VISIBLE
            binding.tvPackRibbon.text = if (!aRibbonTwo.isNullOrEmpty()) {
                // The first ribbon is cut only when a second ribbon shares the row: "Limited Offer
                // Now" (17 chars) becomes "Limited Of...", and stays whole when shown alone.
                if ((aRibbon.length > 10)) (aRibbon.substring(0, 10) + "...").toString() else aRibbon
            } else aRibbon
        }
        if (aRibbonTwo.isNullOrEmpty()) {
            binding.tvPackRibbonTwo.visibility = GONE
        } else {
            binding.tvPackRibbonTwo.visibility = VISIBLE
            // Anything over 16 characters keeps its first 16 plus "...", so a 20-character label
            // shows as 19 characters.
            binding.tvPackRibbonTwo.text = if ((aRibbonTwo.length > 16)) (aRibbonTwo.substring(0, 16) + "...").toString() else aRibbonTwo
            mContext?.let {
                if (aRibbonType != null && aRibbonType.trim().isNotEmpty()) {
                    // uppercase makes "plus" and "Plus" match; every type except BASIC gets
                    // white1.
                    when (aRibbonType.uppercase()) {
                        "BASIC" -> binding.tvPackRibbonTwo.setTextColor(ContextCompat.getColor(it, R.color.primary_text_color))
                        "PLUS" -> binding.tvPackRibbonTwo.setTextColor(ContextCompat.getColor(it, R.color.white1))
                        else -> binding.tvPackRibbonTwo.setTextColor(ContextCompat.getColor(it, R.color.white1))
                    }

                    if (aRibbonColor != null && aRibbonColor.trim().isNotEmpty()) {
                        binding.tvPackRibbonTwo.background = Utils().getGradientDrawable(mContext,aRibbonColor,com.selvifen.common.R.dimen._16dp )
                    }
                }
                // A negative left margin moves the second ribbon left. It uses -18 when the first
                // ribbon is shown and -12 when it is not, both passed through getSizeByViewport.
                val params = binding.tvPackRibbonTwo.layoutParams as MarginLayoutParams
                params.leftMargin = mJavaUtils.getSizeByViewport(
                    if (aRibbon.isNullOrEmpty()) -12 else -18, it)
                binding.tvPackRibbonTwo.layoutParams = params
            }
        }
    }

    /**
     * INVISIBLE keeps the space of the bonus footer and duration row. The header's bottom padding
     * is 20dp in pixels; at density 2.75 that is 55px after rounding.
     */
    fun hideCashBackView() {
        binding.constraintLayout2.visibility = View.INVISIBLE
        val scale: Float = resources.displayMetrics.density
        binding.clHeader.setPadding(0, 0, 0, (20 * scale).roundToInt())
        binding.constraintLayout3.visibility = View.INVISIBLE
    }
    /**
     * Only the last space breaks: "12 Months" becomes "12\nMonths", "1 Full Year" becomes "1
     * Full\nYear", and "Weekly" is returned unchanged.
     */
    private fun replaceLastSpaceWithNewline(input: String): String {
        val lastSpaceIndex = input.lastIndexOf(" ")
        return if (lastSpaceIndex != -1) {
            input.replaceRange(lastSpaceIndex, lastSpaceIndex + 1, "\n") // Use replaceRange to replace the space with a newline character
        } else {
            input // Return the original string if no space is found
        }
    }

    /**
     * The divider is reset to visible first, and each empty input hides it. A missing duration
     * makes it GONE, and a missing auto-renew flag makes it INVISIBLE. Both labels wrap onto two
     * lines only when both values are present.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        binding.packageDivider.visibility = View.VISIBLE
        if (aDuration.isNullOrEmpty()) {
            binding.tvPackageOne.visibility = GONE
            binding.packageDivider.visibility = GONE
        } else {
            binding.tvPackageOne.visibility = VISIBLE
            if (!aAutoRenew.isNullOrEmpty()) {
                val number = aDuration?.let {
                    replaceLastSpaceWithNewline(
                        it.toString()
                    )
                }
                binding.tvPackageOne.text = number
            } else {
                binding.tvPackageOne.text = aDuration
            }
        }
        // This runs after the duration branch, so a missing flag overrides the divider state set
        // above.
        if (aAutoRenew.isNullOrEmpty()) {
            binding.tvPackageTwo.visibility = GONE
            binding.packageDivider.visibility = View.INVISIBLE
        } else {
            binding.tvPackageTwo.visibility = View.VISIBLE
            // String.replace swaps every space, not just the last, so a two-word label puts each
            // word on its own line. When there is no duration, the unwrapped strings are used
            // instead.
            var aOneTime = this.mContext?.getString(R.string.onetime)?.replace(" ","\n")
            var aRenewal = this.mContext?.getString(R.string.autorenewal)?.replace(" ","\n")
            if (aDuration.isNullOrEmpty()){
                aOneTime = this.mContext?.getString(R.string.onetime)
                aRenewal = this.mContext?.getString(R.string.autorenewal)
            }

            when (aAutoRenew) {
                "0" -> binding.tvPackageTwo.text = aOneTime
                "1" -> binding.tvPackageTwo.text = aRenewal
                else -> {
                    binding.tvPackageTwo.visibility = GONE
                    binding.packageDivider.visibility = View.INVISIBLE
                    aDuration?.let{
                        if (!aDuration.isNullOrEmpty()) {
                            binding.tvPackageOne.text = it
                        }
                    }
                }
            }
        }

        // The whole row is hidden only when both values are empty; INVISIBLE keeps its height.
        binding.constraintLayout3.visibility =
            if (aDuration.isNullOrEmpty() && aAutoRenew.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun setShortBenefit(aShortBenefit: String?) {
        if (aShortBenefit.isNullOrEmpty()) {
            binding.tvShortBenefit.visibility = GONE
            // With no benefit line, the package type may use the freed space and wrap to two
            // lines.
            binding.tvPackageType.isSingleLine = false
            binding.tvPackageType.maxLines = 2
        } else {
            binding.tvShortBenefit.visibility = VISIBLE
            binding.tvShortBenefit.text = aShortBenefit
        }
    }


    /**
     * With no bonus text, the footer is removed and the header's bottom margin becomes 0. This
     * setter never puts the margin back; setBonusFavText does.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String, footerIcon: String? = null) {
        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = GONE
            val params = binding.clHeader.layoutParams as MarginLayoutParams
            params.bottomMargin = 0
            binding.clHeader.layoutParams = params
        } else {
            binding.constraintLayout2.visibility = VISIBLE
            binding.tvVoucher.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            setFooterIcon(footerIcon)
        }
    }

    fun setBonusFavText(bonusText: String?, bonusBackgroundColor: String, footerIcon: String? = null) {
        // The margin is captured once, before any branch below sets it to 0, so a reused card can
        // toggle bonus text and get the margin back. If setBonusText already set it to 0 earlier,
        // 0 is what gets captured.
        if (mBottomMargin == -1) {
            val layoutParams = binding.clHeader.layoutParams as MarginLayoutParams
            mBottomMargin = layoutParams.bottomMargin
        }

        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = GONE
            val params = binding.clHeader.layoutParams as MarginLayoutParams
            params.bottomMargin = 0
            binding.clHeader.layoutParams = params
        } else {
            binding.constraintLayout2.visibility = VISIBLE
            val params = binding.clHeader.layoutParams as MarginLayoutParams
            params.bottomMargin = mBottomMargin
            binding.clHeader.layoutParams = params
            binding.tvVoucher.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            setFooterIcon(footerIcon)
        }
    }

    fun setPriceText(priceText : String?) {
        priceText?.let { binding.tvPrice.text = it }
    }

    /**
     * This shows the label whatever the hidePrice attribute was.
     */
    fun setDiscountText(discountText : String) {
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
     * OR-ing the flag keeps the other paint flags, and a repeated call leaves the strike-through
     * as it is.
     */
    fun setDiscountPriceText(discountPriceText : String?) {
        binding.tvDiscount.visibility = View.VISIBLE
        binding.tvDiscardPrice.apply {
            text = discountPriceText

            visibility = VISIBLE
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mContext?.let {
                setTextColor(ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray12)))
            }
        }
    }

    /**
     * Unlike setDiscountPriceText, this adds no strike-through. It sets the old-price margins to 0
     * and makes the discount label INVISIBLE, so its space is kept.
     */
    fun setDiscountPriceTextKios(discountPriceText : String?) {
        binding.tvDiscount.setPadding(0,0,0,0)
            binding.tvDiscardPrice.apply {
                val param = layoutParams as MarginLayoutParams
                param.setMargins(0, 0, 0, 0)
                binding.tvDiscount.visibility = View.INVISIBLE
                text = discountPriceText
                visibility = VISIBLE
                mContext?.let {
                    setTextColor(ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray12)))
                }
            }

    }

    /**
     * An empty price or "0" hides the label. Otherwise the Double's default text is used: 15.0
     * shows "15.0%" and 12.5 shows "12.5%".
     */
    fun setDiscountEnable(discountPrice: String, discountPerc: Double) {
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            binding.tvDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text = "$discountPerc%"
        } else {
            binding.tvDiscount.visibility = View.GONE
        }
    }

    fun setPackageBackground(aPackageBackground: String?) {
        setViewBackground(aPackageBackground, binding.clHeader)
    }

    /**
     * An empty or null string leaves the existing background. "#FF0000-#00FF00" gives a two-stop
     * gradient, and a single colour is doubled so the gradient draws as flat. A bad colour makes
     * Color.parseColor throw, and this method does not catch it.
     */
    private fun setViewBackground(aPackageBackground: String?, aView: View) {
        if (aPackageBackground?.isEmpty() == false && aPackageBackground.isNotEmpty()) {
            val mColor = when(aPackageBackground.contains("-")){
                true -> aPackageBackground.split("-").map { Color.parseColor(it) }.toIntArray()
                false -> intArrayOf(Color.parseColor(aPackageBackground), Color.parseColor(aPackageBackground))
            }

            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, mColor)
            // The radii come in x/y pairs: top-left, top-right, bottom-right, bottom-left. Only
            // the bottom-right corner is square; the others use _16dp.
            gradientDrawable.cornerRadii = (
                        floatArrayOf(resources.getDimension(com.selvifen.common.R.dimen._16dp),
                            resources.getDimension(com.selvifen.common.R.dimen._16dp),
                            resources.getDimension(com.selvifen.common.R.dimen._16dp),
                            resources.getDimension(com.selvifen.common.R.dimen._16dp),
                            0f,
                            0f,
                            resources.getDimension(com.selvifen.common.R.dimen._16dp),
                            resources.getDimension(com.selvifen.common.R.dimen._16dp))
                        )

            aView.background = gradientDrawable
        }
    }

    /**
     * The same colour parsing, but drawn left to right with only the bottom-left corner rounded. A
     * parse failure is logged and the previous background stays.
     */
    private fun setBonusBackground(aPackageBackground: String?, aView: View) {
        aPackageBackground?.let {
            try {
                val mColor = when(aPackageBackground.contains("-")){
                    true -> aPackageBackground.split("-").map { Color.parseColor(it) }.toIntArray()
                    false -> intArrayOf(Color.parseColor(aPackageBackground), Color.parseColor(aPackageBackground))
                }

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mColor)
                gradientDrawable.cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )

                aView.background = gradientDrawable
            } catch (exp: Exception) {
                TraceUtils.logException(exp)
            }
        }
    }

    fun setLongSelectionTick(isSelected: Boolean) {
        if (isSelected) {
            binding.ivTick.visibility = View.VISIBLE
        } else {
            binding.ivTick.visibility = View.GONE
        }
    }

    /**
     * A null, empty or blank icon shows the bundled gift drawable. Otherwise the trimmed string
     * goes to AppImageUtils with a listener that puts the gift back on failure.
     */
    private fun setFooterIcon(footerIcon: String? = null) {
        if (footerIcon.isNullOrEmpty()) {
            binding.ivGift.setImageResource(R.drawable.gift)
        } else {
            footerIcon.trim().run {
                if (isNotEmpty()) {
                    AppImageUtils().loadImageResource(
                        mContext,
                        binding.ivGift,
                        this,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.ivGift.setImageResource(R.drawable.gift)
                                // Returning true stops Glide notifying the target, so the gift
                                // stays shown.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide deliver the loaded drawable to ivGift
                                // as usual.
                                return false
                            }

                        }
                    )
                } else {
                    binding.ivGift.setImageResource(R.drawable.gift)
                }
            }
        }
    }

}
