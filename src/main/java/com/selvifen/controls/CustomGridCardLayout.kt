/*
 * Builds a pack card as a LinearLayout that inflates TemplatePacksGridCardBinding into itself,
 * fills it first from XML attributes and then from setter calls made by the owning screen. Each
 * constructor runs init, which reads the styleable values into fields, recycles the TypedArray,
 * inflates the binding and applies the text, visibility and background resources. Every other
 * method uses binding, so none may run before init. Setters then toggle the header, bonus strip,
 * duration box, ribbon and price row, and build gradients from color codes such as "#RRGGBB" or
 * two codes joined by "-". Several setters write the same view state, such as gridItem padding or
 * constraintLayout3 visibility, so the last call wins.
 */
package com.selvifen.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selvifen.controls.databinding.TemplatePacksGridCardBinding
import com.selvifen.utils.TraceUtils
import kotlin.math.roundToInt

/**
 * Hidden parts are mostly set INVISIBLE, which keeps their space in the layout. Only init uses
 * GONE, for clTop and llPrice, which frees that space.
 */
class CustomGridCardLayout : LinearLayout {

    /**
     * Assigned only in init. Each constructor calls init, so it is set before any setter runs.
     */
    lateinit var binding: TemplatePacksGridCardBinding

    /**
     * Raw attribute strings. init copies them into the matching TextViews once. Later setters
     * write the views directly and never update these fields.
     */
    var subcription: String? = null
    var packageData: String? = null
    var packageOneGrid: String? = null
    var packageTwoGrid: String? = null
    var bonusTextGrid: String? = null
    var priceTextGrid: String? = null
    var discountTextGrid: String? = null
    var discountPriceTextGrid: String? = null
    /**
     * Read from XML but not applied to any view here.
     */
    var packageTwoVisibilityGrid: Boolean = false
    /**
     * Written by the two favourite-background setters. init reads it but applies it to no view.
     */
    var thirdLayoutBackgroundGrid: Int = 0
    var firstLayoutBackgroundGrid: Int = 0

    var hideTop = false
    var hidePrice = false
    /**
     * -1 means the attribute was absent, and init then leaves constraintLayout3's background
     * untouched.
     */
    var packageBackground = 0

    var mContext: Context? = null


    /**
     * Code-created cards pass a null AttributeSet, so every attribute takes its default from the
     * getters in init.
     */
    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    /**
     * XML inflation path, where the attributes set on the tag reach init.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Stores the context and inflates binding through init. No attribute set is passed, so the
     * attribute defaults apply.
     */
    @SuppressLint("CustomViewStyleable")
    constructor(ctx: Context, styleAttribute: Int) : super(
        ctx,
        null as AttributeSet?,
        styleAttribute
    ) {
        mContext = ctx
        init(ctx, null)
    }

    @SuppressLint("CustomViewStyleable")
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // obtainStyledAttributes returns a TypedArray even for null attrs, so the ?. and ?:
        // fallbacks below never change the result. A missing attribute yields null from getString
        // or the given default from the other getters.
        val typedArray: TypedArray? =
            context.obtainStyledAttributes(attrs, R.styleable.CustomGridCardLayoutView)

        subcription =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_subscription)
        packageData =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_packageData)
        packageOneGrid =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_packageOneGrid)
        packageTwoGrid =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_packageTwoGrid)
        bonusTextGrid =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_bonusTextGrid)
        priceTextGrid =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_priceTextGrid)
        discountTextGrid =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_discountTextGrid)
        discountPriceTextGrid =
            typedArray?.getString(R.styleable.CustomGridCardLayoutView_discountPriceGrid)

        // Unless overridden, the header gets bg_gradient_grid_corner, since this default is never
        // -1.
        firstLayoutBackgroundGrid = typedArray?.getResourceId(
            R.styleable.CustomGridCardLayoutView_firstBackgroundGrid,
            R.drawable.bg_gradient_grid_corner
        ) ?: 0

        thirdLayoutBackgroundGrid = typedArray?.getResourceId(
            R.styleable.CustomGridCardLayoutView_thirdBackgroundGrid,
            R.drawable.bg_white_corner
        ) ?: 0

        packageBackground = typedArray?.getResourceId(
            R.styleable.CustomGridCardLayoutView_packageBackground, -1
        ) ?: -1

        packageTwoVisibilityGrid = typedArray?.getBoolean(
            R.styleable.CustomGridCardLayoutView_packageTwoVisibilityGrid,
            false
        ) ?: false

        hideTop =
            typedArray?.getBoolean(R.styleable.CustomGridCardLayoutView_hideTop, false)
                ?: false

        hidePrice =
            typedArray?.getBoolean(R.styleable.CustomGridCardLayoutView_hidePrice, false)
                ?: false
        // Must follow the last read, because a recycled TypedArray can no longer be read.
        typedArray?.recycle()

        // attachToParent is true, so the template's root becomes this LinearLayout's child.
        binding =
            TemplatePacksGridCardBinding.inflate(LayoutInflater.from(mContext), this, true)
        // clTop is shown only when hideTop is true. The default false hides it.
        if (!hideTop) {
            binding.clTop.visibility = View.GONE
        } else {
            binding.clTop.visibility = View.VISIBLE
        }

        // Same mapping as clTop: llPrice is shown only when hidePrice is true.
        if (!hidePrice) {
            binding.llPrice.visibility = View.GONE
        } else {
            binding.llPrice.visibility = View.VISIBLE
        }

        // A missing attribute gives null here, which a TextView shows as empty text.
        binding.tvSubscriptionPkg.text = subcription
        binding.tvPackageOne.text = packageOneGrid

        binding.tvPackageTwo.text = packageTwoGrid

        binding.tvVoucher.text = bonusTextGrid

        binding.tvPrice.text = priceTextGrid

        binding.tvDiscount.text = discountTextGrid

        binding.tvDiscardPrice.text = discountPriceTextGrid

        if (firstLayoutBackgroundGrid != -1) {
            binding.clHeader.setBackgroundResource(firstLayoutBackgroundGrid)
        }

        if (packageBackground != -1) {
            binding.constraintLayout3.setBackgroundResource(packageBackground)
        }
    }


    /**
     * Sets Duration background
     *
     * @param aSource This var takes background source
     */
    private fun setDurationNAutoBackground(aSource: Int) {
        try {
            // With no stored context, the divider keeps its color but the box background below is
            // still applied.
            this.mContext?.let { lnkContext ->
                if (aSource == R.drawable.postpaid_dura_auto_border) {
                    binding.packageDivider.setBackgroundColor(
                        ContextCompat.getColor(lnkContext, R.color.pp_pink)
                    )
                } else {
                    binding.packageDivider.setBackgroundColor(
                        ContextCompat.getColor(lnkContext, R.color.pink)
                    )
                }
            }

            binding.constraintLayout3.setBackgroundResource(aSource)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    fun setCardGridBackgroundFav(background: Int) {
        // Adds a one-dimension inset around gridItem so the new background shows as a border.
        thirdLayoutBackgroundGrid = background

        // getDimensionPixelSize rounds. setRibbon instead truncates getDimension, so the two
        // insets can differ by a pixel. For example, 2.625 px becomes 3 here and 2 there.
        val padding = context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._1dp)
        binding.gridItem.setPadding(padding, padding, padding, padding)

        binding.gridItem.setBackgroundResource(thirdLayoutBackgroundGrid)
    }

    /**
     * Same as the favourite version, but with zero padding, so the background fills gridItem edge
     * to edge.
     */
    fun setCardGridBackgroundResetFav(background: Int) {
        thirdLayoutBackgroundGrid = background


        binding.gridItem.setPadding(0, 0, 0, 0)

        binding.gridItem.setBackgroundResource(thirdLayoutBackgroundGrid)
    }

    // Method for setting ribbon text
    fun setRibbon(aRibbon: String?) {
        // Both branches rewrite gridItem padding, overriding what either favourite-background
        // setter set before.
        if (aRibbon.isNullOrEmpty().not()) {
            binding.tvPackRibbon.text = aRibbon
            binding.tvPackRibbon.visibility = View.VISIBLE

            setMainConstrainPadding(
                resources.getDimension(com.selvifen.common.R.dimen._1dp).toInt(),
                resources.getDimension(com.selvifen.common.R.dimen._1dp).toInt(),
                resources.getDimension(com.selvifen.common.R.dimen._1dp).toInt(),
                resources.getDimension(com.selvifen.common.R.dimen._1dp).toInt()
            )
        } else {
            // INVISIBLE keeps the ribbon's space, so the card does not shift when the ribbon is
            // removed.
            binding.tvPackRibbon.visibility = View.INVISIBLE

            // Remove padding
            setMainConstrainPadding(0, 0, 0, 0)
        }
    }

    /**
     * Null clears the text rather than keeping the text from the XML attribute.
     */
    fun setDescription(description: String?) {
        description?.let {
            binding.tvSubscriptionPkg.text = it
        } ?: run {
            binding.tvSubscriptionPkg.text = ""
        }
    }

    fun hideCashBackView() {
        // Cash back lives in the bonus strip, so this also undoes setBonusText.
        binding.constraintLayout2.visibility = View.INVISIBLE

        val context = binding.root.context
        val densityMetrics = context.resources.displayMetrics

        // Converts 20 dp to pixels. At density 2.75 this gives 55.0, which rounds to 55 px.
        val paddingBottom = 20 * densityMetrics.density

        // Also zeroes the header's left, top and right padding.
        binding.clHeader.setPadding(
            0, 0, 0, paddingBottom.roundToInt()
        )

        binding.constraintLayout3.visibility = View.INVISIBLE
    }

    private fun replaceLastSpaceWithNewline(input: String): String {
        // "1 Month Plan" becomes "1 Month\nPlan". A string without spaces comes back unchanged.
        val lastSpaceIndex = input.lastIndexOf(" ")

        return if (lastSpaceIndex != -1) {
            // If a space is found, replace it with a newline
            input.replaceRange(lastSpaceIndex, lastSpaceIndex + 1, "\n")
        } else {
            // If no space is found, return the original string
            input
        }
    }

    /**
     * Show duration and auto renew status
     *
     * @param aDuration       This param holds duration value
     * @param aAutoRenew      This param holds autorenew status, <br></br>0 for One time<br></br>1 for Auto renew
     * @param aSourceBg       Source background drawable
     */
    fun showDurationNAutoRenew(
        aDuration: String?,
        aAutoRenew: String?,
        aSourceBg: Int
    ) {
        // Reset to visible first, so a divider hidden by an earlier call reappears once both
        // values are present.
        binding.packageDivider.visibility = View.VISIBLE
        if (aDuration.isNullOrEmpty().not()) {
            // The !! holds because the null or empty case was excluded one line above.
            binding.tvPackageOne.text = replaceLastSpaceWithNewline(aDuration!!)
            binding.tvPackageOne.isVisible = true
        } else {
            binding.tvPackageOne.isVisible = false
            // The divider is hidden when either value is missing. It is shown again at the start
            // of each call.
            binding.packageDivider.visibility = View.INVISIBLE
        }

        if (aAutoRenew.isNullOrEmpty().not()) {
            binding.tvPackageTwo.isVisible = true

            when {
                // Compares the whole string, so " 1" or "01" fall to the else branch.
                aAutoRenew!!.equals("0") -> {
                    binding.tvPackageTwo.text =
                        mContext?.getString(R.string.onetime)?.replace(" ", "\n")
                }

                aAutoRenew.equals("1") -> {
                    binding.tvPackageTwo.text =
                        mContext?.getString(R.string.autorenew)?.replace(" ", "\n")
                }

                else -> {
                    // An unknown code hides only the label. If a duration is present, the divider
                    // stays visible.
                    binding.tvPackageTwo.isVisible = false
                }
            }
        } else {
            binding.tvPackageTwo.isVisible = false
            binding.packageDivider.visibility = View.INVISIBLE
        }

        // For example, an empty duration with code "2" hides both labels and the divider, but this
        // branch still shows constraintLayout3 with its background.
        if (aDuration.isNullOrEmpty() && aAutoRenew.isNullOrEmpty()) {
            binding.constraintLayout3.visibility = View.INVISIBLE
        } else {
            this.setDurationNAutoBackground(aSourceBg)
            binding.constraintLayout3.isVisible = true
        }
    }

    /**
     * Set the description below the top description
     *
     * @param aShortBenefit String of short benefit to display
     */
    fun setShortBenefit(aShortBenefit: String?) {
        if (aShortBenefit.isNullOrEmpty().not()) {
            binding.tvShortBenefit.isVisible = true
            binding.tvShortBenefit.text = aShortBenefit
        } else {
            binding.tvShortBenefit.isVisible = false
            // Lets the subscription text wrap into the freed space. Nothing here sets it back to
            // single line when a benefit is shown later.
            binding.tvSubscriptionPkg.isSingleLine = false
        }
    }

    /**
     * Set the bonus text below the bonus header
     *
     * @param bonusText String of short bonus to display
     * @param bonusBackgroundColor Background color code, or two codes joined by "-" for a gradient
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        // An empty or null text hides the strip and leaves its old text and background in place.
        if (bonusText.isNullOrEmpty().not()) {

            binding.constraintLayout2.visibility = View.VISIBLE
            binding.tvVoucher.text = bonusText

            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
        } else {
            binding.constraintLayout2.visibility = View.INVISIBLE
        }
    }


    /**
     * Set the price text above the price tex view
     *
     * @param priceText String of short Price to display
     */
    fun setPriceText(priceText: String?) {
        // Null leaves the current price text unchanged, unlike setDescription, which clears its
        // text.
        priceText?.let {
            binding.tvPrice.text = priceText
        }
    }

    /**
     * Set the Discount text above the price tex view
     *
     * @param discountText String of short discount display
     */
    fun setDiscountText(discountText: String) {
        // Shows only the discount label. The price row visibility is left to other setters.
        binding.tvDiscount.text = discountText
        binding.tvDiscount.isVisible = true
    }

    /**
     * llPrice stays visible, so tvPrice remains on screen.
     */
    fun hideDiscountAndPriceText() {
        binding.tvDiscount.isVisible = false
        binding.tvDiscardPrice.isVisible = false
    }

    /**
     * Set the discount price on the Discount text below the normal price
     *
     * @param discountPriceText String of short info to display
     */
    fun setDiscountPriceText(discountPriceText: String?) {
        // Makes the row visible regardless of hidePrice from init.
        binding.llPrice.isVisible = true

        binding.tvDiscardPrice.text = discountPriceText
        binding.tvDiscardPrice.isVisible = true
        // Set strike-through
        binding.tvDiscardPrice.paintFlags =
            binding.tvDiscardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }


    fun setDiscountPriceTextKios(discountPriceText: String?) {
        binding.llPrice.isVisible = true
        // No strike-through is added here. A flag already set by setDiscountPriceText stays on.
        binding.tvDiscount.isVisible = false

        binding.tvDiscardPrice.text = discountPriceText
        binding.tvDiscardPrice.isVisible = true
    }

    // Shows the price row with the discount percentage when a discount price is set
    fun setDiscountEnable(discountPrice: String, discountPerc: Double) {
        // "0" and "" both count as no discount. Other zero forms such as "0.00" still show the
        // row.
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            binding.llPrice.isVisible = true
            // A Double prints with its fraction, so 15.0 shows "15.0%" and 12.5 shows "12.5%".
            // This does not change tvDiscount visibility.
            binding.tvDiscount.text = "$discountPerc%"
        } else {
            binding.llPrice.isVisible = false
        }
    }

    fun setTopTextDesc(topText: String?) {
        // Empty text leaves clTop as it was. This method only ever shows the top section.
        if (!topText.isNullOrEmpty()) {
            binding.tvDesc.text = topText
            binding.clTop.visibility = View.VISIBLE
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setBonusBackground( aPackageBackground: String?, aView: View) {
        aPackageBackground?.let { lnkBgCode ->
            try {
                // "#FF0000-#00FF00" gives two stops, and "#FF0000-" yields an empty part that
                // makes parseColor throw.
                val colors = when {
                    lnkBgCode.contains("-") -> lnkBgCode.split("-").map { Color.parseColor(it) }
                        .toIntArray()

                    else -> intArrayOf(Color.parseColor(lnkBgCode), Color.parseColor(lnkBgCode))
                }

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                // Values are x and y radius pairs in the order top-left, top-right, bottom-right,
                // bottom-left.
                gradientDrawable.cornerRadii = floatArrayOf(
                    // Top-left, top-right and bottom-right corners are square
                    0f, 0f,               // Top-left
                    0f, 0f,               // Top-right
                    0f, 0f,               // Bottom-right

                    // Bottom-left is rounded
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                )
                aView.background = gradientDrawable
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    private fun setViewBackground( aPackageBackground: String?, aView: View) {
        // There is no catch here, so an unparsable code throws from Color.parseColor up to the
        // caller of setPackageBackground.
        if (aPackageBackground.isNullOrEmpty().not()) {
            val colors = when {
                aPackageBackground!!.contains("-") -> aPackageBackground.split("-").map { Color.parseColor(it) }
                    .toIntArray()

                else -> intArrayOf(
                    Color.parseColor(aPackageBackground),
                    Color.parseColor(aPackageBackground)
                )
            }

            // Runs diagonally from top-left to bottom-right. The bonus strip, by contrast, runs
            // left to right.
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)

            // Three corners are rounded by _16dp; only bottom-right is square.
            gradientDrawable.cornerRadii = floatArrayOf(
                // Top-left and Top-right corners are rounded
                resources.getDimension(com.selvifen.common.R.dimen._16dp),               // Top-left
                resources.getDimension(com.selvifen.common.R.dimen._16dp),               // Top-left
                resources.getDimension(com.selvifen.common.R.dimen._16dp),               // Top-right
                resources.getDimension(com.selvifen.common.R.dimen._16dp),               // Top-right

                // Bottom-right is square, Bottom-left is rounded
                0f, 0f,               // Bottom-right
                resources.getDimension(com.selvifen.common.R.dimen._16dp),               // Bottom-left
                resources.getDimension(com.selvifen.common.R.dimen._16dp)                // Bottom-left

            )
            aView.background = gradientDrawable
        }
    }

    fun setPackageBackground( aPackageBackground: String?) {
        // Replaces the header background that init set from the firstBackgroundGrid resource.
        setViewBackground(aPackageBackground, binding.clHeader)
    }

    /**
     * Sets the padding for the main view
     *
     * @param aLeftPadding   Left padding of the view
     * @param aTopPadding    Top padding of the view
     * @param aRightPadding  Right padding of the view
     * @param aBottomPadding Bottom padding of the view
     */

    private fun setMainConstrainPadding(
        aLeftPadding: Int,
        aTopPadding: Int,
        aRightPadding: Int,
        aBottomPadding: Int
    ) {
        // Padding on gridItem shrinks its content inward, exposing gridItem's own background as a
        // frame.
        binding.gridItem.setPadding(
            aLeftPadding,
            aTopPadding,
            aRightPadding,
            aBottomPadding
        )
    }

}
