/*
 * Builds a package card view by inflating the grid card template into this LinearLayout and
 * filling in its header, package strip, bonus, price and discount views. Styled XML attributes are
 * read once in init, which also inflates the binding, so every later setter depends on init having
 * run from a constructor. After construction, callers overwrite single parts through the setters,
 * and their values replace what the attributes put there. Colour strings for the header and bonus
 * areas become GradientDrawable backgrounds through one shared helper, which logs parse errors and
 * leaves the old background in place.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.controls.databinding.TemplateKiosPacksGridCardBinding
import com.selvifen.utils.TraceUtils

class KiosCustomGridCardLayout : LinearLayout {

    private lateinit var binding: TemplateKiosPacksGridCardBinding
    private var mContext: Context? = null
    private var subcription: String? = null
    private var packageData: String? = null
    private var packageOneGrid: String? = null
    private var packageTwoGrid: String? = null
    private var bonusTextGrid: String? = null
    private var priceTextGrid: String? = null
    private var discountPriceTextGrid: String? = null
    private var discountTextGrid: String? = null
    private var firstLayoutBackgroundGrid = 0
    private var thirdLayoutBackgroundGrid = 0
    private var mOnClickListener: OnClickListener? = null
    private var packageBackground = 0
    /**
     * Public, but only init reads it to show or hide the second package line and its divider, so
     * changing it later does not update the views.
     */
    var packageTwoVisibilityGrid = false
    private var hidePackage = false
    private var hideSecond = false
    private var hidePrice = false

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * init is called here with no attributes, so binding is assigned by this constructor too.
     * Every setter below reads binding.
     */
    constructor(ctx: Context, defStyle: Int) : super(ctx, null, defStyle) {
        init(ctx, null)
    }

    /**
     * Attributes are copied into fields first and the typed array is recycled; only then is the
     * template inflated and attached to this view, because the views that the fields feed into
     * exist only after inflation. A null attrs yields every default below.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val attrArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomGridCardLayoutView)
        subcription = attrArray.getString(R.styleable.CustomGridCardLayoutView_subscription)
        packageData = attrArray.getString(R.styleable.CustomGridCardLayoutView_packageData)
        packageOneGrid = attrArray.getString(R.styleable.CustomGridCardLayoutView_packageOneGrid)
        packageTwoGrid = attrArray.getString(R.styleable.CustomGridCardLayoutView_packageTwoGrid)
        bonusTextGrid = attrArray.getString(R.styleable.CustomGridCardLayoutView_bonusTextGrid)
        priceTextGrid = attrArray.getString(R.styleable.CustomGridCardLayoutView_priceTextGrid)
        discountTextGrid = attrArray.getString(R.styleable.CustomGridCardLayoutView_discountTextGrid)
        discountPriceTextGrid =
            attrArray.getString(R.styleable.CustomGridCardLayoutView_discountPriceGrid)
        firstLayoutBackgroundGrid = attrArray.getResourceId(
            R.styleable.CustomGridCardLayoutView_firstBackgroundGrid,
            R.drawable.bg_gradient_grid_corner
        )
        thirdLayoutBackgroundGrid = attrArray.getResourceId(
            R.styleable.CustomGridCardLayoutView_thirdBackgroundGrid,
            R.drawable.bg_white_corner
        )
        // Defaults to -1 so that the package strip keeps the template's background when the
        // attribute is absent; the check at the end of init relies on this.
        packageBackground = attrArray.getResourceId(R.styleable.CustomGridCardLayoutView_packageBackground,-1)
        packageTwoVisibilityGrid = attrArray.getBoolean(
            R.styleable.CustomGridCardLayoutView_packageTwoVisibilityGrid, false
        )
        hidePackage = attrArray.getBoolean(
            R.styleable.CustomGridCardLayoutView_hidePackage, false
        )
        hideSecond = attrArray.getBoolean(
            R.styleable.CustomGridCardLayoutView_hideSecond, false
        )
        hidePrice = attrArray.getBoolean(
            R.styleable.CustomGridCardLayoutView_hidePrice, false
        )
        attrArray.recycle()

        binding = TemplateKiosPacksGridCardBinding.inflate(
            LayoutInflater.from(mContext), this,
            true
        )

        if (!packageTwoVisibilityGrid) {
            binding.packageDivider.visibility = GONE
            binding.tvPackageTwo.visibility = GONE
        } else if (packageTwoVisibilityGrid) {
            binding.packageDivider.visibility = VISIBLE
            binding.tvPackageTwo.visibility = VISIBLE
        }
        // With hidePackage at its default of false the package container is made INVISIBLE and
        // keeps its space; true makes it VISIBLE.
        if (!hidePackage) {
            binding.constraintLayout3.visibility = INVISIBLE
        } else if (hidePackage) {
            binding.constraintLayout3.visibility = VISIBLE
        }

        binding.tvSubscriptionPkg.text = subcription
        binding.tvPackageOne.text = packageOneGrid
        binding.tvPackageTwo.text = packageTwoGrid
        binding.tvVoucher.text = bonusTextGrid
        binding.tvPrice.text = priceTextGrid
        binding.tvDiscardPrice.text = discountPriceTextGrid
        if (firstLayoutBackgroundGrid != -1)
            binding.clHeader.setBackgroundResource(firstLayoutBackgroundGrid)
        if (packageBackground != -1)
            binding.constraintLayout3.setBackgroundResource(packageBackground)
    }

    /**
     * A null description clears the text instead of keeping the attribute value.
     */
    fun setDescription(description: String?) {

        if (description != null) {
            binding.tvSubscriptionPkg.text = description
        } else {
            binding.tvSubscriptionPkg.text = ""
        }
    }

    /**
     * The divider starts visible and each empty argument can hide it, so its final state depends
     * on both. For example, ("30 days", "1") shows both lines over the bordered background, while
     * (null, null) ends with the whole container INVISIBLE.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        binding.packageDivider.visibility = VISIBLE
        val isEmpty = aDuration == null || aDuration.isEmpty()
        if (isEmpty) {
            binding.tvPackageOne.visibility = View.INVISIBLE
            binding.constraintLayout3.setBackgroundResource(R.color.transparent)
            binding.packageDivider.visibility = GONE
        } else if (!isEmpty) {
            binding.tvPackageOne.text = aDuration
            binding.constraintLayout3.setBackgroundResource(R.drawable.prepaid_dura_auto_border)
            binding.tvPackageOne.visibility = VISIBLE
        }

        val ar = aAutoRenew == null || aAutoRenew.isEmpty()
        if (ar) {
            binding.tvPackageTwo.visibility = GONE
            binding.packageDivider.visibility = GONE
        } else if (!ar) {
            binding.tvPackageTwo.visibility = VISIBLE
            // Only "0" and "1" map to string resources; any other non-empty value hides the second
            // line.
            when (aAutoRenew) {
                "0" -> binding.tvPackageTwo.text = mContext?.getString(R.string.onetime)
                "1" -> binding.tvPackageTwo.text = mContext?.getString(R.string.autorenew)
                else -> binding.tvPackageTwo.visibility = GONE
            }

        }

        // The container stays shown as long as either value is present.
        binding.constraintLayout3.visibility =
            if (isEmpty && ar) View.INVISIBLE else View.VISIBLE
    }

    /**
     * An empty benefit hides the line but keeps its space, and it lets the subscription text wrap;
     * a later non-empty value does not set that text back to single-line.
     */
    fun setShortBenefit(aShortBenefit: String?) {
        val isEmpty = aShortBenefit == null || aShortBenefit.isEmpty()
        if (isEmpty) {
            binding.tvShortBenefit.visibility = View.INVISIBLE
            binding.tvSubscriptionPkg.isSingleLine = false
        } else if (!isEmpty) {
            binding.tvShortBenefit.visibility = VISIBLE
            binding.tvShortBenefit.text = aShortBenefit
        }
    }

    /**
     * The colour string goes through setViewBackground with corner style 1, so only the
     * bottom-left corner of the bonus area is rounded.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        val isEmpty = bonusText == null || bonusText.isEmpty()
        if (isEmpty) {
            binding.constraintLayout2.visibility = View.INVISIBLE
        } else if (!isEmpty) {
            binding.constraintLayout2.visibility = VISIBLE
            binding.tvVoucher.text = bonusText
            setViewBackground(
                bonusBackgroundColor,
                binding.constraintLayout2,
                1,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
    }

    /**
     * A null price keeps the text already set, for example the value from the priceTextGrid
     * attribute.
     */
    fun setPriceText(priceText: String?) {
        if (priceText != null) {
            binding.tvPrice.text = priceText
        }
    }

    /**
     * Null or empty input changes nothing, so neither the text nor the visibility is reset.
     */
    fun setDiscountPriceText(discountPriceText: String?) {
        if (discountPriceText != null) {
            if (discountPriceText.isNotEmpty()) {
                binding.tvDiscardPrice.text = discountPriceText
                binding.tvDiscardPrice.visibility = VISIBLE

            }
        }
    }

    // A value of the form "start-end" gives a two-colour gradient; a single colour fills solid.
    private fun setViewBackground(
        aPackageBackground: String?, aView: View,
        type: Int,
        orientation: GradientDrawable.Orientation
    ) {
        if (aPackageBackground != null) {
            try {
                // Example: "#FF0000-#0000FF" splits into a red start and a blue end, while
                // "#FF0000" uses the same colour twice, so the gradient is flat. Parts after a
                // second dash are ignored.
                var colors = aPackageBackground
                var color1 = colors
                if (aPackageBackground.contains("-")) {
                    colors = aPackageBackground
                    val colorArray = colors.split("-").toTypedArray()
                    color1 = colorArray[0]
                    colors = colorArray[1]
                }
                // Color.parseColor throws IllegalArgumentException for a malformed or empty part,
                // and the catch below logs it.
                val color = intArrayOf(Color.parseColor(color1), Color.parseColor(colors))
                val gd = GradientDrawable(orientation, color)
                // cornerRadii holds x and y radii for top-left, top-right, bottom-right and
                // bottom-left in that order. Style 1 therefore rounds only the bottom-left corner,
                // and any other style rounds every corner except the bottom-right.
                if (type == 1)
                    gd.cornerRadii = floatArrayOf(
                        0f, 0f, 0f, 0f,
                        0f, 0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                else
                    gd.cornerRadii = floatArrayOf(
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        0f, 0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )

                aView.background = gd
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Replaces the clHeader background chosen in init with a top-to-bottom gradient that uses
     * corner style 2.
     */
    fun setPackageBackground(aPackageBackground: String?) {
        setViewBackground(
            aPackageBackground, binding.clHeader, 2,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

}
