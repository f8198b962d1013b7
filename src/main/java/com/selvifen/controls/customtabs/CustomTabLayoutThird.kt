/*
 * Draws each tab of a Material TabLayout from an inflated custom view and shows selection by
 * swapping that view's text colour and background drawable. The indicator and ripple are made
 * transparent. initAttributes runs once from every constructor and reads both state backgrounds
 * and both text colours from the CustomTabLayout styleable. createTab adds a typeface looked up
 * through AppFonts by an integer font id. The layout is its own OnTabSelectedListener, so a
 * selection change restyles both tabs involved and moves the optional ViewPager2 to the selected
 * position.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.common.AppFonts
import com.selvifen.common.R
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateCustomTabThirdBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutThird : TabLayout, TabLayout.OnTabSelectedListener {
    /**
     * Pager kept in step with tab selection; while it is null, selecting a tab only restyles the
     * tab.
     */
    var mViewPager2: ViewPager2? = null
    private val mContext: Context
    private var selectedTabBackground: Drawable? = null
    /**
     * Has no default: it stays null unless unselected_tab_bg is set, and in that case unselected
     * tabs have no background drawable.
     */
    private var unSelectedTabBackground: Drawable? = null
    private var selectedTabTextColor: Int = 0
    private var unSelectedTabTextColor: Int = 0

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

    /**
     * The imported R is com.selvifen.common.R, so every resource of this module is written with
     * its full package.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        selectedTabBackground =
            ResourcesCompat.getDrawable(
                this.resources, com.selvifen.controls.R.drawable.default_tab_sel, null
            )
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs, com.selvifen.controls.R.styleable.CustomTabLayout, 0, 0
            )
        // A drawable replaces the default_tab_sel set above only when the attribute yields one.
        typedArray.getDrawable(com.selvifen.controls.R.styleable.CustomTabLayout_selected_tab_bg)?.let {
            selectedTabBackground = it
        }
        typedArray.getDrawable(com.selvifen.controls.R.styleable.CustomTabLayout_unselected_tab_bg)?.let {
            unSelectedTabBackground = it
        }
        // Text defaults to pigment_red when selected and white when unselected.
        selectedTabTextColor = typedArray.getColor(
            com.selvifen.controls.R.styleable.CustomTabLayout_selected_tab_text_color,
            ContextCompat.getColor(mContext, com.selvifen.controls.R.color.pigment_red)
        )
        unSelectedTabTextColor = typedArray.getColor(
            com.selvifen.controls.R.styleable.CustomTabLayout_unselected_tab_text_color,
            ContextCompat.getColor(mContext, com.selvifen.controls.R.color.white)
        )
        // The TypedArray must not be read after recycle, so every value is taken out before this
        // call.
        typedArray.recycle()

        // Registered before any tab exists, so the first added tab, which TabLayout selects
        // automatically, also gets the selected styling.
        addOnTabSelectedListener(this)

        setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                mContext, com.selvifen.controls.R.color.transparent
            )
        )
        tabRippleColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                mContext, com.selvifen.controls.R.color.transparent
            )
        )
    }

    /**
     * When no fontId is passed, the default is read from an integer resource on each call; the id
     * is resolved to a Typeface through AppFonts.
     */
    fun createTab(
        tabTextStr: String, fontId: Int = this.resources.getInteger(
            R.integer.ooredoo_heavy
        )
    ) {
        val templateTabBinding =
            TemplateCustomTabThirdBinding.inflate(LayoutInflater.from(mContext))
        templateTabBinding.tvTab.text = tabTextStr
        templateTabBinding.tvTab.typeface = AppFonts.getInstance(mContext)!!.getTypeface(fontId)
        templateTabBinding.tvTab.setTextColor(unSelectedTabTextColor)
        // The tab starts with the unselected drawable, which may be null; onTabSelected later sets
        // the selected one.
        templateTabBinding.llCustomTab.background = unSelectedTabBackground

        this.addTab(this.newTab().setCustomView(templateTabBinding.root))
    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        mViewPager2 = aViewPager2
    }

    /**
     * Finds tvTab and llCustomTab by id inside the custom view; a tab with no custom view is not
     * restyled but still moves the pager.
     */
    override fun onTabSelected(tab: Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                customView.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)
                    .setTextColor(selectedTabTextColor)
                customView.findViewById<LinearLayout>(com.selvifen.controls.R.id.llCustomTab)
                    .background = selectedTabBackground
            }
            // The tab position is used directly as the page index, e.g. the first tab gives
            // position 0 and the pager shows page 0.
            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * Both states set a background drawable, so selecting and unselecting swap the same property
     * back and forth.
     */
    override fun onTabUnselected(tab: Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                customView.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)
                    .setTextColor(unSelectedTabTextColor)
                customView.findViewById<LinearLayout>(com.selvifen.controls.R.id.llCustomTab)
                    .background = unSelectedTabBackground
            }
        }
    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * Removes existing tabs first, then creates one tab per page title with the default font; e.g.
     * itemCount 4 gives four tabs, and itemCount 0 leaves the layout empty.
     */
    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        this.removeAllTabs()
        for (i in 0 until adapter.itemCount) {
            val title = adapter.getPageTitle(i).toString()
            createTab(title)
        }
    }
}
