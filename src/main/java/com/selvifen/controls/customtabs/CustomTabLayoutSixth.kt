/*
 * Draws each tab of a Material TabLayout from an inflated custom view that holds a title and a
 * right-hand badge area (rlRight with its text tvNotifyTextRight), and shows selection by
 * recolouring these views. The indicator and ripple are made transparent. initAttributes runs once
 * from every constructor: it first seeds defaults, then lets CustomTabLayout styleable attributes
 * override them. These fields are later read by createTab and the listener callbacks. The layout
 * is its own OnTabSelectedListener, so a selection change swaps the title colour, the tab
 * background, the badge tint and the badge text colour, and the selected position is forwarded to
 * the optional ViewPager2.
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
import com.selvifen.controls.databinding.TemplateCustomTabSixthBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutSixth : TabLayout, TabLayout.OnTabSelectedListener {
    /**
     * Pager kept in step with tab selection; while it is null, selecting a tab only restyles the
     * tab.
     */
    var mViewPager2: ViewPager2? = null
    private val mContext: Context
    private var selectedTabBackground: Drawable? = null
    /**
     * Text colours for the badge text tvNotifyTextRight, applied on selection changes; they are
     * separate from the title colours.
     */
    private var selectedDrawableTextColor: Int = 0
    private var unSelectedDrawableTextColor: Int = 0
    private var selectedTabTextColor: Int = 0
    private var unSelectedTabTextColor: Int = 0
    private var unSelectedTabBackground: Int = 0
    /**
     * Background tint lists for the rlRight badge area; they get gray_aa and primary_text_color
     * defaults before the typed array is read.
     */
    private var selectedDrawableBgColor: ColorStateList? = null
    private var unSelectedDrawableBgColor: ColorStateList? = null

    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        initAttributes(null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        initAttributes(attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(
        ctx, attrs, styleAttribute
    ) {
        mContext = ctx
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // Defaults are assigned before the attributes are read so that each attribute read below
        // can keep them when unset.
        selectedTabBackground = ResourcesCompat.getDrawable(
            this.resources, R.drawable.default_tab_sel, null
        )
        unSelectedTabBackground = ContextCompat.getColor(mContext, R.color.transparent)
        unSelectedDrawableBgColor =
            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray_aa))
        selectedDrawableBgColor =
            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.primary_text_color))
        val typedArray = getContext().theme.obtainStyledAttributes(
            attrs, R.styleable.CustomTabLayout, 0, 0
        )
        // The selected_tab_bg drawable replaces default_tab_sel only when the attribute yields
        // one.
        val tabBg: Drawable? = typedArray.getDrawable(R.styleable.CustomTabLayout_selected_tab_bg)
        if (tabBg != null) {
            selectedTabBackground = tabBg
        }
        // The title defaults to primary_text_color when selected and gray_898989 when unselected.
        selectedTabTextColor =
            typedArray.getColor(
                R.styleable.CustomTabLayout_selected_tab_text_color,
                ContextCompat.getColor(mContext, R.color.primary_text_color)
            )
        unSelectedTabTextColor =
            typedArray.getColor(
                R.styleable.CustomTabLayout_unselected_tab_text_color,
                ContextCompat.getColor(mContext, R.color.gray_898989)
            )

        // Keep the default drawable colours when the attributes are not set
        selectedDrawableBgColor = typedArray.getColorStateList(
            R.styleable.CustomTabLayout_selected_drawable_bg_color
        ) ?: selectedDrawableBgColor
        unSelectedDrawableBgColor = typedArray.getColorStateList(
            R.styleable.CustomTabLayout_unselected_drawable_bg_color
        ) ?: unSelectedDrawableBgColor
        // The badge text defaults to primary_text_color when selected and gray_aa when unselected.
        selectedDrawableTextColor =
            typedArray.getColor(
                R.styleable.CustomTabLayout_selected_drawable_text_color,
                ContextCompat.getColor(mContext, R.color.primary_text_color)
            )
        unSelectedDrawableTextColor =
            typedArray.getColor(
                R.styleable.CustomTabLayout_unselected_drawable_text_color,
                ContextCompat.getColor(mContext, R.color.gray_aa)
            )
        // The TypedArray must not be read after recycle, so every value is taken out before this
        // call.
        typedArray.recycle()

        // Registered before any tab exists, so the first added tab, which TabLayout selects
        // automatically, also gets the selected styling.
        addOnTabSelectedListener(this)

        setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                mContext, R.color.transparent
            )
        )
        tabRippleColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                mContext, R.color.transparent
            )
        )
    }

    /**
     * Builds one tab whose badge area is always made visible, even when drawableRight and
     * drawableRightText are null, then appends it in the unselected state.
     */
    fun createTab(
        tabTextStr: String,
        drawableRight: Drawable? = null,
        drawableRightText: String? = null,
        drawableRightTextColor: Int = 0,
    ) {
        val templateTabBinding: TemplateCustomTabSixthBinding =
            TemplateCustomTabSixthBinding.inflate(LayoutInflater.from(mContext))
        templateTabBinding.rlRight.visibility = View.VISIBLE
        templateTabBinding.rlRight.background = drawableRight
        templateTabBinding.tvNotifyTextRight.text = drawableRightText
        // A colour of 0 counts as not given and is replaced by white, e.g. passing 0 gives white
        // badge text, while any non-zero colour int is used as is.
        if (drawableRightTextColor != 0)
            templateTabBinding.tvNotifyTextRight.setTextColor(drawableRightTextColor)
        else
            templateTabBinding.tvNotifyTextRight.setTextColor(
                ContextCompat.getColor(
                    this.context, R.color.white
                )
            )
        // The badge starts with the unselected tint; only onTabSelected switches it to the
        // selected tint.
        templateTabBinding.rlRight.backgroundTintList = unSelectedDrawableBgColor
        templateTabBinding.tvTab.text = tabTextStr
        templateTabBinding.tvTab.setTextColor(unSelectedTabTextColor)
        templateTabBinding.llCustomTab.setBackgroundColor(unSelectedTabBackground)

        this.addTab(this.newTab().setCustomView(templateTabBinding.root))

    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        mViewPager2 = aViewPager2
    }

    /**
     * Finds child views by id, so the template must define tvTab, llCustomTab, rlRight and
     * tvNotifyTextRight; a tab with no custom view is not restyled but still moves the pager.
     */
    override fun onTabSelected(tab: Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                customView.findViewById<CustomTextView>(R.id.tvTab)
                    .setTextColor(selectedTabTextColor)
                customView.findViewById<RelativeLayout>(R.id.llCustomTab)
                    .background = selectedTabBackground
                // The tint is layered over whatever drawable createTab set on rlRight, so one
                // drawable can appear in either state colour.
                customView.findViewById<RelativeLayout>(R.id.rlRight)
                    .backgroundTintList = selectedDrawableBgColor
                customView.findViewById<CustomTextView>(R.id.tvNotifyTextRight)
                    .setTextColor(selectedDrawableTextColor)
            }
            // The tab position is used directly as the page index, e.g. the second tab gives
            // position 1 and the pager shows page 1.
            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * Restores the unselected look; the background here is a plain transparent colour, while
     * selection sets a drawable.
     */
    override fun onTabUnselected(tab: Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                customView.findViewById<CustomTextView>(R.id.tvTab)
                    .setTextColor(unSelectedTabTextColor)
                customView.findViewById<RelativeLayout>(R.id.llCustomTab)
                    .setBackgroundColor(unSelectedTabBackground)
                customView.findViewById<RelativeLayout>(R.id.rlRight)
                    .backgroundTintList = unSelectedDrawableBgColor
                customView.findViewById<CustomTextView>(R.id.tvNotifyTextRight)
                    .setTextColor(unSelectedDrawableTextColor)
            }
        }
    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * Rebuilds the tabs from page titles only, so these tabs get no badge drawable or badge text,
     * and their badge text colour falls back to white; e.g. itemCount 2 gives two tabs, and
     * itemCount 0 leaves the layout empty.
     */
    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        this.removeAllTabs()
        for (i in 0 until adapter.itemCount) {
            val title = adapter.getPageTitle(i).toString()
            createTab(title)
        }
    }
}
