/*
 * Builds a product-pack card as a LinearLayout that inflates a pack-detail layout into itself.
 * Callers then fill in the ribbon, description, bonus footer, prices, duration and renewal labels,
 * and background through separate setters. Both constructors run init, which reads the styled
 * attributes and inflates the binding. Every setter dereferences that lateinit binding, so all of
 * them depend on init having run first. Color strings become GradientDrawables, and clicks on the
 * share and start icons come back through onClick to one external listener.
 */
package com.selvifen.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ControlKiosListPackDetailBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * The view is its own click listener for ivShare and ivStart, so every icon click passes through
 * onClick before reaching mOnClickListener.
 */
class CustomKiosListPackDetailControl : LinearLayout, View.OnClickListener {
    private var mContext: Context? = null
    private lateinit var binding: ControlKiosListPackDetailBinding
    private var packageTwoVisibility = false
    private var bonusText: String? = null
    private var priceText: String? = null
    private var discountText: String? = null
    private var discountPriceText: String? = null
    private var mOnClickListener: OnClickListener? = null
    private var descp: String? = null
    /**
     * Resolved in init from the icon1 attribute, falling back to R.drawable.gift when the
     * attribute is absent.
     */
    private var iconResId: Int? = 0
    private var hideBottomLayout = false
    private var firstLayoutBackground : Int? = 0
    private var secondLayoutBackground : Int? = 0
    /**
     * init assigns this twice. The value kept is the mainBackground attribute (default
     * bg_selected_card_red), because that read comes last and replaces the thirdBackground value.
     */
    private var thirdLayoutBackground : Int = 0
    /**
     * Used only to turn 16 viewport units into pixels for the padding applied in
     * setViewBackground.
     */
    private val mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Code-created instances pass a null AttributeSet, so init falls back to every attribute
     * default.
     */
    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    /**
     * This is the XML inflation path, so attributes set in layout files reach init.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }


    /**
     * All attributes are read before inflation. Because of that, hideBottomLayout and bonusText
     * can be applied as soon as the views exist. Inflating with attachToRoot true makes the
     * layout's views children of this LinearLayout.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomCardLayoutView)
        descp = typedArray.getString(
            R.styleable.CustomCardLayoutView_description
        )
        iconResId = typedArray.getResourceId(
            R.styleable.CustomCardLayoutView_icon1,
            R.drawable.gift
        )
        bonusText = typedArray.getString(
            R.styleable.CustomCardLayoutView_bonusText
        )
        priceText = typedArray.getString(
            R.styleable.CustomCardLayoutView_priceText
        )
        discountText = typedArray.getString(
            R.styleable.CustomCardLayoutView_discountText
        )
        discountPriceText = typedArray.getString(
            R.styleable.CustomCardLayoutView_discountPriceText
        )
        hideBottomLayout = typedArray.getBoolean(
            R.styleable.CustomCardLayoutView_hideBottomLayout,
            false
        )
        firstLayoutBackground = typedArray.getResourceId(
            R.styleable.CustomCardLayoutView_firstBackground,
            R.drawable.bg_gradient_grid_corner
        )
        secondLayoutBackground = typedArray.getResourceId(
            R.styleable.CustomCardLayoutView_secondBackground,
            R.drawable.bg_linear_corner
        )
        thirdLayoutBackground = typedArray.getResourceId(
            R.styleable.CustomCardLayoutView_thirdBackground,
            R.drawable.bg_white_corner
        )
        thirdLayoutBackground = typedArray.getResourceId(
            R.styleable.CustomCardLayoutView_mainBackground,
            R.drawable.bg_selected_card_red
        )
        packageTwoVisibility = typedArray.getBoolean(
            R.styleable.CustomCardLayoutView_packageTwoVisibility,
            false
        )
        // The TypedArray must be recycled only after the last read; reading it afterwards fails.
        typedArray.recycle()
        binding = ControlKiosListPackDetailBinding.inflate(
            LayoutInflater.from(
                mContext
            ), this, true
        )
        // Both branches cover the two values of hideBottomLayout, so constraintLayout4 always ends
        // up VISIBLE or GONE.
        if (!hideBottomLayout){
            binding.constraintLayout4.visibility = View.VISIBLE
        }else if (hideBottomLayout){
            binding.constraintLayout4.visibility = View.GONE
        }
        // This shows the XML bonus text at first; setBonusText later replaces it and also controls
        // the footer's visibility.
        binding.tvPackageData.text = bonusText
        // Both icons report to this view, and onClick tells them apart by view id.
        binding.ivShare.setOnClickListener(this)
        binding.ivStart.setOnClickListener(this)
    }

    /**
     * With an empty first ribbon, the ribbon is hidden. It is GONE normally, but INVISIBLE for the
     * offer type "content" (any case), which keeps its space in the layout. A non-empty ribbon is
     * always made VISIBLE.
     */
    fun setRibbon(aRibbon: String?, aRibbonTwo: String?, mOfferType: String?) {
        val isRibbonGone = aRibbon.isNullOrEmpty()
        if (isRibbonGone) {
            binding.tvPackRibbon.visibility = GONE
            if (mOfferType != null && mOfferType.equals("content", ignoreCase = true)) {
                binding.tvPackRibbon.visibility = View.INVISIBLE
            }
        } else if (!isRibbonGone) {
            var r = aRibbon
            binding.tvPackRibbon.apply {
                // With a second ribbon present, the first one is shortened to 30 characters
                if (aRibbonTwo.isNullOrEmpty().not() && aRibbonTwo!!.isNotEmpty()) {
                    // Example: a 35-character ribbon becomes its first 30 characters plus "...",
                    // 33 in all, while a 30-character ribbon stays unchanged.
                    if (r!!.length > 30) {
                        r = r.substring(0, 30)
                        r = "$r..."
                    }
                    text = r
                } else {
                    text = aRibbon
                }
                visibility = VISIBLE
            }
        }
    }

    /**
     * A null description leaves the previous text in place rather than clearing it.
     */
    fun setDescription(description: String?) {
        if (description != null) {
            binding.tvPackage.text = description
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setBonusText(bonusText: String?, aFooterIcon : String? ="", bonusBackgroundColor : String) {
        if (bonusText.isNullOrEmpty()) {
            binding.constraintLayout2.visibility = GONE
            // The cast throws if the parent's params are not MarginLayoutParams. Reassigning the
            // params makes the view lay out again with the new margin.
            val params = binding.mainConstraint.layoutParams as MarginLayoutParams
            params.bottomMargin = 0
            binding.mainConstraint.layoutParams = params
        } else {
            binding.constraintLayout2.visibility = VISIBLE
            binding.tvPackageData.text = bonusText
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            mContext?.let {
                if (!aFooterIcon.isNullOrEmpty()) {
                    AppImageUtils().loadImageResource(
                        it, binding.ivGift, aFooterIcon,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.ivGift.setImageResource(R.drawable.gift)
                                // Returning true stops Glide's own failure handling so the gift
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
                                // Returning false lets Glide put the loaded drawable into ivGift
                                // the usual way.
                                return false
                            }

                        })

                } else {
                    binding.ivGift.setImageResource(R.drawable.gift)
                }
            }
        }
    }

    /**
     * A null price keeps the existing text.
     */
    fun setPriceText(priceText: String?) {
        if (priceText != null) {
            binding.tvPrice.text = priceText
        }
    }

    /**
     * The divider starts visible, and each missing value hides it again. The ?. calls skip views
     * that the binding exposes as nullable.
     */
    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?) {
        binding.packageDivider?.visibility = View.VISIBLE
        if (aDuration.isNullOrEmpty()) {
            binding.tvPackageOne?.visibility = View.GONE
            binding.packageDivider?.visibility = View.GONE
        } else {
            binding.tvPackageOne?.apply {
                text = aDuration
                visibility = View.VISIBLE
            }
        }
        if (aAutoRenew.isNullOrEmpty()) {
            binding.tvPackageTwo?.visibility = View.GONE
            binding.packageDivider?.visibility = View.GONE
        } else {
            binding.tvPackageTwo?.apply {
                visibility = View.VISIBLE
                // Only "0" (one-time) and "1" (auto-renewal) give a label. Example: ("30 days",
                // "2") shows the duration, hides the renewal label, and leaves the divider
                // INVISIBLE rather than GONE.
                when (aAutoRenew) {
                    "0" -> {
                        text = mContext?.getString(R.string.onetime)
                    }
                    "1" -> {
                        text = mContext?.getString(R.string.autorenewal)
                    }
                    else -> {
                        visibility = View.GONE
                        binding.packageDivider?.visibility = View.INVISIBLE
                    }
                }
            }
        }
        // The container turns INVISIBLE only when both values are empty, so the row keeps its
        // height.
        binding.constraintLayout3?.visibility = when {
            aDuration.isNullOrEmpty() && aAutoRenew.isNullOrEmpty() -> {
                View.INVISIBLE
            }
            else -> {
                View.VISIBLE
            }
        }
    }

    /**
     * The key, the fallback resource and the price are passed to AppStrings. Nothing changes when
     * mContext is null.
     */
    fun setSellingPrice(aSellingPrice: String){
        mContext?.let {
            binding.tvSellingPrice.text =  AppStrings.getInstance().getString(it,"kios_selling_price", R.string.seeling_price,aSellingPrice)
        }
    }

    /**
     * The text is always set, but both price views are hidden only for the exact string "0.0". The
     * default "" and a value such as "0" keep them visible.
     */
    fun setDiscountPriceTextKios(discountPriceText: String?,aPercentage : String= "") {
        binding.tvDiscountPrice.text = discountPriceText
        if (aPercentage.equals("0.0", ignoreCase = true)){
            binding.tvDiscountPrice.visibility = View.GONE
            binding.tvSellingPrice.visibility = View.GONE
        }else{
            binding.tvDiscountPrice.visibility = View.VISIBLE
            binding.tvSellingPrice.visibility = View.VISIBLE
        }
    }
    /**
     * The color string is either one color or several joined by "-", each parsed with
     * Color.parseColor. For example, "#112233-#445566" gives a two-stop left-to-right gradient.
     * Only the bottom two corners are rounded, by _16dp, since cornerRadii lists the top-left,
     * top-right, bottom-right and bottom-left pairs in that order. A bad color throws, which is
     * logged, and the old background stays.
     */
    private fun setBonusBackground(
        aPackageBackground: String?,
        aView: View
    ) {
        try {
            // A single color is repeated so the gradient still has two stops
            val colorsArray = aPackageBackground?.let {
                when (aPackageBackground.contains("-")) {
                    true -> {
                        it.split("-").map { color ->
                            Color.parseColor(color)
                        }.toIntArray()
                    }
                    false -> {
                        intArrayOf(Color.parseColor(it), Color.parseColor(it))
                    }
                }
            } ?: return

            val gd = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorsArray
            )
            gd.cornerRadii = floatArrayOf(
                0F,
                0F,
                0F,
                0F,
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp)
            )
            aView.background = gd
        }catch (e : Exception){
            TraceUtils.logException(e)
        }
    }
    /**
     * With a color string, mainConstraint gets a non-VAS drawable. With null, the card switches to
     * the VAS look: 16 viewport units of side padding on ll, no mainConstraint background, and a
     * plain white drawable on materialCardView.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setViewBackground(
        aPackageBackground: String?,
        aView: View, mainConstraint: ConstraintLayout, packageFooterDesc: String?
    ) {
        try {
            aPackageBackground?.let {
                val colorsArray = when (it.contains("-")) {
                    true -> {
                        it.split("-").map { color ->
                            Color.parseColor(color)
                        }.toIntArray()
                    }
                    false -> {
                        intArrayOf(Color.parseColor(it), Color.parseColor(it))
                    }
                }
                mainConstraint.background = getBackgroundDrawable(mainConstraint, packageFooterDesc, colorsArray,false)
            } ?: run {
                mContext?.let { context ->
                    val paddingInt = mJavaUtils.getSizeByViewport(16, context)
                    binding.ll.setPadding(paddingInt, 0, paddingInt, 0)
                    mainConstraint.background = null
                    val myView = binding.materialCardView
                    val colorsArray = intArrayOf(
                        ContextCompat.getColor(context, R.color.white)
                    )
                    binding.materialCardView.background  =  getBackgroundDrawable(myView, packageFooterDesc, colorsArray,true)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * The values are set in order, and later steps replace earlier ones. The solid red set first
     * is replaced by the colors or color chosen below, and the first radii are replaced in every
     * non-VAS case. A non-VAS card gets a 1px transparent stroke, a VAS card a 0-width one.
     */
    private fun getBackgroundDrawable(
        myView: View,
        packageFooterDesc: String?,
        colorsArray: IntArray,
        isVASProduct: Boolean
    ): Drawable {
         val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        var stroke = 0
            if (!isVASProduct) {
                gd.cornerRadii = floatArrayOf(
                    16f,
                    16f,
                    16f,
                    16f,
                    0f,
                    0f,
                    16f,
                    16f
                )
                stroke = 1
            }
            mContext?.let {
                gd.setStroke(
                    stroke,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it,
                            com.ixranix.bimatri.R.color.transparent
                        )
                    )
                )
            }
            gd.setColor(
                ContextCompat.getColor(context, R.color.red_discount)
            )
            gd.gradientType = GradientDrawable.RADIAL_GRADIENT
            // The radius is given in dp and converted; for example, at density 2.0 it is 700
            // pixels.
            gd.gradientRadius = 350f * myView.resources.displayMetrics.density

            // A radial gradient puts the first color at its center, so reversing [A, B] to [B, A]
            // places the last listed color at the center. A single color gives a solid fill.
            if (colorsArray.size > 1) {
                val reverseArray = colorsArray.reversedArray()
                gd.colors = reverseArray
            } else {
                gd.color = ColorStateList.valueOf(colorsArray[0])
            }

            // A y of 1.4 puts the gradient center below the bottom edge, near the right side.
            gd.setGradientCenter(0.9f, 1.4f)
            // With footer text, only the bottom-left corner (the last pair) is rounded. Without
            // it, a non-VAS card rounds both bottom corners, and a VAS card keeps square corners.
            if (!packageFooterDesc.isNullOrEmpty() && packageFooterDesc.length > 0) {
                gd.cornerRadii =
                    floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        resources.getDimension(com.selvifen.common.R.dimen._16dp),
                        resources.getDimension(com.selvifen.common.R.dimen._16dp)
                    )
            } else if (!isVASProduct) {
                gd.cornerRadii = floatArrayOf(
                    0F,  0F,
                    0F,  0F,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                )
            }
        return gd
    }

    /**
     * -1 means keep the current background.
     */
    fun setPackageBackground(aPackageBackground: Int) {
        if (aPackageBackground != -1) {
            binding.mainConstraint.setBackgroundResource(aPackageBackground)
        }
    }

    fun setPackageBackground(aPackageBackground: String?, packageFooterDesc: String?) {
        // clHeader is passed as aView, but the drawable goes onto mainConstraint or
        // materialCardView.
        setViewBackground(
            aPackageBackground,
            binding.clHeader,
            binding.mainConstraint,
            packageFooterDesc
        )
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    /**
     * The listener receives the binding's icon view, so it can branch on the same ids. Clicks are
     * dropped while no listener is set.
     */
    override fun onClick(v: View) {
        if (v.id == com.ixranix.bimatri.R.id.ivShare) {
            if (mOnClickListener != null) {
                mOnClickListener!!.onClick(binding.ivShare)
            }
        } else if (v.id == com.ixranix.bimatri.R.id.ivStart) {
            if (mOnClickListener != null) {
                mOnClickListener?.onClick(binding.ivStart)
            }
        }
    }

    /**
     * The existing MarginLayoutParams are edited and assigned back, which requests a new layout.
     * The cast throws if the parent uses another params type.
     */
    fun setToolbarTopMargin(topMarginHeight: Int) {
        binding.toolbarView.apply {
            (this.layoutParams as MarginLayoutParams).apply {
                topMargin = topMarginHeight
                layoutParams = this
            }
        }
    }

}
