/*
 * Builds the tab strip of a Material TabLayout from a list of TabObject entries, picking one of
 * eighteen tab styles (0 to 17) by mType. Setters and XML attributes fill shared fields such as
 * the pager, click listener, postpaid flag, indicator and size overrides. These must be set before
 * createTabs, because each branch reads them only while it builds. Each branch usually creates a
 * per-style selection listener, hands it the pager, the view id or the click listener, and
 * registers it. Then it inflates one view binding per TabObject and adds a tab whose custom view
 * is that binding's root or text view.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.selvifen.controls.customtabs.callbacks.CustomTabNine
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeEight
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeFifteen
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeFive
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeFour
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeSeventeen
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeSix
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeSixteen
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeThirteen
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeThree
import com.selvifen.controls.customtabs.callbacks.CustomTabTypeTwelve
import com.selvifen.controls.databinding.TemplateCustomTabElevenBinding
import com.selvifen.controls.databinding.TemplateCustomtabActiveVoucherBinding
import com.selvifen.controls.databinding.TemplateCustomtabBimaVoucherBinding
import com.selvifen.controls.databinding.TemplateCustomtabBinding
import com.selvifen.controls.databinding.TemplateCustomtabCounterBinding
import com.selvifen.controls.databinding.TemplateCustomtabFifteenBinding
import com.selvifen.controls.databinding.TemplateCustomtabLeftImageBinding
import com.selvifen.controls.databinding.TemplateCustomtabSevenLeftImageBinding
import com.selvifen.controls.databinding.TemplateCustomtabSeventeenBinding
import com.selvifen.controls.databinding.TemplateCustomtabThirteenBinding
import com.selvifen.controls.databinding.TemplateCustomtabThreeBinding
import com.selvifen.controls.databinding.TemplateCustomtabTopImageBinding
import com.selvifen.controls.databinding.TemplateCustomtabVasImageBinding
import com.selvifen.controls.model.TabObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

/**
 * Besides delegating to per-style listeners, the layout implements OnTabSelectedListener itself.
 * Its callbacks restyle a child with id tvTab and move the pager.
 */
class CustomTabLayout : TabLayout, TabLayout.OnTabSelectedListener {

    /**
     * Sentinel -1 means no override. Any other value makes style-four tabs use fixed 20-pixel side
     * padding.
     */
    @JvmField
    var customPadding = -1
    /**
     * Sentinel -1 keeps the template's minimum width. Any other value is applied as minimum width
     * to style-four tabs.
     */
    @JvmField
    var minTabWidth = -1
    /**
     * Read by style-four tabs to give count badges a dark oval. Style four also forces it to true
     * for postpaid users, and nothing in this class sets it back to false.
     */
    @JvmField
    var isPostpaid = false
    /**
     * Set in init from the constructor's context. Every tab builder inflates through it, so it is
     * non-null once construction finishes.
     */
    @JvmField
    var mContext: Context? = null
    @JvmField
    var isUnselectedTextWhite = false
    @JvmField
    var mIsIndicator = false
    @JvmField
    var mIsCountBgRed = false
    /**
     * Selected-text colour mode handed to the style-four listener. Style four raises 0 to 1 for
     * postpaid users but leaves 2 untouched.
     */
    @JvmField
    var mIsSelectedTextColor = 0
    /**
     * Keeps the last style-six listener so a later createTabs for style six or seven can
     * unregister it before adding another.
     */
    @JvmField
    var mCustomTabTypeSixListener: CustomTabTypeSix? = null
    @JvmField
    var mTabItemClickListener: TabItemClickListener? = null
    @JvmField
    var mViewPager2: ViewPager2? = null
    /**
     * Sentinel -1 means no alpha styling. Any other value dims style-four tab text to half opacity
     * and turns it white.
     */
    @JvmField
    var mApplyAlpha: Int = -1
    /**
     * Selects the branch in createTabs. It comes from the tabType attribute (default 1) or from
     * setType.
     */
    @JvmField
    var mType: Int = 1
    @JvmField
    var mSelectedFontId: Int = -1
    @JvmField
    var mUnSelectedFontId: Int = -1
    /**
     * Converts design sizes into pixels through getSizeByViewport for tab dimensions, paddings and
     * badge sizes.
     */
    @JvmField
    var mJavaUtils = JavaUtils()

    constructor(aContext: Context) : super(aContext) {
        init(aContext, null)
    }

    constructor(aContext: Context, aAttrs: AttributeSet) : super(aContext, aAttrs) {
        init(aContext, aAttrs)
    }

    constructor(aContext: Context, aAttrs: AttributeSet, aDefStyleAttr: Int) : super(aContext, aAttrs, aDefStyleAttr) {
        init(aContext, aAttrs)
    }

    /**
     * Every constructor routes here, so XML-inflated and code-created layouts get the same
     * defaults. Missing attributes give fonts from the common noto_san_regular integer, type 1,
     * and false or 0 flags.
     */
    fun init(aContext: Context, aAttrs: AttributeSet?) {
        mContext = aContext
        val attributesArray = aContext.obtainStyledAttributes(aAttrs, R.styleable.CustomTabLayout1)
        mSelectedFontId =
            attributesArray.getInteger(R.styleable.CustomTabLayout1_selectedFontId, com.selvifen.common.R.integer.noto_san_regular)
        mUnSelectedFontId =
            attributesArray.getInteger(R.styleable.CustomTabLayout1_unSelectedFontId, com.selvifen.common.R.integer.noto_san_regular)
        mType = attributesArray.getInteger(R.styleable.CustomTabLayout1_tabType, 1)
        mIsCountBgRed = attributesArray.getBoolean(R.styleable.CustomTabLayout1_isCountBgRed, false)
        mIsSelectedTextColor = attributesArray.getInt(R.styleable.CustomTabLayout1_isSelectedTextColor, 0)
        mIsIndicator = attributesArray.getBoolean(R.styleable.CustomTabLayout1_mIndicator, false)
        // The typed array must be recycled after the last read, so all values are copied into
        // fields first.
        attributesArray.recycle()
        if (mContext != null)
            // Passing null removes the ripple drawn on tab touch for every style.
            setTabRippleColor(null)
    }

    fun setIsPostpaid(aIsPostpaid: Boolean) {
        isPostpaid = aIsPostpaid
    }

    /**
     * Only takes effect on the next createTabs call. Tabs already built keep their style.
     */
    fun setType(aType: Int) {
        mType = aType
    }

    fun setAlphaType(applyAlpha: Int) {
        mApplyAlpha = applyAlpha
    }

    /**
     * Passing false appends the new tabs after the existing ones instead of replacing them. A type
     * outside 0 to 17 matches no branch, so nothing is added, although old tabs are still removed
     * when the flag is true.
     */
    fun createTabs(aTabs: ArrayList<TabObject>, aIsRemoveOldTabs: Boolean = true) {
        if (aIsRemoveOldTabs)
            removeAllTabs()
        when (mType) {
            0 -> {
                // Style 0 reuses the style-four tab view but with gray_898989 text. It registers
                // DefaultTabLayout as the selection listener.
                val tabLayout = DefaultTabLayout()
                setAlphaType(mApplyAlpha)
                mViewPager2?.let { tabLayout.setViewPager(it) }
                addOnTabSelectedListener(tabLayout)
                for (mObject in aTabs)
                    bindTypeFourTabs(mObject, R.color.gray_898989)
            }

            // Styles 1 and 2 register no listener, so selection here does not move the pager
            // unless outside code does.
            1 -> {
                for (mObject in aTabs)
                    bindTypeOneTabs(mObject)
            }

            2 -> {
                for (mObject in aTabs)
                    bindTypeTwoTabs(mObject)
            }

            3 -> {
                val customTabTypeThree = CustomTabTypeThree()
                mViewPager2?.let { customTabTypeThree.setViewPager(it) }
                addOnTabSelectedListener(customTabTypeThree)
                for (mObject in aTabs)
                    bindTypeThreeTabs(mObject)
            }

            4 -> {
                val customTabTypeFour = CustomTabTypeFour()
                customTabTypeFour.setAlphaType(mApplyAlpha)
                mViewPager2?.let { customTabTypeFour.setViewPager(it) }
                // The stored userType must equal "POSTPAID". For example, a stored mode 0 becomes
                // 1 and a stored 2 stays 2, and isPostpaid stays true for later builds.
                if (mContext != null && AppPreference.getInstance(mContext!!).getFromStore("userType")
                        .equals("POSTPAID")
                ) {
                    isPostpaid = true
                    if (mIsSelectedTextColor != 2)
                        mIsSelectedTextColor = 1
                }
                // All flags are pushed to the listener before tabs are added, so it has them when
                // TabLayout reports the first selection.
                customTabTypeFour.setCountBgRed(mIsCountBgRed)
                customTabTypeFour.setTabSelectedTextColor(mIsSelectedTextColor)
                addOnTabSelectedListener(customTabTypeFour)
                customTabTypeFour.setIndicator(mIsIndicator)
                customTabTypeFour.setIsPostpaid(isPostpaid)
                for (mObject in aTabs)
                    bindTypeFourTabs(mObject)
            }

            5 -> {
                val tabLayout = CustomTabTypeFive()
                tabLayout.setId(id)
                tabLayout.setTabItemClickListener(mTabItemClickListener)
                // Clears every selection listener registered on this layout so far, including ones
                // added by outside code, leaving only the style-five listener.
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(tabLayout)
                tabLayout.setIndicator(mIsIndicator)
                for (mObject in aTabs)
                    bindTypeFiveTabs(mObject)
            }

            6 -> {
                // Unregisters the previous style-six listener so repeated builds do not stack
                // selection callbacks on the same layout.
                mCustomTabTypeSixListener?.let { removeOnTabSelectedListener(it) }
                val mTabLayout = CustomTabTypeSix(mContext!!)
                // The style-six listener gets the full tab list, presumably to look up each tab's
                // TabObject when its state changes.
                mTabLayout.arrayListTabObject(aTabs)
                mTabLayout.setId(id)
                mViewPager2?.let { mTabLayout.setViewPager(it) }
                mTabLayout.setTabItemClickListener(mTabItemClickListener)
                addOnTabSelectedListener(mTabLayout)
                mCustomTabTypeSixListener = mTabLayout
                // Style-six tabs are square: the same 86-unit viewport size is used for both width
                // and height.
                val mTabWH = mJavaUtils.getSizeByViewport(86, mContext!!)
                for (mObject in aTabs) {
                    bindTypeSixTabs(mObject, mTabWH, mTabWH)
                }
            }

            7 -> {
                // Style seven also drops any style-six listener, so switching from six to seven
                // leaves the old one inactive.
                mCustomTabTypeSixListener?.let { removeOnTabSelectedListener(it) }
                val tabLayout = CustomTabTypeSeven()
                mViewPager2?.let { tabLayout.setViewPager(it) }
                addOnTabSelectedListener(tabLayout)
                for (mObject in aTabs)
                    bindTypeSevenTabs(mObject)
            }

            8 -> {
                val mTabTypeEight = CustomTabTypeEight()
                mTabTypeEight.setId(id)
                mViewPager2?.let { mTabTypeEight.setViewPager(it) }
                mTabTypeEight.setTabItemClickListener(mTabItemClickListener)
                addOnTabSelectedListener(mTabTypeEight)
                for (mObject in aTabs)
                    bindTypeEightTabs(mObject)
            }

            9 -> {
                val tabNine = CustomTabNine()
                tabNine.setId(id)
                mViewPager2?.let { tabNine.setViewPager(it) }
                tabNine.setTabItemClickListener(mTabItemClickListener)
                addOnTabSelectedListener(tabNine)
                for (mObject in aTabs)
                    bindTypeNineTabs(mObject)
            }

            10 -> {
                val tabNine = CustomTabTen()
                tabNine.setId(id)
                mViewPager2?.let { tabNine.setViewPager(it) }
                tabNine.setTabItemClickListener(mTabItemClickListener)
                addOnTabSelectedListener(tabNine)
                for (mObject in aTabs)
                    bindTypeTenTabs(mObject)
            }

            11 -> {
                val tabNine = CustomTabTypeEleven()
                tabNine.setId(id)
                // The listener gets the same white-text flag that bindTypeElevenTabs uses, so
                // unselected tabs are restyled consistently.
                tabNine.isUnselectedTextWhiteColor(isUnselectedTextWhite)
                tabNine.setTabItemClickListener(mTabItemClickListener)
                addOnTabSelectedListener(tabNine)
                for (mObject in aTabs)
                    bindTypeElevenTabs(mObject)
            }

            12 -> {
                val tabNine = CustomTabTypeTwelve()
                tabNine.setId(id)
                tabNine.setTabItemClickListener(mTabItemClickListener)
                addOnTabSelectedListener(tabNine)
                tabNine.setIndicator(mIsIndicator)
                for (mObject in aTabs)
                    bindTypeTwelveTabs(mObject)
            }

            13 -> {
                val tabNine = CustomTabTypeThirteen()
                // The style-thirteen listener also receives the full tab list, like style six.
                tabNine.arrayListTabObject(aTabs)
                addOnTabSelectedListener(tabNine)
                for (mObject in aTabs)
                    bindTypeThirteenTabs(mObject)
                // Must come after the tabs are added, because the posted block walks tabCount and
                // each tab's view.
                disableTabViewClippingForContextualTab()
            }

            14 -> {
                val tabType14 = CustomTabTypeFourteen()
                addOnTabSelectedListener(tabType14)
                // 16-unit viewport size is used for the width and height of each style-fourteen
                // tab image.
                val mTabWH = mJavaUtils.getSizeByViewport(16, mContext!!)
                for (mObject in aTabs) {
                    bindTypeFourteenTabs(mObject, mTabWH)
                }
            }

            15 -> {
                val tabType15 = CustomTabTypeFifteen()
                addOnTabSelectedListener(tabType15)
                for (mObject in aTabs) {
                    bindTypeFifteenTabs(mObject)
                }
            }
            16 -> {
                val mTabTypeSixteen = CustomTabTypeSixteen()
                mTabTypeSixteen.setId(id)
                mViewPager2?.let { mTabTypeSixteen.setViewPager(it) }
                mTabTypeSixteen.setTabItemClickListener(mTabItemClickListener)
                // The indicator flag is passed on under a different setter name for style sixteen.
                mTabTypeSixteen.setAntiProtection(mIsIndicator)
                addOnTabSelectedListener(mTabTypeSixteen)
                // The 123-unit viewport size is passed on and becomes each style-sixteen tab's
                // minimum width.
                val mTabWH = mJavaUtils.getSizeByViewport(123, mContext!!)
                for (mObject in aTabs) {
                    bindTypeSixtenTabs(mObject, mTabWH)
                }
            }

            17 -> {
                val mTabTsTypeSeventeen = CustomTabTypeSeventeen()
                mViewPager2?.let { mTabTsTypeSeventeen.setViewPager(it) }
                addOnTabSelectedListener(mTabTsTypeSeventeen)
                for (mObject in aTabs)
                    bindTypeSeventeenTabs(mObject)
            }
        }
    }

    private fun bindTypeSixTabs(aTabs: TabObject, mWidth: Int, mHeight: Int) {
        // Width and height are written into the layout params object in place, so they apply when
        // the tab view is measured.
        val mBinding = TemplateCustomtabTopImageBinding.inflate(LayoutInflater.from(mContext!!))
        val layoutParams = mBinding.llView.layoutParams
        layoutParams.width = mWidth
        layoutParams.height = mHeight

        val llTab: FrameLayout = mBinding.llTab
        val textView: CustomTextView = mBinding.tvTabText
        textView.maxLines = 3
        // Each space becomes a line break, so "Top Up Now" renders as three lines, matching the
        // three-line limit.
        textView.text = aTabs.getTitle().replace(" ", "\n")

        // Falls back to the regular image when no inactive image is set
        val inActiveImage = aTabs.getInActiveImage()
        val image = if (inActiveImage.isNullOrEmpty())
            aTabs.getImage()
        else
            aTabs.getInActiveImage()

        val mImgUtil = AppImageUtils()
        mImgUtil.loadImageResource(mContext, mBinding.tvTabImage, image, null)

        // The FrameLayout, not the binding root, becomes the tab's custom view.
        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    private fun bindTypeEightTabs(aTabs: TabObject) {
        // When mContext is null this style silently adds no tab for the entry.
        if (mContext != null) {
            val mBinding = TemplateCustomtabLeftImageBinding.inflate(LayoutInflater.from(mContext))
            mBinding.root.background =
                ContextCompat.getDrawable(mContext!!, R.drawable.tab_f4f4f4_stroke_white_solid_c40)
            val llTab: LinearLayoutCompat = mBinding.llTab
            mBinding.tvTabText.text = aTabs.getTitle()
            val mImgUtil = AppImageUtils()
            mImgUtil.loadImageResource(mContext!!, mBinding.tvTabImage, aTabs.getImage(), null)

            val tab = newTab().setCustomView(llTab)
            addTab(tab)
        }
    }

    private fun bindTypeSixtenTabs(aTabs: TabObject, mHeight: Int) {
        if (mContext != null) {
            val mBinding = TemplateCustomtabLeftImageBinding.inflate(LayoutInflater.from(mContext))
            var mIsActive = false
            var mImgWH = 0
            // customImage may carry a (active flag, value) pair
            if (aTabs.customImage !is Pair<*, *>) {
                mIsActive = false
                mImgWH = 0
            } else {
                mIsActive = when (val raw = (aTabs.customImage as Pair<*, *>).first) {
                    is Boolean -> raw
                    else -> false
                }
                mImgWH = when (val raw = (aTabs.customImage as Pair<*, *>).second) {
                    is Int -> raw
                    is String -> raw.toIntOrNull() ?: 0
                    else -> 0
                }
            }
            // Active tabs get a transparent background, while inactive ones get the rounded f4f4f4
            // background.
            if (mIsActive) {
                mBinding.root.background = ContextCompat.getDrawable(mContext!!, R.color.transparent)
                mBinding.tvTabText.setTextColor(
                    if (mImgWH == 1)
                        ContextCompat.getColor(mContext!!, R.color.thick_grey_nt)
                    else ContextCompat.getColor(mContext!!, R.color.primary_text_color)
                )
            } else
                mBinding.root.background =
                    ContextCompat.getDrawable(mContext!!, R.drawable.tab_f4f4f4_bg_white_solid_c40)
            val llTab: View = mBinding.llTab
            if (mIsActive) {
                // Once the text colour is chosen, the pair's second value is overwritten. The
                // image size then always becomes the 16-unit viewport size.
                mImgWH = mJavaUtils.getSizeByViewport(16, mContext)
                llTab.minimumHeight = mJavaUtils.getSizeByViewport(32, mContext)

                mBinding.tvTabImage.layoutParams.width = mImgWH
                mBinding.tvTabImage.layoutParams.height = mImgWH
            }
            // The parameter named mHeight is applied as the minimum width, so every style-sixteen
            // tab is at least the 123-unit size wide.
            llTab.minimumWidth = mHeight
            mBinding.tvTabText.text = aTabs.getTitle()
            val mImgUtil = AppImageUtils()
            mImgUtil.loadImageResource(mContext!!, mBinding.tvTabImage, aTabs.getImage(), null)

            val tab = newTab().setCustomView(llTab)
            addTab(tab)
        }
    }

    private fun bindTypeSeventeenTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabSeventeenBinding.inflate(LayoutInflater.from(mContext!!))
        val tvTab = mBinding.tvTab
        tvTab.text = aTabs.getTitle()

        mContext?.let {
            // Horizontal padding is 16 units and vertical 8, tighter than the 12 units that style
            // three uses vertically.
            val mSize = mJavaUtils.getSizeByViewport(16, it)
            val mSizeY = mJavaUtils.getSizeByViewport(8, it)
            tvTab.setTextColor(ContextCompat.getColor(it, R.color.tab3_unsel_gray_89))
            tvTab.setPadding(mSize, mSizeY, mSize, mSizeY)
        }

        // The text view alone is the custom view, so any other views in the template are not part
        // of the tab.
        val tab = newTab().setCustomView(tvTab)
        addTab(tab)
    }

    private fun bindTypeTenTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabBimaVoucherBinding.inflate(LayoutInflater.from(mContext!!))
        val llTab = mBinding.llTab
        mBinding.tvTab.text = aTabs.getTitle()

        // An empty or "0" count hides the badge, while a value such as "3" is shown as given.
        if (aTabs.getCount() == "" || aTabs.getCount() == "0") {
            mBinding.tvCount.visibility = View.GONE
        } else {
            mBinding.tvCount.visibility = View.VISIBLE
            mBinding.tvCount.text = aTabs.getCount()
        }

        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    private fun bindTypeNineTabs(aTabs: TabObject) {
        if (mContext != null) {
            val mBinding = TemplateCustomtabActiveVoucherBinding.inflate(LayoutInflater.from(mContext!!))
            mBinding.root.background =
                ContextCompat.getDrawable(mContext!!, R.drawable.tab_bgunsel_gray_border)
            val llTab: LinearLayoutCompat = mBinding.llTab
            // The heavy font is loaded for each tab. It is applied before the title, so every tab
            // is measured with that typeface.
            val tf: Typeface? =
                ResourcesCompat.getFont(mContext!!, com.selvifen.utils.R.font.ooredoo_heavy)
            mBinding.tvTabText.typeface = tf
            mBinding.tvTabText.text = aTabs.getTitle()
            val tab = newTab().setCustomView(llTab)
            addTab(tab)
        }
    }

    private fun bindTypeSevenTabs(aTabs: TabObject) {
        val mBinding =
            TemplateCustomtabSevenLeftImageBinding.inflate(LayoutInflater.from(mContext!!))
        val llTab: LinearLayoutCompat = mBinding.llTab
        mBinding.tvTabText.text = aTabs.getTitle()
        // The image loads only when a custom image is set, and Glide ties the request to the tab
        // view's lifecycle.
        aTabs.getCustomImage()?.let { Glide.with(llTab).asDrawable().load(it).into(mBinding.tvTabImage) }
        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    private fun bindTypeFiveTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabLeftImageBinding.inflate(LayoutInflater.from(mContext!!))
        val llTab: View = mBinding.llTab
        mBinding.tvTabText.text = aTabs.getTitle()
        mBinding.tvTabText.setTextColor(
            ContextCompat.getColor(
                llTab.context,
                R.color.gray_aa
            )
        )
        val mImgUtil = AppImageUtils()
        mImgUtil.loadImageResource(mContext, mBinding.tvTabImage, aTabs.getImage(), null)

        // With SRC_ATOP and a gray_aa tint, the icon keeps its shape and alpha but is drawn in the
        // same gray as the text.
        ImageViewCompat.setImageTintMode(mBinding.tvTabImage, PorterDuff.Mode.SRC_ATOP)
        ImageViewCompat.setImageTintList(
            mBinding.tvTabImage,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    mBinding.tvTabImage.context,
                    R.color.gray_aa
                )
            )
        )
        val tab = newTab().setCustomView(llTab)

        addTab(tab)
    }

    private fun bindTypeTwelveTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabLeftImageBinding.inflate(LayoutInflater.from(mContext!!))
        val llTab: LinearLayoutCompat = mBinding.llTab
        mBinding.tvTabText.text = aTabs.getTitle()
        val mImgUtil = AppImageUtils()
        mImgUtil.loadImageResource(mContext, mBinding.tvTabImage, aTabs.getImage(), null)

        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    private fun bindTypeThirteenTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabThirteenBinding.inflate(LayoutInflater.from(mContext!!))
        // The dot is sized at 24 units and gets a negative top margin of 10 units so it overlaps
        // the tab's top edge. This is why clipping is turned off after style-thirteen tabs are
        // built.
        val mSize = mJavaUtils.getSizeByViewport(24, mContext)
        val mTopMargin = mJavaUtils.getSizeByViewport(-10, mContext)
        val mSetSize = (mBinding.ivRedDot.layoutParams as? ConstraintLayout.LayoutParams)
        if (mSetSize != null) {
            mSetSize.width = mSize
            mSetSize.height = mSize
            mSetSize.topMargin = mTopMargin
        }
        val llTab: View = mBinding.llTab
        llTab.background =
            ContextCompat.getDrawable(llTab.context, R.drawable.tab_white_stroke_radius_40)
        mBinding.tvTab.text = aTabs.getTitle()
        mBinding.tvTab.setTextColor(
            ContextCompat.getColor(
                mBinding.tvTab.context,
                R.color.white
            )
        )

        mContext?.let {
            var mShow: Boolean
            // The dot stays visible until the stored flag for this number and tab is set
            val mSetKey = AppPreference.getInstance(it).getFromStore("msisdn") + "_" + aTabs.getCount()
            // Example: a count of "HYGIENE_RECO" reads the key made from the stored msisdn plus
            // "_HYGIENE_RECO". "BADGE" always shows the dot, and any other count hides it.
            when (aTabs.getCount()) {
                "BADGE" -> mShow = true

                "HYGIENE_RECO", "SATSPAM_ACTIVATION", "HYGIENE_DEVICE" -> {
                    mShow =
                        !AppPreference.getInstance(it).getBooleanFromStore(mSetKey, false)
                }

                else -> mShow = false
            }
            var mIvDot = mBinding.ivRedDot
            mIvDot.setAnimation(R.raw.ivunread_new)
            // The animation is set even when the dot is hidden, so changing visibility later needs
            // no reload.
            mIvDot.isVisible = mShow
        }

        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    /**
     * Posted so it runs after the tabs are attached. It disables clipping on this layout, its
     * first child (the strip holding the tab views) and each tab view, so the raised dot is drawn
     * outside tab bounds.
     */
    private fun disableTabViewClippingForContextualTab() {
        post {
            clipChildren = false
            clipToPadding = false
            (getChildAt(0) as? ViewGroup)?.let {
                it.clipChildren = false
                it.clipToPadding = false
            }
            for (i in 0 until tabCount) {
                getTabAt(i)?.view?.clipChildren = false
                getTabAt(i)?.view?.clipToPadding = false
            }
        }
    }

    /**
     * The default colour gray_aa applies to style four, while style 0 passes gray_898989.
     */
    private fun bindTypeFourTabs(aTabs: TabObject, aTabResourceColor: Int = R.color.gray_aa) {
        val mBinding = TemplateCustomtabCounterBinding.inflate(LayoutInflater.from(mContext!!))
        if (minTabWidth != -1)
            mBinding.llTab.minimumWidth = minTabWidth
        if (customPadding != -1)
            mBinding.llTab.setPadding(20, 0, 20, 0)
        val llTab: View = mBinding.llTab
        val textView: TextView = mBinding.tvTab
        textView.text = aTabs.getTitle()
        mContext?.let { textView.setTextColor(ContextCompat.getColor(it, aTabResourceColor)) }
        // The white colour here replaces the colour set just above, and the text is drawn at half
        // opacity.
        if (mApplyAlpha != -1) {
            llTab.findViewById<CustomTextView>(R.id.tvTab)!!.alpha = 0.5F
            llTab.findViewById<CustomTextView>(R.id.tvTab)!!.setTextColor(
                ContextCompat.getColor(
                    llTab.context,
                    R.color.white
                )
            )
        }

        if (aTabs.getCount() == "" || aTabs.getCount() == "0") {
            mBinding.tvCount.visibility = View.GONE
        } else {
            mBinding.tvCount.visibility = View.VISIBLE
            // Postpaid only changes the badge background. The count text is set the same way
            // either way.
            if (isPostpaid)
                mContext?.let {
                    mBinding.tvCount.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_1e20_black_oval)
                }
            mBinding.tvCount.text = aTabs.getCount()
        }
        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    private fun bindTypeOneTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabBinding.inflate(LayoutInflater.from(mContext!!))
        val textView: TextView = mBinding.tvTab
        textView.text = aTabs.getTitle()
        val tab = newTab().setCustomView(textView)
        addTab(tab)
    }

    /**
     * Builds the same single-text view as style one. Only the branch name differs.
     */
    private fun bindTypeTwoTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabBinding.inflate(LayoutInflater.from(mContext!!))
        val textView: TextView = mBinding.tvTab
        textView.text = aTabs.getTitle()
        val tab = newTab().setCustomView(textView)
        addTab(tab)
    }

    private fun bindTypeThreeTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomtabThreeBinding.inflate(LayoutInflater.from(mContext!!))
        val mTab = mBinding.tvTab
        mTab.text = aTabs.getTitle()
        mContext?.let {
            val mSize = mJavaUtils.getSizeByViewport(16, it)
            val mSizeY = mJavaUtils.getSizeByViewport(12, it)
            mTab.setTextColor(ContextCompat.getColor(it, R.color.tab3_unsel_gray_89))
            mTab.setPadding(mSize, mSizeY, mSize, mSizeY)
        }
        val tab = newTab().setCustomView(mTab)
        addTab(tab)
    }

    /**
     * Looks up tvTab inside the custom view and turns it red on a white, red-stroked background.
     * It then moves the pager to the tab's index, if a pager is set.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        TraceUtils.logE("on tab selected", "on tab selected common: ${tab?.position}")
        tab?.customView?.let {
            val view = it.findViewById<CustomTextView>(R.id.tvTab)!!
            view.background =
                ContextCompat.getDrawable(view.context, R.drawable.tab_red_stroke_white_solid)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.pigment_red))
        }
        if (tab != null)
            mViewPager2?.currentItem = tab.position
    }

    /**
     * Reverses the selected styling with a gray stroke and black_2 text. It does not touch the
     * pager.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val view = it.findViewById<CustomTextView>(R.id.tvTab)!!
            view.background =
                ContextCompat.getDrawable(view.context, R.drawable.tab_gray_stroke_white_solid)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.black_2))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Read only when createTabs runs, so it must be set first for listeners to receive the pager.
     */
    fun setViewPager2(aViewPager2: ViewPager2?) {
        this.mViewPager2 = aViewPager2
    }

    /**
     * Like the pager, it is passed only to listeners built on the next createTabs call.
     */
    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        this.mTabItemClickListener = aTabItemClickListener
    }

    fun setMinTabWidth(aMinTabWidth: Int) {
        this.minTabWidth = aMinTabWidth
    }

    fun isUnselectedTextWhiteColor(aIsAllTextWhite: Boolean) {
        this.isUnselectedTextWhite = aIsAllTextWhite
    }

    /**
     * The template's image is always hidden here, so style-eleven tabs show text only.
     */
    private fun bindTypeElevenTabs(aTabs: TabObject) {
        val mBinding = TemplateCustomTabElevenBinding.inflate(LayoutInflater.from(mContext!!))
        val llTab: LinearLayoutCompat = mBinding.llTab
        mBinding.tvTabText.text = aTabs.getTitle()
        if (isUnselectedTextWhite)
            mContext?.let {
                mBinding.tvTabText.setTextColor(ContextCompat.getColor(it, R.color.white1))
            }
        mBinding.tvTabImage.visibility = View.GONE
        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    fun setCustomPadding(customPadding: Int) {
        this.customPadding = customPadding
    }

    /**
     * The View's own context loads the gradient background. It is the same context passed to the
     * constructor and stored in mContext.
     */
    private fun bindTypeFourteenTabs(aTabs: TabObject, aImageSize: Int) {
        val mBinding = TemplateCustomtabVasImageBinding.inflate(LayoutInflater.from(mContext!!))
        mBinding.tvTabImage.layoutParams.width = aImageSize
        mBinding.tvTabImage.layoutParams.height = aImageSize
        mBinding.llTab.background =
            ContextCompat.getDrawable(context, R.drawable.flash_trans_gradient_black)
        val llTab = mBinding.llTab
        mBinding.tvTabText.text = aTabs.getTitle()
        mBinding.tvTabText.setTextColor(ContextCompat.getColor(llTab.context, R.color.white))

        val mImgUtil = AppImageUtils()
        mImgUtil.loadImageResource(mContext, mBinding.tvTabImage, aTabs.getImage(), null)

        val tab = newTab().setCustomView(llTab)
        addTab(tab)
    }

    /**
     * When mContext is null, the let block is skipped and no tab is added for the entry.
     */
    private fun bindTypeFifteenTabs(aTabs: TabObject) {
        mContext?.let { context ->
            val mBinding = TemplateCustomtabFifteenBinding.inflate(LayoutInflater.from(context))
            val llTab = mBinding.clTab
            mBinding.tvTab.text = aTabs.getTitle()
            mBinding.tvTab.setTextColor(ContextCompat.getColor(context, R.color.tab3_unsel_gray_89))
            // A blank or whitespace-only image skips the load and keeps the tag view's template
            // size. Any other value resizes it to 24 units first.
            if (aTabs.getImage().trim().isNotEmpty()) {
                val mSize = mJavaUtils.getSizeByViewport(24, mContext)
                mBinding.ivTag.layoutParams.width = mSize
                mBinding.ivTag.layoutParams.height = mSize
                AppImageUtils().apply {
                    loadImageResource(context, mBinding.ivTag, aTabs.getImage(), null)
                }
            }
            val tab = newTab().setCustomView(llTab)
            addTab(tab)
        }
    }
}
