/*
 * Provides a TabLayout whose tabs are inflated text views, with selection shown only by switching
 * the text between two colors read from custom attributes. The layout registers itself as its own
 * tab listener, so a selection change recolors the old and new texts and moves the attached
 * ViewPager2 to the chosen tab's page. Call setViewPager2 before setTabsFromAdapterWithTitle,
 * because the mediator is attached only when a pager is already set.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateCustomTabSecondBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/*
* This custom tab use to create second tab.
* We can custom tab with text view using title and changing a toggle color with help of custom attr*/
class CustomTabLayoutSecond : TabLayout, TabLayout.OnTabSelectedListener {

    /**
     * Stays null until setViewPager2 is called; while it is null, selecting a tab recolors the
     * text but moves no page.
     */
    private var mViewPager2: ViewPager2? = null
    private var selectedTabTextColor: Int = 0
    private var unSelectedTabTextColor: Int = 0

    /**
     * Every constructor assigns this before calling init, because setDefaults and init read it.
     * Reading it any earlier would throw for an uninitialized lateinit.
     */
    lateinit var mContext: Context

    private fun setDefaults() {
        selectedTabTextColor = ContextCompat.getColor(mContext, R.color.pigment_red)
        unSelectedTabTextColor = ContextCompat.getColor(mContext, R.color.gray_898989)
    }

    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        init(null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        init(attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(
        ctx,
        attrs,
        styleAttribute
    ) {
        mContext = ctx
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        setDefaults()
        val mTypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTabLayout,
            0, 0
        )
        // Attribute values override the colors from setDefaults. An absent attribute falls back to
        // the same two colors, so both paths agree.
        selectedTabTextColor = mTypedArray.getColor(
            R.styleable.CustomTabLayout_selected_tab_text_color,
            ContextCompat.getColor(mContext, R.color.pigment_red)
        )
        unSelectedTabTextColor = mTypedArray.getColor(
            R.styleable.CustomTabLayout_unselected_tab_text_color,
            ContextCompat.getColor(mContext, R.color.gray_898989)
        )
        // The TypedArray must not be read after recycle, so both colors are copied out first.
        mTypedArray.recycle()
        addOnTabSelectedListener(this)
        // The indicator and ripple are made transparent so the text color is the only sign of
        // selection.
        setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.transparent))
        tabRippleColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                mContext,
                R.color.transparent
            )
        )
    }

    private fun createTab(tabTitle: String = "") {
        val mBinding = TemplateCustomTabSecondBinding.inflate(LayoutInflater.from(mContext))
        mBinding.tvTab.let {
            it.text = tabTitle
            it.setTextColor(unSelectedTabTextColor)
        }
        // The custom view is set before addTab. So when the first tab added to an empty layout is
        // selected automatically, onTabSelected finds the text view and colors it.
        addTab(newTab().setCustomView(mBinding.root))
    }

    override fun onTabReselected(tab: Tab?) {

    }

    override fun onTabUnselected(tab: Tab?) {
        tab?.let {
            it.customView?.let { aCustomView ->
                val tvTab = aCustomView.findViewById<CustomTextView>(R.id.tvTab)
                tvTab.setTextColor(unSelectedTabTextColor)
            }
        }
    }

    override fun onTabSelected(tab: Tab?) {
        tab?.let {
            it.customView?.let {
                val tvTab = it.findViewById<CustomTextView>(R.id.tvTab)
                tvTab.setTextColor(selectedTabTextColor)
            }
            // Keeps the pager in step with taps; when no pager is set this does nothing.
            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * create tab layout from adapter with title
     * @adapter -> base view pager adapter class
     * */
    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        this.removeAllTabs()
        for (i in 0 until adapter.itemCount) {
            createTab(adapter.getPageTitle(i).toString())
        }
        // The mediator rebuilds the tabs from the pager's adapter on attach, and again on data
        // changes because autoRefresh is true. Each tab is built through the lambda, which starts
        // its text in the unselected color and leaves selection coloring to onTabSelected.
        mViewPager2?.let {
            TabLayoutMediator(this, it, true) { aTab, position ->
                aTab.text = adapter.getPageTitle(position)
                val mBinding = TemplateCustomTabSecondBinding.inflate(LayoutInflater.from(mContext))
                mBinding.tvTab.text = adapter.getPageTitle(position).toString()
                mBinding.tvTab.setTextColor(unSelectedTabTextColor)
                aTab.customView = mBinding.root
            }.attach()
        }
    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        mViewPager2 = aViewPager2
    }
}
