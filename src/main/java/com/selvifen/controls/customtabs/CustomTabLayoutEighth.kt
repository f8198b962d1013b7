/*
 * A Material TabLayout whose tabs each hold a left image, a title and a right badge, styled from
 * XML attributes with built-in defaults. init resolves the selected and unselected backgrounds,
 * text colors and badge tints once. createTab builds every tab in the unselected look, and the
 * selection callbacks swap the same three views between the two looks. The indicator and ripple
 * are transparent, so only this styling shows state. An optional ViewPager2 is moved to each newly
 * selected tab's position.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateCustomTabEighthBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutEighth : TabLayout, TabLayout.OnTabSelectedListener {

    private val mContext: Context
    /**
     * These style fields are set once in init and shared by createTab and the two selection
     * callbacks.
     */
    private var selectedTabBackground: Drawable? = null
    private var unSelectedTabBackground: Drawable? = null
    private var selectedTintColor: ColorStateList? = null
    private var unSelectedTintColor: ColorStateList? = null
    private var selectedTabTextColor = 0
    private var unSelectedTabTextColor = 0
    private var mViewPager2: ViewPager2? = null

    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        // The one-argument constructor passes null attrs, so only theme values and the defaults in
        // init apply.
        this.init(null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        this.init(attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(ctx, attrs, styleAttribute) {
        mContext = ctx
        this.init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The built-in backgrounds are loaded first and replaced only if the XML supplies a
        // drawable.
        selectedTabBackground =
            ResourcesCompat.getDrawable(resources, R.drawable.tab_bgsel_red_border, null)
        unSelectedTabBackground =
            ResourcesCompat.getDrawable(resources, R.drawable.tab_bgunsel_gray_border, null)
        // defStyleAttr and defStyleRes are 0 here, so the three-argument constructor's style
        // attribute does not feed these values.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout, 0, 0)
        //Styling Custom Tabs by using the Background and the Tint
        var value = typedArray.getDrawable(R.styleable.CustomTabLayout_selected_tab_bg)
        if (value != null)
            selectedTabBackground = value
        value = typedArray.getDrawable(R.styleable.CustomTabLayout_unselected_tab_bg)
        if (value != null)
            unSelectedTabBackground = value

        // The text color and the badge tint both come from the selected_tab_text_color attribute.
        // Likewise, the unselected pair both come from unselected_tab_text_color.
        selectedTabTextColor = typedArray.getColor(
            R.styleable.CustomTabLayout_selected_tab_text_color,
            ContextCompat.getColor(mContext, R.color.pigment_red)
        )
        // This is read as a ColorStateList so that a selector can tint rlRight. When the attribute
        // is absent, a single-color list of pigment_red is used.
        val selectTintColor = typedArray.getColorStateList(R.styleable.CustomTabLayout_selected_tab_text_color)
        if (selectTintColor != null)
            selectedTintColor = selectTintColor
        else
            selectedTintColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    R.color.pigment_red
                )
            )

        val unselectTintColor = typedArray.getColorStateList(R.styleable.CustomTabLayout_unselected_tab_text_color)
        if (unselectTintColor != null)
            unSelectedTintColor = unselectTintColor
        else
            unSelectedTintColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    R.color.gray_898989
                )
            )
        unSelectedTabTextColor = typedArray.getColor(
            R.styleable.CustomTabLayout_unselected_tab_text_color,
            ContextCompat.getColor(mContext, R.color.gray_898989)
        )
        // Recycling comes after the last read, since the TypedArray must not be used once it is
        // returned.
        typedArray.recycle()
        this.addOnTabSelectedListener(this)
        this.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.transparent))
        this.tabRippleColor =
            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
    }


    fun createTab(
        tabTextStr: String? = null,
        drawableLeft: Drawable? = null,
        drawableRight: Drawable? = null,
        drawableRightText: String? = null,
        drawableRightTextColor: Int = 0
    ) {
        val binding = TemplateCustomTabEighthBinding.inflate(LayoutInflater.from(mContext))

        // The visibility calls below end with imgLeft, rlRight and tvTab all visible.
        binding.imgLeft.visibility = View.VISIBLE

        binding.rlRight.visibility = View.GONE
        binding.tvTab.visibility = View.GONE
        // A null drawableLeft or drawableRight leaves that view without a background.
        binding.imgLeft.background = drawableLeft

        binding.rlRight.visibility = View.VISIBLE
        binding.rlRight.background = drawableRight
        binding.tvNotifyTextRight.text = drawableRightText

        // A value of 0 means no color was given and selects white, so a fully transparent color
        // cannot be requested through this parameter.
        if (drawableRightTextColor != 0)
            binding.tvNotifyTextRight.setTextColor(drawableRightTextColor)
        else
            binding.tvNotifyTextRight.setTextColor(ContextCompat.getColor(context, R.color.white))


        // Every new tab starts in the unselected look. TabLayout selects the first tab added to an
        // empty layout, which fires onTabSelected.
        binding.rlRight.backgroundTintList = unSelectedTintColor

        binding.tvTab.visibility = View.VISIBLE
        binding.tvTab.text = tabTextStr
        binding.tvTab.setTextColor(unSelectedTabTextColor)
        binding.llCustomTab.background = unSelectedTabBackground

        // The tab is appended at the end, so its position is the number of tabs added before it.
        this@CustomTabLayoutEighth.addTab(this.newTab().setCustomView(binding.root))
    }

    override fun onTabSelected(tab: Tab?) {
        if (tab != null) {
            val tabView: View? = tab.customView
            tabView?.apply {
                // These ids come from the tab template used in createTab, so tabs must be built
                // through createTab.
                this.findViewById<CustomTextView>(R.id.tvTab).setTextColor(selectedTabTextColor)
                this.findViewById<RelativeLayout>(R.id.llCustomTab).background =
                    selectedTabBackground
                this.findViewById<RelativeLayout>(R.id.rlRight).backgroundTintList =
                    selectedTintColor
            }
            // set tab position to view pager
            mViewPager2?.let {
                // Because setTabsFromAdapterWithTitle adds tabs in page order, the tab position is
                // the page index.
                it.currentItem = tab.position
            }
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        if (tab != null) {
            val tabView: View? = tab.customView
            tabView?.run {
                this.findViewById<CustomTextView>(R.id.tvTab).setTextColor(unSelectedTabTextColor)
                this.findViewById<RelativeLayout>(R.id.llCustomTab).background =
                    unSelectedTabBackground
                this.findViewById<RelativeLayout>(R.id.rlRight).backgroundTintList =
                    unSelectedTintColor
            }
        }
    }

    /**
     * Reselection changes nothing.
     */
    override fun onTabReselected(tab: Tab?) {
    }

    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        this.removeAllTabs()
        for (i in 0 until adapter.itemCount) {
            val tabLayoutTitle = adapter.getPageTitle(i).toString()
            // Only the title is passed, so adapter tabs have no images and no badge text.
            createTab(tabTextStr = tabLayoutTitle)
        }
    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        // Stores the pager only; it is not observed, so page swipes do not select tabs.
        mViewPager2 = aViewPager2
    }
}
