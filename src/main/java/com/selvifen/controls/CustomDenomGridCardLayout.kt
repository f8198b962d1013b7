/*
 * A custom card view for a denomination grid. The constructors run init, which reads the XML
 * attributes, inflates the card template into this layout and fills its texts and backgrounds.
 * Callers then use the public setters to change the ribbon, description, duration and auto-renew
 * strip, bonus strip, prices and discount for each item. Every setter goes through binding, which
 * is assigned only at the end of init. The setters reshow or hide sections, and several of them
 * also move the short-benefit text and change the header padding when sections disappear.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvifen.controls.databinding.TemplateDenomGridCardBinding
import com.selvifen.utils.TraceUtils
import kotlin.math.roundToInt

class CustomDenomGridCardLayout : LinearLayout {

    /**
     * Assigned as the last step of init; every setter reads it, so none may run before init
     * finishes.
     */
    private lateinit var binding: TemplateDenomGridCardBinding

    private var subcription: String? = null
    private var packageData: String? = null
    private var packageOneGrid: String? = null
    private var packageTwoGrid: String? = null
    private var bonusTextGrid: String? = null
    private var priceTextGrid: String? = null
    private var discountTextGrid: String? = null
    private var discountPriceTextGrid: String? = null
    /**
     * Drawable resource ids read from XML; firstLayoutBackgroundGrid and thirdLayoutBackgroundGrid
     * fall back to bundled drawables when the attribute is absent.
     */
    private var firstLayoutBackgroundGrid: Int = 0
    private var thirdLayoutBackgroundGrid: Int = 0
    /**
     * Stays -1 unless the XML sets it, so init applies a package background only when one was
     * given.
     */
    private var packageBackground: Int = 0
    private var packageTwoVisibilityGrid: Boolean = false
    private var hideTop: Boolean = false
    private var hidePrice: Boolean = false
    /**
     * Kept so later setters can resolve colours, strings and integers; those setters do nothing
     * for their context-dependent part while it is null.
     */
    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context,attrs: AttributeSet) : super(ctx,attrs) {
        init(ctx, attrs)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        this.mContext = context

        // The typed array must be recycled after the last read, which happens just before
        // inflation.
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.CustomGridCardLayoutView)
        this.subcription =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_subscription)

        this.packageData =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_packageData)
        this.packageOneGrid =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_packageOneGrid)
        this.packageTwoGrid =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_packageTwoGrid)
        this.bonusTextGrid =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_bonusTextGrid)
        this.priceTextGrid =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_priceTextGrid)

        this.discountTextGrid =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_discountTextGrid)

        this.discountPriceTextGrid =
            obtainStyledAttributes.getString(R.styleable.CustomGridCardLayoutView_discountPriceGrid)

        this.firstLayoutBackgroundGrid =
            obtainStyledAttributes.getResourceId(R.styleable.CustomGridCardLayoutView_firstBackgroundGrid, R.drawable.bg_gradient_grid_corner)
        this.thirdLayoutBackgroundGrid =
            obtainStyledAttributes.getResourceId(R.styleable.CustomGridCardLayoutView_thirdBackgroundGrid, R.drawable.bg_white_corner)

        this.packageBackground = obtainStyledAttributes.getResourceId(
            R.styleable.CustomGridCardLayoutView_packageBackground,
            -1
        )
        this.packageTwoVisibilityGrid = obtainStyledAttributes.getBoolean(
            R.styleable.CustomGridCardLayoutView_packageTwoVisibilityGrid,
            false
        )

        this.hideTop = obtainStyledAttributes.getBoolean(
            R.styleable.CustomGridCardLayoutView_hideTop,
            false
        )
        this.hidePrice = obtainStyledAttributes.getBoolean(
            R.styleable.CustomGridCardLayoutView_hidePrice,
            false
        )
        obtainStyledAttributes.recycle()
        // Passing this with attachToParent true makes the template's views children of this
        // LinearLayout rather than a detached tree.
        val inflate = TemplateDenomGridCardBinding.inflate(LayoutInflater.from(this.mContext), this, true)

        if (this.hideTop.not()) {
            inflate.clTop.visibility = View.GONE
        } else if (this.hideTop) {
            inflate.clTop.visibility = View.VISIBLE
        }

        if (this.hidePrice.not()) {
            inflate.llPrice.visibility = View.GONE
        } else if (this.hidePrice) {
            inflate.llPrice.visibility = View.VISIBLE
        }

        // XML texts are copied in as given; a missing attribute leaves the view with null text.
        inflate.tvSubscriptionPkg.text = subcription
        inflate.tvPackageOne.text = packageOneGrid
        inflate.tvPackageTwo.text = packageTwoGrid
        inflate.tvVoucher.text = bonusTextGrid
        inflate.tvPrice.text = priceTextGrid
        inflate.tvDiscount.text = discountTextGrid
        inflate.tvDiscardPrice.text = discountPriceTextGrid

        if (this.firstLayoutBackgroundGrid != -1) {
            inflate.clHeader.setBackgroundResource(this.firstLayoutBackgroundGrid)
        }

        if (this.packageBackground != -1) {
            inflate.constraintLayout3.setBackgroundResource(this.packageBackground)
        }

        this.binding = inflate
    }

    /**
     * Colours the divider pp_pink only when the background is exactly postpaid_dura_auto_border,
     * and pink for any other id, then applies the background. A bad resource id is caught and
     * logged rather than thrown.
     */
    private fun setDurationNAutoBackground(aSource: Int) {
        try {
            mContext?.let {
                if (aSource == R.drawable.postpaid_dura_auto_border) {
                    binding.packageDivider.setBackgroundColor(ContextCompat.getColor(it, R.color.pp_pink))
                } else {
                    binding.packageDivider.setBackgroundColor(ContextCompat.getColor(it, R.color.pink))
                }
            }
            binding.constraintLayout3.setBackgroundResource(aSource)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }

    }

    fun setRibbon(
        aRibbon: String?
    ) {
        // INVISIBLE rather than GONE keeps the ribbon's space, so cards with and without a ribbon
        // stay aligned in the grid.
        val isDesEmpty = aRibbon.isNullOrEmpty()
        if (isDesEmpty) {
            binding.tvPackRibbon.visibility = View.INVISIBLE
        } else {
            binding.tvPackRibbon.text = aRibbon
            binding.tvPackRibbon.visibility = View.VISIBLE
        }
    }

    fun setDescription(description: String?) {
        // A null description clears any earlier text instead of leaving it in place.
        if (description != null) {
            binding.tvSubscriptionPkg.setText(description)
        } else {
            binding.tvSubscriptionPkg.setText("")
        }
    }

    fun setDescriptionFontForContextualDenoms() {
        mContext?.let { context ->
            binding.tvSubscriptionPkg.apply {
                setCustomTypeFace(context.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular))
                // getDimension returns pixels and the textSize setter takes sp, so dividing by
                // scaledDensity turns the value back into sp; for example 30 px at a scaledDensity
                // of 3 gives 10.
                val desDenoH =
                    resources.getDimension(com.selvifen.common.R.dimen._10sp) / resources.displayMetrics.scaledDensity
                textSize = desDenoH
                maxLines = 2
                isSingleLine = false
            }
        }
    }

    fun hideCashBackView() {
        binding.constraintLayout2.visibility = View.INVISIBLE
        // The bottom padding of 20 dp is converted to pixels and rounded; at a density of 2.75
        // that gives 55 px.
        binding.clHeader.setPadding(0, 0, 0, (20 * resources.displayMetrics.density).roundToInt())
        setBenefitTopMargin()
        // Both strips are INVISIBLE rather than GONE, so the card keeps its height next to its
        // neighbours.
        binding.constraintLayout3.visibility = View.INVISIBLE
    }

    /**
     * Only the last space is changed, so "1 Month Plan" becomes "1 Month" over "Plan"; a string
     * with no space is returned as it is.
     */
    private fun String.replaceLastSpaceWithNewline(): String {
        val lastSpaceIndex = this.lastIndexOf(" ")
        return if (lastSpaceIndex != -1) {
            this.replaceRange(lastSpaceIndex, lastSpaceIndex + 1, "\n")
        } else {
            this
        }
    }

    /**
     * aAutoRenew is a code: "0" shows the one-time label, "1" shows the auto-renew label, and any
     * other non-empty value hides tvPackageTwo. aSourceBg is a drawable id for the strip
     * background.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?, aSourceBg: Int) {
        val isDurationEmpty = aDuration.isNullOrEmpty()
        val isAutoRenewEmpty = aAutoRenew.isNullOrEmpty()

        if (isDurationEmpty) {
            binding.tvPackageOne.visibility = View.GONE
            // If either value is empty the divider is hidden; it becomes visible only when both
            // values are present (see the auto-renew branch).
            binding.packageDivider.visibility = View.INVISIBLE
        } else {
            binding.tvPackageOne.visibility = View.VISIBLE
            binding.tvPackageOne.text = aDuration?.replaceLastSpaceWithNewline()
        }

        if (isAutoRenewEmpty) {
            binding.tvPackageTwo.visibility = View.GONE
            binding.packageDivider.visibility = View.INVISIBLE
        } else {
            binding.tvPackageTwo.visibility = View.VISIBLE
            if (!isDurationEmpty) binding.packageDivider.visibility = View.VISIBLE
            if (aAutoRenew == "0") {
                // Unlike the duration text, every space in the label becomes a line break, so each
                // word sits on its own line.
                binding.tvPackageTwo.text = mContext?.getString(R.string.onetime)?.replace(" ", "\n")
            } else if (aAutoRenew == "1") {
                binding.tvPackageTwo.text = mContext?.getString(R.string.autorenew)?.replace(" ", "\n")
            } else {
                binding.tvPackageTwo.visibility = View.GONE
            }

        }
        // With nothing to show the whole strip is hidden and the benefit text is pushed down by a
        // top margin; otherwise the background is set through setDurationNAutoBackground before
        // the strip is shown.
        if (isDurationEmpty && isAutoRenewEmpty) {
            setBenefitTopMargin()
            binding.constraintLayout3.visibility = View.INVISIBLE
        } else {
            setDurationNAutoBackground(aSourceBg)
            binding.constraintLayout3.visibility = View.VISIBLE
        }

    }

    fun setShortBenefit(aShortBenefit: String?) {
        val isBenefitEmpty = aShortBenefit.isNullOrEmpty()
        if (isBenefitEmpty) {
            binding.tvShortBenefit.visibility = View.GONE
            // Without a short benefit the description may wrap onto several lines to fill the
            // freed space.
            binding.tvSubscriptionPkg.isSingleLine = false
        } else {
            binding.tvShortBenefit.visibility = View.VISIBLE
            binding.tvShortBenefit.text = aShortBenefit
        }
    }

    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = View.INVISIBLE
        } else {
            binding.constraintLayout2.visibility = View.VISIBLE
            binding.tvVoucher.text = bonusText
            // The colour string is applied only when there is bonus text to show; an empty text
            // hides the strip and leaves its old background.
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
        }
    }

    fun setPriceText(priceText: String?) {
        // A null price keeps whatever text was there before.
        if (priceText != null) {
            binding.tvPrice.text = priceText
        }
    }

    fun setDiscountText(discountText: String) {
        binding.tvDiscount.apply {
            text = discountText
            visibility = View.VISIBLE
        }
    }

    fun setDiscountPriceText(discountPriceText: String?) {
        binding.llPrice.visibility = View.VISIBLE
        binding.tvDiscardPrice.apply {
            text = discountPriceText
            visibility = View.VISIBLE
            // The strike-through flag is OR-ed into the existing flags, so repeated calls keep it
            // and nothing here removes it.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setDiscountEnable(discountPrice: String, discountPerc: Double) {
        // The price is compared as a string, so "0" or an empty value hides the price row, but
        // "0.00" shows it. The percentage keeps Double formatting, e.g. 15.0 becomes "15.0%".
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            binding.llPrice.visibility = View.VISIBLE
            binding.tvDiscount.text =
                discountPerc.toString() + "%"
        } else {
            binding.llPrice.visibility = View.GONE
        }
    }

    // Colour string is either a single colour or gradient colours joined by "-"
    private fun setBonusBackground(
        aPackageBackground: String?,
        aView: View
    ) {
        // A null string leaves the current background. An empty or unparsable string makes
        // Color.parseColor throw, which the catch below logs.
        if (aPackageBackground == null) return
        try {
            if (aPackageBackground.contains("-")) {
                val parts = aPackageBackground.split("-")
                // Each part must be a colour parseColor accepts, e.g. "#FF0000-#00FF00" gives a
                // two-stop left-to-right gradient.
                val gradientColors = parts.map { Color.parseColor(it) }.toIntArray()
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, gradientColors
                ).also { drawable ->
                    drawable.cornerRadii = floatArrayOf(
                        0f,0f,
                        0f,0f,
                        0f,0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    aView.background = drawable
                }
            } else {
                val color = Color.parseColor(aPackageBackground)
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(color,color)
                ).also { drawable ->
                    drawable.cornerRadii = floatArrayOf(
                        0f,0f,
                        0f,0f,
                        0f,0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    aView.background = drawable
                }
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }
    /**
     * Works like setBonusBackground but with a top-left to bottom-right gradient. An empty string
     * leaves the view unchanged, and a parse failure is not caught here, so it reaches the caller.
     */
    private fun setViewBackground(
        aPackageBackground: String?,
        aView: View
    ) {
        if (aPackageBackground == null) return
        if (aPackageBackground.isNotEmpty()) {
            if (aPackageBackground.contains("-")) {
                val parts = aPackageBackground.split("-")
                val gradientColors = parts.map { Color.parseColor(it) }.toIntArray()
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR, gradientColors
                ).also { drawable ->
                    drawable.cornerRadii = floatArrayOf(
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        0f,0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    aView.background = drawable
                }
            } else {
                val color = Color.parseColor(aPackageBackground)
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR, intArrayOf(color,color)
                ).also { drawable ->
                    drawable.cornerRadii = floatArrayOf(
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        0f,0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    aView.background = drawable
                }
            }
        }
    }

    fun setPackageBackground(
        aPackageBackground: String?
    ) {
        setViewBackground(aPackageBackground, binding.clHeader)
    }

    private fun setBenefitTopMargin() {
        val view: View = binding.tvShortBenefit
        val layoutParams = binding.tvShortBenefit.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins also sets the left, right and bottom margins to zero, and reassigning
        // layoutParams makes the view lay itself out again with the new top margin.
        layoutParams.setMargins(0, context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp), 0, 0)
        view.layoutParams = layoutParams
    }

}
