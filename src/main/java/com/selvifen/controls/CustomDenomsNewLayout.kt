/*
 * A product card view for a package or denomination tile. Its text and top background come first
 * from XML attributes when it is inflated, and then from setters that the hosting screen calls
 * with server values. Most setters turn a null or empty value into a hidden sub-view, so the card
 * collapses sections that have no data. setTopTextDesc decides whether the bonus card is visible,
 * and that choice then steers the selection methods. Those methods put the border and tick on the
 * bonus card or the main card, also depending on mType, so typeInfo and setTopTextDesc should run
 * before any selection call.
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
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.DenomNewPacksCardBinding

class CustomDenomsNewLayout : LinearLayout {

    /**
     * Assigned by the binding inflation at the end of init, which every constructor calls, so
     * every setter can use it once construction has finished.
     */
    lateinit var binding: DenomNewPacksCardBinding
    /**
     * These four strings hold the XML attribute values only until init copies them into the bound
     * text views; they stay null when no attribute set is given.
     */
    private var bonusTextGrid: String? = null
    private var priceTextGrid: String? = null
    private var discountTextGrid: String? = null
    private var discountPriceTextGrid: String? = null
    var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Drawable resource id for the top section, read in init with the gradient corner drawable as
     * its default.
     */
    private var firstLayoutBackgroundGrid: Int = 0
    /**
     * Card type flag, 1 unless typeInfo changes it; only the value 1 lets the selection methods
     * target the bonus card.
     */
    var mType = 1

    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    /**
     * Passes null attributes, so init reads only the styleable defaults: the texts stay null and
     * the default top background is used.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Reads the attributes first and then inflates the card layout attached to this view, so the
     * values read can be pushed straight into the new views.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        context.obtainStyledAttributes(
            attrs, R.styleable.CustomGridCardLayoutView
        ).apply {
            bonusTextGrid =
                getString(R.styleable.CustomGridCardLayoutView_bonusTextGrid)
            priceTextGrid =
                getString(R.styleable.CustomGridCardLayoutView_priceTextGrid)
            discountTextGrid =
                getString(R.styleable.CustomGridCardLayoutView_discountTextGrid)
            discountPriceTextGrid =
                getString(R.styleable.CustomGridCardLayoutView_discountPriceGrid)


            firstLayoutBackgroundGrid = getResourceId(
                R.styleable.CustomGridCardLayoutView_firstBackgroundGrid,
                R.drawable.bg_gradient_grid_corner
            )

            // Releases the TypedArray; the values have already been copied into fields, so nothing
            // reads it after this call.
            recycle()
        }
        binding = DenomNewPacksCardBinding.inflate(
            LayoutInflater.from(mContext), this, true
        ).apply {
            tvVoucher.text = bonusTextGrid
            tvPrice.text = priceTextGrid
            tvDiscount.text = discountTextGrid
            tvDiscardPrice.text = discountPriceTextGrid

            // The top section gets the resolved drawable unless the id is -1.
            if (firstLayoutBackgroundGrid != -1) {
                clDenomTop.setBackgroundResource(firstLayoutBackgroundGrid)
            }

            // Width and height use the same call and argument, so the bonus icon is square.
            ivBonus.layoutParams.width =
                mJavaUtils.getSizeByViewport(14, mContext)
            ivBonus.layoutParams.height =
                mJavaUtils.getSizeByViewport(14, mContext)

        }

    }

    fun hideBonusView() {
        binding.clBottomBonus.visibility = View.GONE
    }

    fun setProductName(aProductName: String?) {
        // A null or empty name hides the label entirely, so no empty line is left on the card.
        when (aProductName.isNullOrEmpty()) {
            true -> {
                binding.tvProductName.visibility = View.GONE
            }
            false -> {
                binding.tvProductName.visibility = View.VISIBLE
                binding.tvProductName.text = aProductName
            }
        }
    }

    /**
     * Shows the bottom bonus strip with a gradient built from bonusBackgroundColor, or hides the
     * strip when there is no text.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        when (bonusText.isNullOrEmpty()) {
            true -> {
                binding.clBottomBonus.visibility = View.GONE
            }
            false -> {
                binding.clBottomBonus.visibility = View.VISIBLE
                binding.tvVoucher.text = bonusText
                try {
                    // Colours joined by "-" form a gradient; a single colour fills evenly
                    val colors = when (bonusBackgroundColor.contains("-")) {
                        // For example, "#FF0000-#0000FF" splits into two colour ints that blend
                        // from left to right.
                        true -> bonusBackgroundColor.split("-")
                            .map { Color.parseColor(it) }.toIntArray()
                        false -> {
                            val color = Color.parseColor(bonusBackgroundColor)
                            // A single colour is doubled so the gradient gets two equal stops and
                            // draws a flat fill.
                            intArrayOf(color, color)
                        }
                    }
                    val bg = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, colors
                    )
                    binding.clBonus.background = bg
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }

            }
        }
    }

    fun setPriceText(priceText: String?) {
        // A null price keeps the current text, which is the XML attribute value from init or an
        // earlier call.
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

    fun hideDiscountAndPriceText() {
        binding.tvDiscount.visibility = View.GONE
        binding.tvDiscardPrice.visibility = View.GONE
    }

    fun setDiscountPriceText(discountPriceText: String?) {
        // Showing the struck-through original price also shows its container row llPrice.
        binding.llPrice.visibility = View.VISIBLE
        binding.tvDiscardPrice.apply {
            text = discountPriceText
            visibility = View.VISIBLE
            // The strike-through flag is ORed in, so repeated calls keep the other paint flags.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setDiscountEnable(discountPrice: String, discountPerc: Double) {
        // An empty string or "0" means there is no discount and hides the price row; otherwise the
        // percentage is written with Double formatting, so 12.5 gives "12.5%" and 10.0 gives
        // "10.0%".
        if (discountPrice.length > 0 && discountPrice != "0") {
            binding.llPrice.visibility = View.VISIBLE
            binding.tvDiscount.text = "$discountPerc%"
        } else {
            binding.llPrice.visibility = View.GONE
        }
    }

    /**
     * With no top text the bonus card is hidden and the main card drops to a 36dp top margin with
     * no side margins; with text it gets 8dp sides and bottom and a 28dp top.
     */
    fun setTopTextDesc(topText: String?, icon: String?) {
        val defaultElevation = resources.getDimension(com.selvifen.common.R.dimen._8dp).toInt()
        val defaultMargin = resources.getDimension(com.selvifen.common.R.dimen._28dp).toInt()
        val topMargin = resources.getDimension(com.selvifen.common.R.dimen._36dp).toInt()
        when (topText.isNullOrEmpty()) {
            true -> {
                binding.mcvBonus.visibility = View.GONE
                (binding.mcvMain.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0, topMargin, 0, 0
                )
            }
            false -> {
                binding.mcvBonus.visibility = View.VISIBLE
                binding.tvBonusDesc.text = topText
                (binding.mcvMain.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    defaultElevation, defaultMargin, defaultElevation, defaultElevation
                )
                // Without an icon, the description text gets 5dp left and 3dp top padding in place
                // of the image.
                when (icon.isNullOrEmpty()) {
                    true -> {
                        binding.ivBonus.visibility = View.GONE
                        binding.tvBonusDesc.setPadding(
                            resources.getDimension(com.selvifen.common.R.dimen._5dp).toInt(),
                            resources.getDimension(com.selvifen.common.R.dimen._3dp).toInt(), 0,
                            0
                        )

                    }
                    false -> {
                        binding.ivBonus.setImageFromUrl(icon)
                        binding.ivBonus.visibility = View.VISIBLE
                    }
                }

            }
        }

    }

    /**
     * Builds a top-left to bottom-right gradient for the package background. The bonus setting
     * picks both the target view and the corner shape.
     */
    fun setPackageBackground(
        aPackageBackground: String?, isBonusVisible: Boolean
    ) {
        if (aPackageBackground != null && aPackageBackground.isNotEmpty()) {
            // Same colour format as setBonusText, but a parse failure here is not caught and
            // reaches the caller.
            val colors = when (aPackageBackground.contains("-")) {
                true -> aPackageBackground.split("-").map { Color.parseColor(it) }.toIntArray()
                false -> {
                    val color = Color.parseColor(aPackageBackground)
                    intArrayOf(color, color)
                }
            }
            val bg = GradientDrawable(
                GradientDrawable.Orientation.TL_BR, colors
            )

            if (isBonusVisible) {
                // All eight radii are 16dp, so all four corners are rounded. The values are x,y
                // pairs in the order top-left, top-right, bottom-right, bottom-left.
                bg.cornerRadii = floatArrayOf(resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp))

                binding.clBonusView.background = bg;
            } else {
                // Entries five and six are the bottom-right pair, so setting them to 0 leaves that
                // corner square and the other three at 16dp.
                bg.cornerRadii = floatArrayOf(resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    0F,
                    0F,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp))

                binding.clDenomTop.background = bg;
            }
        }
    }

    fun hideValidityImpoin() {
        binding.clValidityImpoint.visibility = View.GONE
    }

    fun setValidityImpoin(validity: String?, impoin: String?) {
        // Track whether each half of the row ended up visible, so the whole row can be hidden when
        // neither is.
        var shouldShowValView = true
        var ivValImpoin = false

        when (validity.isNullOrEmpty()) {
            true -> {
                shouldShowValView = false
                binding.tvValidity.visibility = View.GONE
            }
            false -> {
                binding.tvValidity.visibility = View.VISIBLE
                // The validity text is formatted only when a context is held. Without one the view
                // becomes visible but keeps its old text.
                mContext?.let {
                    binding.tvValidity.text =
                        AppUtils.getValidityDays(
                            it, validity, true
                        )
                }
            }
        }
        when (impoin.isNullOrEmpty()) {
            true -> {
                binding.tvImpoin.visibility = View.GONE
                // The divider goes with the points text, so it is hidden whenever the points are
                // hidden.
                binding.packageDivider.visibility = View.GONE
            }
            false -> {
                ivValImpoin = true
                binding.tvImpoin.apply {
                    visibility = View.VISIBLE
                    text = impoin
                    // The drawable gap is 8 pixels only when validity shows next to the points.
                    // For example, validity "30" with points "100" gives 8, and an empty validity
                    // gives 0.
                    compoundDrawablePadding = if (shouldShowValView) 8 else 0
                }
                binding.packageDivider.visibility = View.VISIBLE
            }
        }

        // The row stays visible while either the validity or the points are shown
        when (shouldShowValView || ivValImpoin) {
            true -> binding.clValidityImpoint.visibility = View.VISIBLE
            false -> binding.clValidityImpoint.visibility = View.GONE
        }

    }

    /**
     * Highlights the card that is currently on top. When mType is 1 and the bonus card is visible,
     * only the bonus card gets the tick colour and tick; otherwise the main card gets a 2dp
     * tick-coloured stroke and tick.
     */
    fun setSelectedItemBorder() {
        mContext?.let {
            when (mType == 1) {
                true -> {
                    // This reads the visibility set by setTopTextDesc, so the highlight follows
                    // the last top text that was applied.
                    when (binding.mcvBonus.visibility == View.VISIBLE) {
                        true -> {
                            binding.apply {
                                mcvBonus.strokeColor = ContextCompat.getColor(it, R.color.tick_color)
                                ivBonusTick.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            binding.apply {
                                mcvMain.strokeColor = ContextCompat.getColor(it, R.color.tick_color)
                                mcvMain.strokeWidth = it.resources
                                    .getDimension(com.selvifen.common.R.dimen._2dp).toInt()
                                ivTick.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                else -> {
                    binding.apply {
                        mcvMain.strokeColor = ContextCompat.getColor(it, R.color.tick_color)
                        mcvMain.strokeWidth = it.resources
                            .getDimension(com.selvifen.common.R.dimen._2dp).toInt()
                        ivTick.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Reverses setSelectedItemBorder along the same branches. The bonus card stroke becomes
     * transparent, and the main card goes back to a 1dp black11 stroke.
     */
    fun setUnSelectedItemBorder() {
        mContext?.let { cxt ->
            when (mType == 1) {
                true -> {
                    when (binding.mcvBonus.visibility == View.VISIBLE) {
                        true -> {
                            binding.apply {
                                mcvBonus.strokeColor =
                                    Color.TRANSPARENT
                                // INVISIBLE rather than GONE keeps the tick's space, so the layout
                                // does not shift when selection changes.
                                ivBonusTick.visibility = View.INVISIBLE
                            }
                        }
                        else -> {
                            binding.apply {
                                mcvMain.strokeColor = ContextCompat.getColor(
                                    cxt, com.ixranix.bimatri.R.color.black11
                                )
                                mcvMain.strokeWidth = cxt.resources.getDimension(
                                    com.selvifen.common.R.dimen._1dp
                                ).toInt()
                                ivTick.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                else -> {
                    binding.apply {
                        mcvMain.strokeColor = ContextCompat.getColor(
                            cxt, com.ixranix.bimatri.R.color.black11
                        )
                        mcvMain.strokeWidth = cxt.resources.getDimension(
                            com.selvifen.common.R.dimen._1dp
                        ).toInt()
                        ivTick.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Only stores the type; it does not redraw, so it must run before the selection methods to
     * take effect.
     */
    fun typeInfo(aType: Int) {
        mType = aType
    }

    fun setBonusHeight(mHeight: Int) {
        // The height is written into the existing main card layout params in pixels.
        binding.mcvMain.layoutParams.height = mHeight
    }

}
