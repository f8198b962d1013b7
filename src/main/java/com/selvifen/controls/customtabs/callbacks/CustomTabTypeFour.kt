/*
 * Restyles a pill-like tab and its optional count badge as TabLayout selection changes, and on
 * selection scrolls an optional ViewPager2 to the matching page. Configuration lives in mutable
 * flags set through the setters, and every callback reads them when it runs, so they should be set
 * before the first tab event. Selection gives the tab a white background unless indicator mode is
 * on, a theme-driven or black text colour, and a red or dark badge. Unselection clears the
 * background, greys or whitens the text, and picks the badge by postpaid mode.
 */
package com.selvifen.controls.customtabs.callbacks

import android.content.Context
import android.util.TypedValue
import android.view.View

import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.google.android.material.tabs.TabLayout

class CustomTabTypeFour : TabLayout.OnTabSelectedListener {
    /**
     * -1 means no alpha handling; any other value set through setAlphaType makes selected text
     * fully opaque and unselected text half transparent and white.
     */
    private var mApplyAlpha: Int = -1
    private var mViewPager2: ViewPager2? = null
    private var isPostpaid: Boolean = false
    /**
     * Only the value 1 picks the fixed black_1 selected text colour; null or any other value falls
     * back to the rewardsTabSelectedTextColor theme attribute.
     */
    private var setSelectedTextColor : Int? = null
    /**
     * When true, selection leaves the llTab background alone; unselection still clears it.
     */
    private var mIsIndicator : Boolean = false
    private var showCountBgRed : Boolean = false

    fun setCountBgRed(isCountBgRed: Boolean) {
        showCountBgRed = isCountBgRed
    }

    fun setTabSelectedTextColor(isSelectedTextColor: Int) {
        setSelectedTextColor = isSelectedTextColor
    }

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    fun setIndicator(mIsIndicator: Boolean) {
        this.mIsIndicator = mIsIndicator
    }

    fun setIsPostpaid(aIsPostpaid: Boolean) {
        isPostpaid = aIsPostpaid
    }

    /**
     * Resolves a theme attribute, following references, and returns the raw data word, which the
     * callers use as a colour int.
     */
    private fun getColorFromAttr(
        context: Context,
        @AttrRes attrColor: Int
    ): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrColor, typedValue, true)
        return typedValue.data
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val ll = customView.findViewById<LinearLayoutCompat>(R.id.llTab)!!

                if(!mIsIndicator) {
                    ll.background =
                        ContextCompat.getDrawable(customView.context, R.drawable.tab_white_solid)
                }

                if (mApplyAlpha != -1) {
                    ll.findViewById<CustomTextView>(R.id.tvTab)?.alpha = 1f
                }
                if (setSelectedTextColor == null || setSelectedTextColor != 1) {
                    ll.findViewById<CustomTextView>(R.id.tvTab)!!.setTextColor(
                        getColorFromAttr(ll.context, R.attr.rewardsTabSelectedTextColor)
                    )
                } else {
                    ll.findViewById<CustomTextView>(R.id.tvTab)!!.setTextColor(
                        ContextCompat.getColor(
                            customView.context,
                            R.color.black_1
                        )
                    )
                }
                // The badge is restyled only while it is visible, so a hidden badge keeps whatever
                // background it had; the view must exist or the !! throws.
                val tvCount = ll.findViewById<CustomTextView>(R.id.tvCount)!!
                if(tvCount.visibility == View.VISIBLE) {
                    if(showCountBgRed){
                        tvCount.background =
                            ContextCompat.getDrawable(customView.context, R.drawable.bg_red_oval)
                        } else{
                        tvCount.background =
                            ContextCompat.getDrawable(customView.context, R.drawable.bg_1e20_black_oval)
                    }
                    tvCount.setTextColor(
                        ContextCompat.getColor(
                            customView.context,
                            R.color.white1
                        )
                    )
                }
            }
            // The pager moves even when the tab has no custom view; unselection never moves it.
            mViewPager2?.setCurrentItem(tabView.position, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val ll = customView.findViewById<LinearLayoutCompat>(R.id.llTab)!!

                // Clearing the background removes the white pill drawn on selection, in every
                // mode.
                ll.background = null

                if (mApplyAlpha != -1) {
                    ll.findViewById<CustomTextView>(R.id.tvTab)?.alpha = 0.5f
                    ll.findViewById<CustomTextView>(R.id.tvTab)!!.setTextColor(
                        ContextCompat.getColor(
                            customView.context,
                            R.color.white
                        )
                    )
                } else {
                    ll.findViewById<CustomTextView>(R.id.tvTab)?.setTextColor(
                        ContextCompat.getColor(
                            customView.context,
                            R.color.gray_aa
                        )
                    )
                }

                val tvCount = ll.findViewById<CustomTextView>(R.id.tvCount)!!
                if(tvCount.visibility == View.VISIBLE) {
                    // isPostpaid affects only the unselected badge, and showCountBgRed affects
                    // only the selected one.
                    if(isPostpaid)
                        tvCount.background = ContextCompat.getDrawable(customView.context, R.drawable.bg_1e20_black_oval)
                    else
                        tvCount.background = ContextCompat.getDrawable(customView.context, R.drawable.bg_black_oval)
                    tvCount.setTextColor(ContextCompat.getColor(customView.context, R.color.white))
                }
            }
        }
    }

    fun setAlphaType(applyAlpha: Int) {
        mApplyAlpha = applyAlpha
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
