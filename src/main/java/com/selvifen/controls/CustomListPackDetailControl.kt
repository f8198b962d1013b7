/*
 * Renders one pack or offer card as a LinearLayout with a view-binding layout inflated into it.
 * Construction reads the styled attributes, inflates the layout and fills the price and bonus
 * texts. Callers then set the ribbons, duration, bonus, prices, backgrounds and tabs through
 * setter methods. Share, start and like clicks go through onClick to the single listener given to
 * setActionClickListener. Tab events from tlRoaming go to RoamingTabSelectedListener. Colour
 * strings may be hyphen-joined and are parsed into GradientDrawable backgrounds.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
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
import com.selvifen.controls.model.TabObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.databinding.ControlListPackDetailBinding

import java.util.Locale

/**
 * The class is its own View.OnClickListener, so one onClick handles ivShare, ivStart and ivLike.
 */
class CustomListPackDetailControl :LinearLayout, View.OnClickListener{

    /**
     * Assigned at the end of init, which every constructor calls, so setters may use it once
     * construction is done.
     */
    lateinit var binding: ControlListPackDetailBinding
    var descp: String? = null
    var iconResId: Int? = 0
    @JvmField
    var bonusText: String? = null
    @JvmField
    var discountText: String? = null
    @JvmField
    var priceText: String? = null
    @JvmField
    var discountPriceText:String? = null
    var likeIcon: Int = 0
    var hideLikeIcon: Boolean = false

    var hideBottomLayout: Boolean = false
    var firstLayoutBackground: Int? = 0
    var secondLayoutBackground: Int? = 0
    var thirdLayoutBackground: Int = 0
    /**
     * Receives the clicked icon view from onClick; while it is null, icon clicks have no effect.
     */
    var mOnClickListener: OnClickListener? = null
    var packageTwoVisibility: Boolean = false
    var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Set in init; the null checks below decide whether colours, strings and viewport sizes are
     * applied.
     */
    var mContext:Context? = null

    var currentTabPos = 0
    var roamingTabSelectedListener: RoamingTabSelectedListener? = null

    /**
     * Mirrors TabLayout.OnTabSelectedListener, so callers get tlRoaming events without touching
     * the TabLayout.
     */
    interface RoamingTabSelectedListener {
        fun onTabSelected(tab: TabLayout.Tab?)
        fun onTabUnselected(tab: TabLayout.Tab?)
        fun onTabReselected(tab: TabLayout.Tab?)
    }

    /**
     * Must be called before createTab if the caller wants the direct onTabSelected call that
     * createTab makes for position 0.
     */
    fun setRoamingTabSelectionCallbacks(listener: RoamingTabSelectedListener) {
        this.roamingTabSelectedListener = listener
    }

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    /**
     * styleAttribute goes only to super; init gets null attrs, so every value below comes from the
     * theme or from its default.
     */
    constructor(ctx: Context, styleAttribute : Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Reads every attribute into a field before inflating, because the inflated views are filled
     * from those fields.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // attrs may be null, as in the first two constructors; each getter then returns its
        // default.
        val attrArray = context.obtainStyledAttributes(attrs,
            R.styleable.CustomCardLayoutView)

        descp = attrArray.getString(R.styleable.CustomCardLayoutView_description)
        // Falls back to R.drawable.gift when the attribute is absent.
        iconResId = attrArray.getResourceId(
            R.styleable.CustomCardLayoutView_icon1,
            R.drawable.gift
        )
        bonusText = attrArray.getString(R.styleable.CustomCardLayoutView_bonusText)
        priceText = attrArray.getString(R.styleable.CustomCardLayoutView_priceText)
        discountText = attrArray.getString(R.styleable.CustomCardLayoutView_discountText)
        discountPriceText = attrArray.getString(R.styleable.CustomCardLayoutView_discountPriceText)
        likeIcon = attrArray.getResourceId(
            R.styleable.CustomCardLayoutView_likeIcon,
            R.drawable.ic_heart_empty)
        hideLikeIcon = attrArray.getBoolean(
            R.styleable.CustomCardLayoutView_hideLikeIcon,
            false
        )
        hideBottomLayout = attrArray.getBoolean(
            R.styleable.CustomCardLayoutView_hideBottomLayout,
            false
        )

        firstLayoutBackground = attrArray.getResourceId(
            R.styleable.CustomCardLayoutView_firstBackground,
            R.drawable.bg_gradient_grid_corner
        )
        secondLayoutBackground = attrArray.getResourceId(
            R.styleable.CustomCardLayoutView_secondBackground,
            R.drawable.bg_linear_corner
        )
        thirdLayoutBackground = attrArray.getResourceId(
            R.styleable.CustomCardLayoutView_thirdBackground,
            R.drawable.bg_white_corner
        )
        thirdLayoutBackground = attrArray.getResourceId(
            R.styleable.CustomCardLayoutView_mainBackground,
            R.drawable.bg_selected_card_red
        )

        packageTwoVisibility = attrArray.getBoolean(
            R.styleable.CustomCardLayoutView_packageTwoVisibility,
            false
        )
        // Must follow the last read, because a recycled TypedArray may not be used again.
        attrArray.recycle()
        val inflater = LayoutInflater.from(mContext)
        // attachToParent is true, so the layout's views become children of this LinearLayout.
        val view = ControlListPackDetailBinding.inflate(inflater,this ,true)

        if (!hideBottomLayout) {
            view.constraintLayout4.visibility = VISIBLE
        }
        else if (hideBottomLayout) {
            view.constraintLayout4.visibility = GONE
        }
        // Null attribute strings leave these TextViews showing empty text.
        view.tvPackageData.text = bonusText
        view.tvPrice.text = priceText
        view.tvDiscount.text = discountText
        view.tvDiscardPrice.text = discountPriceText

        binding = view
        // ivLike is not registered here; it gets this listener only in setLikeIcon.
        binding.ivShare.setOnClickListener(this)
        binding.ivStart.setOnClickListener(this)
    }
    /*
    * aRibbon = Package ID Desc or Ribbon Name
    * aRibbonTwo = Ribbon Text
    * mOfferType = Offer Type
    * aRibbonType = Package Type
    * */
    fun setRibbon(aRibbon: String?, aRibbonTwo: String?, mOfferType: String?, aRibbonType: String?, aRibbonColor: String?){
        // Local copies are needed because truncation below rewrites the values and parameters are
        // read-only.
        var mRibbon = aRibbon
        var mRibbonTwo = aRibbonTwo
        // A null or empty first ribbon always hides tvPackRibbon, whatever mOfferType holds.
        if (mRibbon==null || mRibbon.isEmpty()){
            binding.tvPackRibbon.visibility = GONE
            if (mOfferType != null && mOfferType.equals("content", true))
                binding.tvPackRibbon.visibility = GONE
        }
        else {
            // The first ribbon is shortened only when a second ribbon will show beside it. For
            // example, a 35-character text becomes its first 30 characters plus "...", 33 in all.
            if (mRibbonTwo!= null && mRibbonTwo.isNotEmpty()) {
                if (mRibbon.length > 30)
                    mRibbon = "${mRibbon.substring(0, 30)}..."
                binding.tvPackRibbon.text = mRibbon
            }
            else binding.tvPackRibbon.text = mRibbon
            binding.tvPackRibbon.visibility = VISIBLE
        }
        if (mRibbonTwo != null && mRibbonTwo.isNotEmpty()){
            // Uses the possibly shortened first ribbon; a null first ribbon counts as length 0, so
            // the second is then never shortened.
            if (mRibbonTwo.length > 30 && (mRibbon?.length ?: 0)>=5)
                mRibbonTwo = "${mRibbonTwo.substring(0, 30)}..."
            binding.tvPackRibbonTwo.text = mRibbonTwo
            binding.tvPackRibbonTwo.visibility = VISIBLE
            // uppercase(Locale.ROOT) makes the type match case-insensitive without locale-specific
            // case rules. Only "BASIC" gets primary_text_color; every other value gets white1.
            if (mContext != null && aRibbonType != null && aRibbonType.trim().isNotEmpty()) {
                when(aRibbonType.uppercase(Locale.ROOT)){
                    "BASIC"-> binding.tvPackRibbonTwo.setTextColor(ContextCompat.getColor(mContext!!, R.color.primary_text_color))
                    "PLUS" -> binding.tvPackRibbonTwo.setTextColor(ContextCompat.getColor(mContext!!, R.color.white1))
                    else -> binding.tvPackRibbonTwo.setTextColor(ContextCompat.getColor(mContext!!, R.color.white1))
                }
                // This background is replaced by the one set in the next block whenever mContext
                // is not null.
                if (aRibbonColor != null && aRibbonColor.trim().isNotEmpty()) {
                    binding.tvPackRibbonTwo.background = Utils().getGradientDrawable(
                        mContext,
                        aRibbonColor,
                        com.selvifen.common.R.dimen._16dp
                    )
                }
            }
            if (mContext != null) {
                val packRibbonTwo = binding.tvPackRibbonTwo
                // The ribbon_color string resource is the fallback when aRibbonColor is null or
                // blank.
                var color = mContext!!.resources.getString(com.ixranix.bimatri.R.string.ribbon_color)
                color = if (aRibbonColor != null && aRibbonColor.trim().isNotEmpty()) aRibbonColor else color
                packRibbonTwo.background = Utils().getGradientDrawable(mContext!!, color,
                    com.selvifen.common.R.dimen._16dp, com.selvifen.common.R.dimen._16dp)
                // With a first ribbon shown, a negative margin of 18 viewport units shifts the
                // second ribbon left toward it; otherwise the margin is 0.
                val iLeftMargin = if (mRibbon == null || mRibbon.isEmpty()) 0 else -18
                // The cast requires the parent to give MarginLayoutParams; otherwise it throws
                // ClassCastException.
                val llParam = packRibbonTwo.layoutParams as MarginLayoutParams
                llParam.leftMargin = mJavaUtils.getSizeByViewport(iLeftMargin, mContext!!)
                // Reassigning the params makes the view request a new layout with the changed
                // margin.
                packRibbonTwo.layoutParams= llParam
            }
        } else {
            binding.tvPackRibbonTwo.visibility = GONE
        }
    }

    //set card background
    fun setCardBackground(background:Int){
        binding.constraint.setBackgroundResource(background)
    }

    fun setDescription(description: String?){
        // Null keeps whatever text tvPackage already shows.
        if (description!=null) binding.tvPackage.text=description
    }

    /**
     * mSelectedTab defaults to -1, which skips the direct callback at the end.
     */
    fun createTab(tabObjectList: ArrayList<TabObject>, mSelectedTab:Int = -1){
        binding.llTab.visibility = VISIBLE
        val tabLayout = binding.tlRoaming
        tabLayout.createTabs(tabObjectList)
        tabLayout.visibility = VISIBLE
        // Each call adds one more listener to tlRoaming, so a second createTab makes every tab
        // event arrive twice.
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // INVISIBLE keeps the ribbon's space, so the card's layout does not shift when a
                // tab is picked.
                binding.tvPackRibbonTwo.visibility = INVISIBLE
                roamingTabSelectedListener?.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                roamingTabSelectedListener?.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                roamingTabSelectedListener?.onTabReselected(tab)
            }

        })

        // The listener is attached only after createTabs, so a selection made while tabs were
        // created is not reported. For position 0 the caller is told directly; this path does not
        // hide tvPackRibbonTwo.
        if(mSelectedTab == 0){
            roamingTabSelectedListener?.onTabSelected(tabLayout.getTabAt(mSelectedTab))
        }
    }

    /**
     * The 100 ms post on the main looper gives tlRoaming time to lay out, so its width is known.
     */
    fun selectedTab(selectedTabPosition : Int){
        Handler(Looper.getMainLooper()).postDelayed({ //scroll the tab strip to its end, then select the tab
            val tabLayout = binding.tlRoaming
            // TabLayout is a HorizontalScrollView, which clamps the scroll. Setting scrollX to the
            // full width therefore scrolls to the far end.
            tabLayout.scrollX = binding.tlRoaming.width;
            val tab = binding.tlRoaming.getTabAt(selectedTabPosition)
            // A position with no tab returns null and nothing is selected. Otherwise selecting
            // fires the listener added in createTab.
            tab?.select()
        }, 100L)
    }

    fun showDurationNAutoRenew(aDuration: String?, aAutoRenew: String?){
        // The divider starts visible, and either missing value hides it. It stays only when both
        // values are present.
        binding.packageDivider.visibility = VISIBLE
        if (aDuration == null || aDuration.isEmpty()){
            binding.tvPackageOne.visibility = GONE
            binding.packageDivider.visibility = GONE
        }else{
            binding.tvPackageOne.text = aDuration
            binding.tvPackageOne.visibility = VISIBLE
        }
        if (aAutoRenew == null || aAutoRenew.isEmpty()){
            binding.tvPackageTwo.visibility = GONE
            binding.packageDivider.visibility = GONE
        }else{
            binding.tvPackageTwo.visibility = VISIBLE
            // Only "0" (one-time) and "1" (auto-renew) map to strings; any other value hides
            // tvPackageTwo.
            when(aAutoRenew){
                "0"-> binding.tvPackageTwo.text = mContext?.getString(R.string.onetime)
                "1"-> binding.tvPackageTwo.text = mContext?.getString(R.string.autorenew)

                else -> binding.tvPackageTwo.visibility = GONE
            }

        }
        // INVISIBLE rather than GONE keeps the row's height when both values are null or empty.
        if (((aDuration == null) || (aDuration.isEmpty())) && ((aAutoRenew == null) || (aAutoRenew.isEmpty())))
            binding.constraintLayout3.visibility = View.INVISIBLE else binding.constraintLayout3.visibility = View.VISIBLE
    }

    fun setBonusText(bonusText: String?, bonusBackgroundColor: String, footerIcon: String?=null) {

        if (bonusText == null || bonusText.isEmpty()) {
            // With no bonus, the bonus strip is hidden and mainConstraint's bottom margin is set
            // to 0, with the other margins kept.
            binding.constraintLayout2.visibility = GONE
            val params = binding.mainConstraint.layoutParams as MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            binding.mainConstraint.layoutParams = params
        } else {
            binding.constraintLayout2.visibility = VISIBLE
            binding.tvPackageData.text = bonusText

            // bonusBackgroundColor is parsed by setBonusBackground; a string it cannot parse is
            // logged and the background is left unchanged.
            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            if (footerIcon != null && footerIcon.trim().isNotEmpty()) {
                val utils = AppImageUtils()
                utils.loadImageResource(mContext,
                    binding.ivGift,
                    footerIcon.trim(), object : RequestListener<Drawable> {
                        // Falls back to the gift icon. Returning true stops Glide's usual failure
                        // handling so the gift stays shown.
                        override fun onLoadFailed(e: GlideException?, model: Any?,
                                                  target: Target<Drawable>?,
                                                  isFirstResource: Boolean): Boolean {
                            binding.ivGift.setImageResource(R.drawable.gift)
                            return true
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?,
                                                     target: Target<Drawable>?,
                                                     dataSource: DataSource?,
                                                     isFirstResource: Boolean): Boolean {
                            // Returning false lets Glide place the loaded drawable into ivGift as
                            // usual.
                            return false
                        }
                    })
            } else binding.ivGift.setImageResource(R.drawable.gift)
        }
    }

    fun setInfoProductType(infoProductType: String?) {
        if (infoProductType == null || infoProductType.isEmpty()) {
            binding.tvReplaceContract.visibility = GONE
        } else {

            binding.tvReplaceContract.apply {
                visibility = VISIBLE
                text = infoProductType
            }
        }
    }

    /**
     * Works like setBonusText but also toggles viewRoaming and sets a bottom margin, and it loads
     * no footer icon.
     */
    fun setRoamingBonusText(bonusText: String?, bonusBackgroundColor: String) {

        if (bonusText == null || bonusText.isEmpty()) {
            binding.constraintLayout2.visibility = GONE
            binding.viewRoaming.visibility = GONE
            val params = binding.mainConstraint.layoutParams as MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            binding.mainConstraint.layoutParams = params
        } else {
            binding.viewRoaming.visibility = VISIBLE
            binding.constraintLayout2.visibility = VISIBLE
            binding.tvPackageData.text = bonusText

            setBonusBackground(bonusBackgroundColor, binding.constraintLayout2)
            val params = binding.mainConstraint.layoutParams as MarginLayoutParams
            // Without a context the existing margins are kept, but the params are still reassigned
            // below.
            if (mContext != null) {
                // The bottom margin is 36 viewport units, converted by getSizeByViewport.
                val bottomMargin = mJavaUtils.getSizeByViewport(36, mContext!!)
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
            }

            binding.mainConstraint.layoutParams = params

        }
    }

    fun setPriceText(priceText:String?){
        if (priceText!=null)binding.tvPrice.text=priceText
    }

    fun setDiscountText(discountText:String){
        // Shows tvDiscount again even after hideDiscountAndPriceText hid it.
        binding.tvDiscount.apply {
            text=discountText
            visibility= VISIBLE
        }
    }

    fun hideDiscountAndPriceText() {
        binding.tvDiscount.visibility = GONE
        binding.tvDiscardPrice.visibility = GONE
    }

    fun setDiscountPriceText(discountPriceText:String?){
        binding.tvDiscardPrice.apply {
            text=discountPriceText
            visibility= VISIBLE
            // The OR adds strike-through and keeps the paint flags already set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(mContext?.let { context ->
                ColorStateList.valueOf(ContextCompat.getColor(context,
                    R.color.gray12))
            })
        }
    }

    private fun setBonusBackground(aPackageBackground: String?, aView: View){
        // A null string leaves the view's background unchanged.
        if (aPackageBackground != null) {
            try {
                var colorArray = IntArray(1)
                // "#RRGGBB-#RRGGBB" gives a left-to-right gradient of those colours. A single
                // colour is doubled so the gradient is one flat colour.
                if (aPackageBackground.contains("-")) {
                    val bgArray: List<String> = aPackageBackground.split("-")
                    colorArray = bgArray.map { Color.parseColor(it) }.toIntArray()
                } else {
                    val pkgBackground = Color.parseColor(aPackageBackground)
                    colorArray = intArrayOf(pkgBackground, pkgBackground)
                }
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArray)
                // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and
                // bottom-left. Here only the two bottom corners get the _16dp radius.
                val options = floatArrayOf(0f,0f,0f,0f,
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp),
                    resources.getDimension(com.selvifen.common.R.dimen._16dp))
                drawable.cornerRadii = options
                aView.background = drawable
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    private fun setViewBackground(aPackageBackground: String?, aView: View,
                                  mainConstraint: ConstraintLayout, packageFooterDesc:String?){

        try {
            // A colour string puts the gradient on mainConstraint and clears the card's
            // background.
            if (aPackageBackground != null) {
                var colorArray = IntArray(1)
                if (aPackageBackground.contains("-")) {
                    val bgArray: List<String> = aPackageBackground.split("-")
                    colorArray = bgArray.map { Color.parseColor(it) }.toIntArray()
                } else {
                    val pkgBackground = Color.parseColor(aPackageBackground)
                    colorArray = intArrayOf(pkgBackground, pkgBackground)
                }
                binding.materialCardView.background = null
                mainConstraint.background = getBackgroundDrawable(mainConstraint, packageFooterDesc, colorArray, false)
            } else {
                // Without a colour string, ll gets 16 viewport units of side padding and the card
                // gets a white drawable built as a VAS product.
                if (mContext != null) {
                    val llParam = mJavaUtils.getSizeByViewport(16, mContext!!)
                    binding.ll.setPadding(llParam, 0, llParam, 0)

                    mainConstraint.background = null
                    binding.materialCardView.background = getBackgroundDrawable(binding.materialCardView, packageFooterDesc,
                        intArrayOf(ContextCompat.getColor(context, R.color.white)), true)

                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Builds a radial-gradient rectangle. The corners depend on whether a footer description
     * exists and whether the product is VAS.
     */
    private fun getBackgroundDrawable(myView: View, packageFooterDesc: String?, colorsArray: IntArray, isVASProduct: Boolean): Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        if (!isVASProduct)
            shape.cornerRadii = floatArrayOf(16f, 16f, 16f, 16f, 0f, 0f, 16f, 16f)
        mContext?.let {
            // Non-VAS shapes get a 1 px transparent stroke; VAS shapes get a 0-width stroke.
            shape.setStroke(if(!isVASProduct) 1 else 0, ColorStateList.valueOf(ContextCompat.getColor(it, com.ixranix.bimatri.R.color.transparent)))
        }
        // This colour is replaced by the colors or setColor call below.
        shape.setColor(ContextCompat.getColor(context, R.color.red_discount))
        shape.gradientType = GradientDrawable.RADIAL_GRADIENT
        // 350 dp in pixels; at density 3.0 the radius is 1050 px.
        shape.gradientRadius = myView.resources.displayMetrics.density * 350
        // Several colours are used in reverse order; a single colour becomes a solid fill.
        if(colorsArray.size > 1)
            shape.colors = colorsArray.reversedArray()
        else
            shape.setColor(ColorStateList.valueOf(colorsArray[0]))
        // Centre values are fractions of the bounds: 0.9 near the right edge, 1.4 below the
        // bottom.
        shape.setGradientCenter(0.9f, 1.4f)

        // A footer rounds only the bottom-left corner. Without one, non-VAS shapes round both
        // bottom corners. VAS shapes without a footer set no radii here.
        if (packageFooterDesc != null && packageFooterDesc.isNotEmpty()) {
            shape.cornerRadii = floatArrayOf(
                0f,0f,0f,0f,
                0f,0f,resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp))
        } else if(!isVASProduct)
            shape.cornerRadii = floatArrayOf(0f,0f,0f,0f,
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp),
                resources.getDimension(com.selvifen.common.R.dimen._16dp))

        return shape
    }

    fun setPackageBackground(aPackageBackground: Int) {
        // -1 means leave the current background in place.
        if (aPackageBackground != -1) { binding.mainConstraint.setBackgroundResource(aPackageBackground) }
    }

    fun setPackageBackground(aPackageBackground: String?, packageFooterDesc:String?) {
        // binding.clHeader is passed as aView; the footer description picks the corner rounding.
        setViewBackground(aPackageBackground, binding.clHeader, binding.mainConstraint, packageFooterDesc)
    }

    fun setActionClickListener(l:OnClickListener){
        mOnClickListener = l
    }

    fun setLikeIcon(isFavorite: Boolean) {
        // Filled heart for favourites, black outline heart otherwise.
        binding.ivLike.setImageResource(if (isFavorite) R.drawable.ic_heart_fill else R.drawable.ic_black_heart)
        binding.ivLike.setOnClickListener(this)
        // The tag holds the favourite state, so the action listener can read it from the view it
        // receives.
        binding.ivLike.tag = isFavorite
    }

    /**
     * Passes the clicked icon view on to mOnClickListener. Clicks from views with any other id are
     * ignored.
     */
    override fun onClick(v: View) {
        when(v.id){
            com.ixranix.bimatri.R.id.ivLike ->{
                mOnClickListener?.onClick(binding.ivLike)
            }
            com.ixranix.bimatri.R.id.ivShare ->{
                mOnClickListener?.onClick(binding.ivShare)
            }

            com.ixranix.bimatri.R.id.ivStart->{
                mOnClickListener?.onClick(binding.ivStart)
            }
        }
    }

    /**
     * With the default false, both share and like icons are removed from the layout.
     */
    fun handleFavouriteAndShare(showShareLike: Boolean = false) {
        val visibility = if (showShareLike) VISIBLE else GONE
        binding.ivShare.visibility = visibility
        binding.ivLike.visibility = visibility
    }
}
