/*
 * A TabLayout that paints the selected tab's text with a vertical gradient shader between
 * pigment_red and loader_blue over a drawable background. Unselected tabs get a one-color shader
 * in the secondary text color over a transparent background. initTabs loads the drawable and
 * colors, registers the layout as its own selection listener, and hides the stock indicator and
 * ripple. The selection callbacks replace the Paint shader of tvTab in the tab's custom view and
 * forward the selected position to an attached ViewPager2.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateCustomTabFourthBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutFourth : TabLayout, TabLayout.OnTabSelectedListener {

    private var mViewPager2: ViewPager2? = null
    private var selectedTabBackground: Drawable? = null
    private var unSelectedTabBackground: Int = 0
    /**
     * No selected text color is stored, because the gradient shader supplies the selected tab's
     * text color.
     */
    private var unSelectedTabTextColor: Int = 0

    private val mContext: Context

    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        initTabs()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        initTabs()
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(
        ctx,
        attrs,
        styleAttribute
    ) {
        mContext = ctx
        initTabs()
    }

    private fun initTabs() {
        selectedTabBackground =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.tab_bgsel_colored,
                null
            )
        unSelectedTabBackground = ContextCompat.getColor(mContext, R.color.transparent)
        unSelectedTabTextColor = ContextCompat.getColor(mContext, R.color.secondary_text_color)
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.transparent))
        tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
    }

    fun createTab(tabTextStr: String) {
        val binding = TemplateCustomTabFourthBinding.inflate(LayoutInflater.from(mContext))
        binding.apply {
            tvTab.text = tabTextStr
            // This covers only the first unselected look. Once a Paint has a shader, its color is
            // no longer used for drawing, which is why onTabUnselected sets a one-color shader
            // instead of calling setTextColor.
            tvTab.setTextColor(unSelectedTabTextColor)
            llCustomTab.setBackgroundColor(unSelectedTabBackground)
            addTab(newTab().setCustomView(root))
        }
    }

    override fun onTabSelected(tab: Tab?) {
        tab?.customView?.apply {
            findViewById<CustomTextView>(R.id.tvTab).apply {
                // The gradient spans lineHeight: with a lineHeight of 40, pigment_red sits at y=0
                // and loader_blue at y=40.
                paint.shader =
                    getSelectedShadedTxt(text.toString(), paint, lineHeight.toFloat())
            }
            findViewById<LinearLayout>(R.id.llCustomTab).background = selectedTabBackground
        }
        if (tab != null) mViewPager2?.currentItem = tab.position
    }

    override fun onTabUnselected(tab: Tab?) {
        tab?.customView?.apply {
            findViewById<CustomTextView>(R.id.tvTab).apply {
                paint.shader =
                    getUnSelectedShadedTxt(
                        text.toString(),
                        paint,
                        lineHeight.toFloat()
                    )
            }
            findViewById<LinearLayout>(R.id.llCustomTab).setBackgroundColor(
                unSelectedTabBackground
            )
        }
    }

    override fun onTabReselected(tab: Tab?) {
    }

    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        removeAllTabs()
        repeat(adapter.itemCount) {
            createTab(adapter.getPageTitle(it).toString())
        }
    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        mViewPager2 = aViewPager2
    }

    /**-----------Colors Text Shader*/

    fun getSelectedShadedTxt(text: String, paint: Paint, textLineHeight: Float): Shader {
        // Both x coordinates are 0, so the color varies only vertically. MIRROR reflects the
        // gradient past textLineHeight, so a second line at y 40 to 80 runs back from loader_blue
        // to pigment_red.
        val color1 = ContextCompat.getColor(mContext, R.color.pigment_red)
        val color2 = ContextCompat.getColor(mContext, R.color.loader_blue)
        paint.measureText(text)
        return LinearGradient(
            0f, 0f, 0f, textLineHeight,
            color1, color2, Shader.TileMode.MIRROR
        )
    }

    /**
     * Both stops are the unselected color, so this shader draws flat text in that color and
     * replaces the selected gradient on the same Paint.
     */
    fun getUnSelectedShadedTxt(text: String, paint: Paint, textLineHeight: Float): Shader {
        paint.measureText(text)
        return LinearGradient(
            0f, 0f, 0f, textLineHeight,
            unSelectedTabTextColor, unSelectedTabTextColor, Shader.TileMode.MIRROR
        )
    }
}
