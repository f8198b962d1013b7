/*
 * Draws each tab of a Material TabLayout from an inflated custom view and shows selection by
 * recolouring that view, not by the indicator or ripple, which are both made transparent.
 * initAttributes runs once from every constructor, reads the colours and selected background from
 * the CustomTabLayout styleable, and stores them in fields that createTab and the listener
 * callbacks read later. The layout registers itself as its own OnTabSelectedListener, so selecting
 * a tab recolours its text, background and icon tint, then moves the optional ViewPager2 to the
 * same position. Tabs are added one at a time through createTab or rebuilt in bulk from an
 * adapter's page titles.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateCustomTabSeventhBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutSeventh : TabLayout, TabLayout.OnTabSelectedListener {
    /**
     * Pager kept in step with tab selection; while it is null, selecting a tab only restyles the
     * tab.
     */
    var mViewPager2: ViewPager2? = null
    private val mContext: Context
    private var selectedTabBackground: Drawable? = null
    /**
     * Tint lists for the imgLeft icon, read from the same attributes as the text colours; they
     * stay null when those attributes are unset, and assigning null to imageTintList removes any
     * tint.
     */
    private var selectedTintColor: ColorStateList? = null
    private var unSelectedTintColor: ColorStateList? = null
    private var selectedTabTextColor: Int = 0
    private var unSelectedTabTextColor: Int = 0
    /**
     * Colour int, not a drawable, applied with setBackgroundColor to unselected tabs; it is the
     * transparent colour resource.
     */
    private var unSelectedTabBackground: Int = 0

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
     * Runs after the super constructor in every constructor, so all styling fields are filled
     * before any tab can be created.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        unSelectedTabBackground = ContextCompat.getColor(mContext, R.color.transparent)
        selectedTabBackground = ResourcesCompat.getDrawable(
            this.resources, R.drawable.default_tab_unsel, null
        )
        val typedArray = getContext().theme.obtainStyledAttributes(
            attrs, R.styleable.CustomTabLayout, 0, 0
        )
        // The drawable from selected_tab_bg replaces the default set above only when the attribute
        // yields one.
        val tabBg: Drawable? = typedArray.getDrawable(R.styleable.CustomTabLayout_selected_tab_bg)
        if (tabBg != null) {
            selectedTabBackground = tabBg
        } else {
            ResourcesCompat.getDrawable(this.resources, R.drawable.default_tab_unsel, null)
        }
        
        // Falls back to the white colour resource when selected_tab_text_color is not set.
        selectedTabTextColor =
            typedArray.getColor(
                R.styleable.CustomTabLayout_selected_tab_text_color,
                ContextCompat.getColor(mContext, R.color.white)
            )
        // The selected_tab_text_color attribute supplies both the text colour and the icon tint,
        // so text and icon share one colour.
        selectedTintColor = typedArray.getColorStateList(
            R.styleable.CustomTabLayout_selected_tab_text_color
        )
        unSelectedTintColor = typedArray.getColorStateList(
            R.styleable.CustomTabLayout_unselected_tab_text_color
        )
        unSelectedTabTextColor = typedArray.getColor(
            R.styleable.CustomTabLayout_unselected_tab_text_color,
            ContextCompat.getColor(mContext, R.color.gray_898989)
        )
        // The TypedArray must not be read after recycle, so every value is taken out before this
        // call.
        typedArray.recycle()

        // Registered before any tab exists, so the callbacks also run for tabs added later,
        // including the first added tab, which TabLayout selects automatically.
        addOnTabSelectedListener(this)

        // With the indicator and ripple transparent, the custom view's own colours are the only
        // sign of which tab is selected.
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
     * Inflates one tab view, paints it in the unselected state and appends it; if the tab becomes
     * selected, onTabSelected repaints it.
     */
    fun createTab(
        tabTextStr: String, imageResId: Int = 0, imageUrl: String? = null
    ) {
        val templateTabBinding: TemplateCustomTabSeventhBinding =
            TemplateCustomTabSeventhBinding.inflate(LayoutInflater.from(mContext))
        templateTabBinding.tvTab.text = tabTextStr
        templateTabBinding.tvTab.setTextColor(unSelectedTabTextColor)
        templateTabBinding.llCustomTab.setBackgroundColor(unSelectedTabBackground)
        this.addTab(this.newTab().setCustomView(templateTabBinding.root))
    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        mViewPager2 = aViewPager2
    }

    /**
     * Finds child views by id inside the custom view, so the template must define tvTab,
     * llCustomTab and imgLeft; a tab with no custom view is not restyled but still moves the
     * pager.
     */
    override fun onTabSelected(tab: Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                customView.findViewById<CustomTextView>(R.id.tvTab)
                    .setTextColor(selectedTabTextColor)
                customView.findViewById<LinearLayout>(R.id.llCustomTab)
                    .background = selectedTabBackground
                customView.findViewById<ImageView>(R.id.imgLeft)
                    .imageTintList = selectedTintColor
            }
            // The tab position is used directly as the page index, e.g. tapping the third tab
            // gives position 2 and the pager shows page 2.
            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * Restores the unselected look; the background is set as a plain colour here, while selection
     * sets a drawable.
     */
    override fun onTabUnselected(tab: Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                customView.findViewById<CustomTextView>(R.id.tvTab)
                    .setTextColor(unSelectedTabTextColor)
                customView.findViewById<LinearLayout>(R.id.llCustomTab)
                    .setBackgroundColor(unSelectedTabBackground)
                customView.findViewById<ImageView>(R.id.imgLeft)
                    .imageTintList = unSelectedTintColor
            }
        }
    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * Removes existing tabs first, so calling it again rebuilds the tabs instead of appending;
     * e.g. itemCount 3 gives tabs for the titles at 0, 1 and 2, and itemCount 0 leaves the layout
     * empty.
     */
    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        removeAllTabs()
        for (i in 0 until adapter.itemCount) {
            val title = adapter.getPageTitle(i).toString()
            createTab(title)
        }
    }
}
