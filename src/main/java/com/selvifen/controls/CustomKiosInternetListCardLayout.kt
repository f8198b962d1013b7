/*
 * A LinearLayout card that inflates a packs-list template into itself and fills its texts,
 * visibility flags and like icon from XML attributes. Every constructor calls init, which assigns
 * the binding, so the setters can be used as soon as the card exists. Each setter then updates one
 * part of the card: the ribbon, description, duration and auto-renew row, bonus strip, prices and
 * header background. Colour strings become rounded GradientDrawables through one private helper,
 * which logs parse errors instead of throwing them. The card listens to its own like icon and
 * passes those clicks on to a listener registered from outside.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.selvifen.controls.databinding.TemplatePacksInternetListCardBinding
import com.selvifen.utils.TraceUtils

/**
 * Implements OnClickListener so the card itself receives clicks on its like icon and can pass them
 * on.
 */
class CustomKiosInternetListCardLayout : LinearLayout, OnClickListener {
    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    /**
     * init gets null attributes here, so every value it reads falls back to the default passed to
     * its getter.
     */
    constructor(ctx: Context, style: Int) : super(ctx, null, style) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Assigned only at the end of init; all public setters dereference it.
     */
    private lateinit var binding: TemplatePacksInternetListCardBinding
    private var mContext: Context? = null
    private var bonusText: String? = null
    private var priceText: String? = null
    private var descp: String? = null
    private var discountText: String? = null
    private var discountPriceText: String? = null
    private var packageone: String? = null
    private var packagetwo: String? = null
    private var likeIcon: Int = 0
    var hideLikeIcon: Boolean = false
    var hideBottomLayout: Boolean = false

    private var firstLayoutBackground: Int? = 0
    private var secondLayoutBackground: Int? = 0
    private var thirdLayoutBackground: Int = 0
    private var iconResId: Int? = 0
    var packageTwoVisibility: Boolean = false

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // The typed array must be recycled, which happens before inflation below.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomCardLayoutView)
        descp = styledAttrs.getString(R.styleable.CustomCardLayoutView_description)
        packageone = styledAttrs.getString(R.styleable.CustomCardLayoutView_packageOne)
        packagetwo = styledAttrs.getString(R.styleable.CustomCardLayoutView_packageTwo)
        iconResId = styledAttrs.getResourceId(R.styleable.CustomCardLayoutView_icon1, R.drawable.gift)
        bonusText = styledAttrs.getString(R.styleable.CustomCardLayoutView_bonusText)
        priceText = styledAttrs.getString(R.styleable.CustomCardLayoutView_priceText)
        discountText = styledAttrs.getString(R.styleable.CustomCardLayoutView_discountText)
        discountPriceText = styledAttrs.getString(R.styleable.CustomCardLayoutView_discountPriceText)
        likeIcon = styledAttrs.getResourceId(R.styleable.CustomCardLayoutView_likeIcon, R.drawable.ic_heart_empty)
        hideLikeIcon = styledAttrs.getBoolean(R.styleable.CustomCardLayoutView_hideLikeIcon, false)
        hideBottomLayout = styledAttrs.getBoolean(R.styleable.CustomCardLayoutView_hideBottomLayout, false)
        firstLayoutBackground = styledAttrs.getResourceId(R.styleable.CustomCardLayoutView_firstBackground, R.drawable.bg_gradient_grid_corner)
        secondLayoutBackground = styledAttrs.getResourceId(R.styleable.CustomCardLayoutView_secondBackground, R.drawable.bg_linear_corner)
        thirdLayoutBackground = styledAttrs.getResourceId(R.styleable.CustomCardLayoutView_thirdBackground, R.drawable.bg_white_corner)
        // This read writes the same field as the line above, so the mainBackground value is the
        // one kept.
        thirdLayoutBackground = styledAttrs.getResourceId(R.styleable.CustomCardLayoutView_mainBackground, R.drawable.bg_selected_card_red)
        packageTwoVisibility = styledAttrs.getBoolean(R.styleable.CustomCardLayoutView_packageTwoVisibility, false)

        styledAttrs.recycle()
        val layoutInflater = LayoutInflater.from(mContext)
        // attachToParent is true, so the template's views become children of this card directly.
        val view = TemplatePacksInternetListCardBinding.inflate(layoutInflater, this, true)

        // One flag controls both the divider and the second package label, so they always appear
        // or disappear together.
        if (packageTwoVisibility == false) {
            view.packageDivider.visibility = View.GONE
            view.tvPackageTwo.visibility = View.GONE
        } else if (packageTwoVisibility == true) {
            view.packageDivider.visibility = View.VISIBLE
            view.tvPackageTwo.visibility = View.VISIBLE
        }
        if (hideLikeIcon == false) {
            view.ivLike.visibility = View.VISIBLE
        } else if (hideLikeIcon == true) {
            view.ivLike.visibility = View.GONE
        }
        view.tvPackage.text = descp
        view.tvPackageOne.text = packageone
        view.tvPackageTwo.text = packagetwo
        view.tvPackageData.text = bonusText
        view.tvPrice.text = priceText
        view.tvDiscount.text = discountText
        view.tvDiscardPrice.text = discountPriceText
        // Because the default is ic_heart_empty, the image is set unless the resolved id is -1.
        if (likeIcon != -1) {
            view.ivLike.setImageResource(likeIcon)
        }
        binding = view

        // Clicks on the icon reach onClick below, which forwards them to mOnClickListener.
        binding.ivLike.setOnClickListener(this)
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, unlike the GONE set by the hideLikeIcon
     * attribute in init.
     */
    fun hideLikeIcon() {
        binding.ivLike.visibility = View.INVISIBLE
    }

    fun showLikeIcon() {
        binding.ivLike.visibility = View.VISIBLE
    }

    /**
     * The tag keeps the favourite state on the view itself, and onClick forwards that same view to
     * the listener.
     */
    fun setLikeIcon(isFavourite: Boolean) {
        if (isFavourite) {
            binding.ivLike.setImageResource(R.drawable.ic_heart_fill)
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_heart_empty)
        }
        binding.ivLike.tag = isFavourite
    }

    /**
     * Both null and "" hide the ribbon; any other text is shown as given.
     */
    fun setRibbon(aRibbon: String?) {
        val isTxtNullOrEmpty = aRibbon.isNullOrEmpty()
        if (isTxtNullOrEmpty) {
            binding.tvPackRibbon.visibility = View.GONE
        } else if (!isTxtNullOrEmpty) {
            binding.tvPackRibbon.text = aRibbon
            binding.tvPackRibbon.visibility = View.VISIBLE
        }
    }

    fun setCardBackground(background: Int) {
        binding.constraint.setBackgroundResource(background)
    }

    /**
     * Null leaves the current text in place, while an empty string clears it.
     */
    fun setDescription(description: String?) {
        description?.let {
            binding.tvPackage.text = description
        }
    }

    /**
     * Example: ("30 days", "1") shows both labels, the auto-renew string and the divider. ("",
     * "0") hides the duration and divider but shows the one-time string. A value other than "0" or
     * "1" hides the second label and leaves the divider as the duration check set it.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        val isDurationNullOrEmpty = aDuration.isNullOrEmpty()
        // The divider is shown again on each call; an empty duration or auto-renew value hides it.
        binding.packageDivider.visibility = View.VISIBLE
        if (isDurationNullOrEmpty) {
            binding.tvPackageOne.visibility = View.GONE
            binding.packageDivider.visibility = View.GONE
        } else if (!isDurationNullOrEmpty) {
            binding.tvPackageOne.text = aDuration
            binding.tvPackageOne.visibility = View.VISIBLE
        }
        val isAutoRenewNullOrEmpty = aAutoRenew.isNullOrEmpty()
        if (isAutoRenewNullOrEmpty) {
            binding.tvPackageTwo.visibility = View.GONE
            binding.packageDivider.visibility = View.GONE
        } else if (!isAutoRenewNullOrEmpty) {
            binding.tvPackageTwo.visibility = View.VISIBLE
            if (aAutoRenew == "0") {
                binding.tvPackageTwo.text = mContext?.getString(R.string.onetime)
            } else if (aAutoRenew == "1") {
                binding.tvPackageTwo.text = mContext?.getString(R.string.autorenew)
            } else {
                binding.tvPackageTwo.visibility = View.GONE
            }
        }
        // The row is hidden only when both inputs are null or empty. A non-empty auto-renew value
        // that is neither "0" nor "1" therefore keeps it visible.
        binding.constraintLayout3.visibility =
            if (isDurationNullOrEmpty && isAutoRenewNullOrEmpty) View.GONE else View.VISIBLE
    }

    /**
     * A null or empty bonus hides the strip. Otherwise the colour string is drawn right-to-left
     * with the type-1 corner shape.
     */
    fun setBonusText(bonusText: String?, bonusBackgroundColor: String) {
        bonusText?.let {
            if (bonusText.isNotEmpty()) {
                binding.constraintLayout2.visibility = View.VISIBLE
                binding.tvPackageData.text = bonusText
                setViewBackground(
                    bonusBackgroundColor, binding.constraintLayout2, 1,
                    GradientDrawable.Orientation.RIGHT_LEFT
                )
            } else {
                binding.constraintLayout2.visibility = View.GONE
            }
        } ?: run { binding.constraintLayout2.visibility = View.GONE }
    }

    fun setPriceText(priceText: String?) {
        priceText?.let {
            binding.tvPrice.text = priceText
        }
    }

    /**
     * Unlike the price setter, this one has no null guard and always makes the label visible.
     */
    fun setDiscountText(discountText: String) {
            binding.tvDiscount.text = discountText
            binding.tvDiscount.visibility = View.VISIBLE
    }

    /**
     * A null argument clears the text but still shows the view.
     */
    fun setDiscountPriceText(discountPriceText: String?) {
            binding.tvDiscardPrice.text = discountPriceText
            binding.tvDiscardPrice.visibility = View.VISIBLE
    }


    /**
     * The corner radii are (x, y) pairs ordered top-left, top-right, bottom-right, bottom-left.
     * Type 1 rounds only the bottom-left corner. Any other type rounds every corner except the
     * bottom-right. A null colour string leaves the background untouched.
     */
    private fun setViewBackground(
        aPackageBackground: String?, aView: View, type: Int,
        orientation: GradientDrawable.Orientation
    ) {
        try {
            aPackageBackground?.let {
                // "-" separates the colours of a gradient; a single colour fills both ends
                val color = if (aPackageBackground.contains("-")) {
                    // For example "#FF0000-#00FF00" gives a two-stop gradient. A segment that
                    // Color.parseColor rejects throws and is caught below.
                    val colors = aPackageBackground.split("-")
                    colors.map { Color.parseColor(it) }.toIntArray()
                } else {
                    Color.parseColor(aPackageBackground).let { intArrayOf(it, it) }
                }
                val drawable = GradientDrawable(orientation, color)
                if (type == 1) {
                    drawable.cornerRadii = floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    )
                } else {
                    drawable.cornerRadii = floatArrayOf(
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        0f,
                        0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    )
                }
                aView.background = drawable
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun setPackageBackgroundImage(resId: Int) {
        // The drawable is resolved without a theme through the context saved in init. If that
        // context were null, the header background would be set to null.
        binding.clHeader.background =
            mContext?.resources?.let { ResourcesCompat.getDrawable(it, resId, null) }
    }

    fun setPackageBackground(aPackageBackground: String?) {
        setViewBackground(
            aPackageBackground, binding.clHeader, 2,
            GradientDrawable.Orientation.TL_BR
        )
    }

    /**
     * Only one listener is held, so each setActionClickListener call replaces the previous one.
     */
    private var mOnClickListener: OnClickListener? = null
    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l

    }

    override fun onClick(v: View) {
        // Only the like icon is registered with this listener, and the listener receives ivLike so
        // it can read the tag set by setLikeIcon.
        if (v.id == R.id.ivLike) {
            mOnClickListener?.onClick(binding.ivLike)
        }
    }
}
