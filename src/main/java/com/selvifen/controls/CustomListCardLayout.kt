/*
 * Builds a pack card view: a compound LinearLayout that inflates its layout through view binding,
 * then fills its texts, visibility and like icon from XML attributes. Each constructor calls init,
 * which reads the styled attributes into the public fields, inflates the layout into this view,
 * applies the values and stores the binding that every later setter relies on. After construction,
 * callers adjust the card through setters for ribbon, description, duration and renewal, bonus,
 * prices and backgrounds. Colour strings become GradientDrawables, with a dash separating gradient
 * stops. Taps on the like icon are handled by the view itself and passed on to the listener set
 * through setActionClickListener.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.selvifen.controls.databinding.TemplatePacksListCardBinding
import com.selvifen.utils.TraceUtils

class CustomListCardLayout : LinearLayout, View.OnClickListener {
    @JvmField
    var iconResId: Int? = 0
    @JvmField
    var firstLayoutBackground: Int? = 0
    @JvmField
    var secondLayoutBackground: Int? = 0
    @JvmField
    var thirdLayoutBackground: Int = 0
    @JvmField
    var mContext: Context? = null
    @JvmField
    var descp: String? = null
    @JvmField
    var packageone: String? = null
    @JvmField
    var packagetwo: String? = null
    @JvmField
    var bonusText: String? = null
    @JvmField
    var priceText: String? = null
    @JvmField
    var discountText: String? = null
    @JvmField
    var discountPriceText: String? = null
    /**
     * Drawable resource id for the like icon; it falls back to the empty-heart drawable when the
     * attribute is absent.
     */
    @JvmField
    var likeIcon = 0
    @JvmField
    var hideLikeIcon = false
    @JvmField
    var hideBottomLayout = false
    /**
     * Decides in init whether the second package text and its divider are shown. It defaults to
     * false, so both start GONE.
     */
    var packageTwoVisibility = false
    /**
     * Assigned at the end of init. Every setter below reads it, so it is ready once any
     * constructor has returned.
     */
    lateinit var binding: TemplatePacksListCardBinding

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * No AttributeSet is passed here, so every styled attribute read in init falls back to its
     * default value.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    /**
     * Everything read from the TypedArray is copied into fields before recycle(), because the
     * array must not be used after it is recycled.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomCardLayoutView)
        descp = array.getString(R.styleable.CustomCardLayoutView_description)
        packageone = array.getString(R.styleable.CustomCardLayoutView_packageOne)
        packagetwo = array.getString(R.styleable.CustomCardLayoutView_packageTwo)
        iconResId = array.getResourceId(R.styleable.CustomCardLayoutView_icon1, R.drawable.gift)
        bonusText = array.getString(R.styleable.CustomCardLayoutView_bonusText)
        priceText = array.getString(R.styleable.CustomCardLayoutView_priceText)
        discountText = array.getString(R.styleable.CustomCardLayoutView_discountText)
        discountPriceText = array.getString(R.styleable.CustomCardLayoutView_discountPriceText)
        likeIcon = array.getResourceId(R.styleable.CustomCardLayoutView_likeIcon, R.drawable.ic_heart_empty)
        hideLikeIcon = array.getBoolean(R.styleable.CustomCardLayoutView_hideLikeIcon, false)
        hideBottomLayout = array.getBoolean(R.styleable.CustomCardLayoutView_hideBottomLayout, false)
        firstLayoutBackground =
            array.getResourceId(R.styleable.CustomCardLayoutView_firstBackground, R.drawable.bg_gradient_grid_corner)
        secondLayoutBackground =
            array.getResourceId(R.styleable.CustomCardLayoutView_secondBackground, R.drawable.bg_linear_corner)
        thirdLayoutBackground =
            array.getResourceId(R.styleable.CustomCardLayoutView_thirdBackground, R.drawable.bg_white_corner)
        thirdLayoutBackground =
            array.getResourceId(R.styleable.CustomCardLayoutView_mainBackground, R.drawable.bg_selected_card_red)
        packageTwoVisibility= array.getBoolean(R.styleable.CustomCardLayoutView_packageTwoVisibility, false)
        array.recycle()

        // Passing this view with attachToRoot true puts the inflated card inside this
        // LinearLayout. A local val is used here and copied to the property further down.
        val binding = TemplatePacksListCardBinding.inflate(LayoutInflater.from(mContext), this, true)

        if (!packageTwoVisibility) {
            binding.packageDivider.visibility = View.GONE
            binding.tvPackageTwo.visibility = View.GONE

        } else if (packageTwoVisibility) {
            binding.packageDivider.visibility = View.VISIBLE
            binding.tvPackageTwo.visibility = View.VISIBLE

        }

        // GONE is used here, so a hidden like icon takes no space. The later hideLikeIcon() uses
        // INVISIBLE, which keeps the space.
        if (!hideLikeIcon) {
            binding.ivLike.visibility = View.VISIBLE
        } else if (hideLikeIcon) {
            binding.ivLike.visibility = View.GONE
        }

        if (!hideBottomLayout)
            binding.constraintLayout4.visibility = View.VISIBLE
        else if (hideBottomLayout)
            binding.constraintLayout4.visibility = View.GONE

        //Set text
        binding.tvPackage.text = descp
        binding.tvPackageOne.text = packageone
        binding.tvPackageTwo.text = packagetwo
        binding.tvPackageData.text = bonusText
        binding.tvPrice.text = priceText
        binding.tvDiscount.text = discountText
        binding.tvDiscardPrice.text = discountPriceText

        //Set icon
        if (likeIcon != -1) {
            // The icon is applied only when the resolved id is not -1. When the attribute is
            // absent, the empty-heart default is used.
            binding.ivLike.setImageResource(likeIcon)
        }
        this.binding = binding
        // The card registers itself as the icon's click handler. onClick then passes the tap on to
        // mOnClickListener.
        binding.ivLike.setOnClickListener(this)
    }

    /**
     * Colours the divider according to the drawable it is given: pp_pink for the postpaid border,
     * pink for any other drawable. The colour is skipped when mContext is null, but the background
     * resource on constraintLayout3 is still applied.
     */
    private fun setDurationNAutoBackground(bg: Int) {
        mContext?.let {
            if (bg == R.drawable.postpaid_dura_auto_border) {
                binding.packageDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        it, R.color.pp_pink
                    )
                )
            } else {
                binding.packageDivider.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.pink)
                )
            }
        }

        binding.constraintLayout3.setBackgroundResource(bg)
    }


    fun setLikeIcon(alikeIcon: Int) {
        binding.ivLike.setImageResource(alikeIcon)
    }

    fun hideLikeIcon() {
        binding.ivLike.visibility = View.INVISIBLE
    }

    fun showLikeIcon() {
        binding.ivLike.visibility = View.VISIBLE
    }
    /**
     * The Boolean is stored as the view's tag. A listener that receives ivLike from onClick can
     * read the current favourite state from that tag. Any exception is logged and not rethrown.
     */
    fun setLikeIcon(isFavorite: Boolean) {
        try {
            binding.ivLike.apply {
                setImageResource(if (isFavorite) R.drawable.ic_heart_fill else R.drawable.ic_heart_empty)
                setTag(isFavorite)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * A null or empty ribbon hides the ribbon view. Any other text is shown as given.
     */
    fun setRibbon(aRibbon: String?) {
        aRibbon.isNullOrEmpty().apply {
            if (this == true) {
                binding.tvPackRibbon.visibility = View.GONE
            } else if (this == false) {
                binding.tvPackRibbon.text = aRibbon
                binding.tvPackRibbon.visibility = View.VISIBLE
            }
        }
    }

    fun setCardBackground(background: Int) {
        binding.constraint.setBackgroundResource(background)
    }

    /**
     * A null description leaves the current text unchanged.
     */
    fun setDescription(description: String?) {
        description?.let {
            binding.tvPackage.text = description
        }
    }

    /**
     * The divider is made visible first and hidden again if either value is null or empty. Whether
     * it shows depends only on that emptiness, not on the renewal code. For example, "30 Days"
     * with "1" shows "30\nDays" and the auto-renew string. With both values empty,
     * constraintLayout3 becomes INVISIBLE and no background is applied.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?, aSourceBg: Int) {
        binding.packageDivider.visibility = View.VISIBLE
        aDuration.isNullOrEmpty().apply {
            if (this == true) {
                binding.tvPackageOne.visibility = View.GONE
                binding.packageDivider.visibility = View.INVISIBLE
            } else if (this == false) {
                // The !! is safe here because this branch runs only when isNullOrEmpty() returned
                // false.
                binding.tvPackageOne.text = aDuration!!.replaceLastSpaceWithNewline()
                binding.tvPackageOne.visibility = View.VISIBLE
            }
        }
        aAutoRenew.isNullOrEmpty().apply {
            if (this == true) {
                binding.tvPackageTwo.visibility = View.GONE
                binding.packageDivider.visibility = View.INVISIBLE
            } else if (this == false) {
                binding.tvPackageTwo.visibility = View.VISIBLE
                when (aAutoRenew) {
                    "0" -> { // One-time purchase
                        binding.tvPackageTwo.text = mContext?.getString(R.string.onetime)
                    }

                    "1" -> { // Auto-renew
                        binding.tvPackageTwo.text = mContext?.getString(R.string.autorenew)
                    }

                    else -> {
                        // Any code other than "0" or "1" hides the second text, while the divider
                        // is left as set above.
                        binding.tvPackageTwo.visibility = View.GONE
                    }

                }
            }
        }

        if ((aDuration.isNullOrEmpty()) && (aAutoRenew.isNullOrEmpty())) {
            binding.constraintLayout3.visibility = View.INVISIBLE
        } else {
            binding.constraintLayout3.visibility = View.VISIBLE
            setDurationNAutoBackground(aSourceBg)
        }

    }

    /**
     * A null or empty bonus hides the whole bonus container. Otherwise the text is set and the
     * container is painted from the colour string, for example "#FF0000-#0000FF" for a gradient.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        if (bonusText == null || bonusText.isEmpty()) {
            binding.constraintLayout2.visibility = View.GONE
        } else {
            binding.constraintLayout2.visibility = View.VISIBLE
            binding.tvPackageData.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
        }
    }

    /**
     * A null price is ignored, so the previously shown price stays.
     */
    fun setPriceText(priceText: String?) {
        if (priceText != null) {
            binding.tvPrice.text = priceText
        }
    }

    fun setDiscountText(discountText: String) {
        binding.tvDiscount.apply {
            this.text = discountText
            visibility = View.VISIBLE
        }
    }

    fun hideDiscountAndPriceText() {
        binding.tvDiscount.visibility = View.GONE
        binding.tvDiscardPrice.visibility = View.GONE
    }
    /**
     * Shows the price text without adding strike-through. It does not clear a strike-through flag
     * left by an earlier setDiscountPriceText call.
     */
    fun setDiscountPriceTextKios(discountPriceText: String?) {
        binding.tvDiscardPrice.visibility = View.VISIBLE
        binding.tvDiscardPrice.apply {
            this.text = discountPriceText
            visibility = View.VISIBLE
        }
    }
    fun setDiscountPriceText(discountPriceText: String?) {
        binding.tvDiscardPrice.apply {
            this.text = discountPriceText
            visibility = View.VISIBLE
            // The strike-through flag is OR-ed into the existing paint flags, so repeated calls
            // keep it set and leave the other flags untouched.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * A dash splits the string into gradient stops drawn left to right. "#FF0000-#0000FF" yields
     * two stops, and a single colour is repeated so both stops are equal. Color.parseColor throws
     * on text it cannot parse; that exception is caught and logged, and the view keeps its earlier
     * background.
     */
    private fun setBonusBackground(color: String?, view: View) {
        try {
            color?.let {
                if (it.contains("-")) {
                    val colors = it.split("-")
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        colors.map { part -> Color.parseColor(part) }.toIntArray()
                    )
                    // cornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
                    // bottom-left. Only the last pair is non-zero, so only the bottom-left corner
                    // is rounded.
                    gradient.cornerRadii = floatArrayOf(
                        0f, 0f, 0f,
                        0f, 0f, 0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    view.background = gradient
                } else {
                    val parsedColor = Color.parseColor(it)
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(parsedColor, parsedColor)
                    )
                    gradient.cornerRadii = floatArrayOf(
                        0f, 0f, 0f,
                        0f, 0f, 0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    view.background = gradient
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Works like setBonusBackground, but draws the gradient diagonally from top-left to
     * bottom-right and uses a different set of rounded corners.
     */
    private fun setViewBackground(color: String?, view: View) {
        try {
            color?.let {
                if (it.contains("-")) {
                    val colors = it.split("-")
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        colors.map { part -> Color.parseColor(part) }.toIntArray()
                    )
                    // The pairs give 16dp radii to the top-left, top-right and bottom-left
                    // corners. The third pair is zero, so the bottom-right corner stays square.
                    gradient.cornerRadii = floatArrayOf(
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        0f, 0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    view.background = gradient
                } else {
                    val parsedColor = Color.parseColor(it)
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(parsedColor, parsedColor)
                    )
                    gradient.cornerRadii = floatArrayOf(
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        0f, 0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
                    view.background = gradient
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun setPackageBackground(aPackageBackground: String?) {
        setViewBackground(aPackageBackground, binding.clHeader)
    }

    @JvmField
    var mOnClickListener: OnClickListener? = null

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    /**
     * Only a click on ivLike is forwarded. The listener receives the icon view, not this card.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivLike -> {
                mOnClickListener?.onClick(binding.ivLike)
            }
        }
    }

    /**
     * Replaces only the last space with a newline, so "1 month plan" becomes "1 month\nplan". A
     * string without a space is returned unchanged.
     */
    private fun String.replaceLastSpaceWithNewline(): String {
        val lastSpaceIndex = this.lastIndexOf(" ")
        if (lastSpaceIndex != -1) {
            return this.replaceRange(lastSpaceIndex, lastSpaceIndex + 1, "\n")
        }
        return this
    }
}
