/*
 * Restyles tabs whose custom views carry a background row, a text and an icon. A selected tab gets
 * a light solid background with dark text and icon; an unselected tab gets a gradient with white
 * text and icon. Once registered on a TabLayout, selection also smooth-scrolls any attached
 * ViewPager2 to that tab's page. Both kinds of change are forwarded to an optional
 * TabItemClickListener with this instance's id.
 */
package com.selvifen.controls.customtabs

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.google.android.material.tabs.TabLayout

class CustomTabTypeFourteen : TabLayout.OnTabSelectedListener {
    private var mViewPager2: ViewPager2? = null
    private var mTabItemClickListener: TabItemClickListener? = null
    /**
     * Sent with each callback so a shared listener can tell tab strips apart; it defaults to 1.
     */
    private var mId = 1 // Each custom tab we need identify

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun setId(aId: Int) {
        mId = aId
    }

    /**
     * Set view pager is used tab layout
     * @param aViewPager2 is instance of view pager 2
     * */
    fun setViewPager(aViewPager2: ViewPager2) {
        this.mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { aTab ->
            aTab.customView?.let { aCustomView ->
                val llTab = aCustomView.findViewById<LinearLayoutCompat>(R.id.llTab)!!
                // The custom view must hold llTab, tvTabText and tvTabImage, because each lookup
                // is asserted non-null.
                llTab.background =
                    ContextCompat.getDrawable(aCustomView.context, R.drawable.tab_gray_white_solid)
                val tvTab = llTab.findViewById<CustomTextView>(R.id.tvTabText)!!
                tvTab.setTextColor(ContextCompat.getColor(aCustomView.context, R.color.black8))
                val image = llTab.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                // SRC_ATOP paints the tint color over the icon's opaque pixels only, so the icon
                // keeps its shape but takes the text color. The mode is set in both handlers so it
                // holds whichever handler runs first.
                ImageViewCompat.setImageTintMode(image, PorterDuff.Mode.SRC_ATOP)
                ImageViewCompat.setImageTintList(
                    image,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            aCustomView.context,
                            R.color.black8
                        )
                    )
                )
            }
            // Runs whether or not the tab has a custom view, so the pager and the listener follow
            // taps on plain tabs too.
            mViewPager2?.setCurrentItem(aTab.position, true)
            mTabItemClickListener?.onTabSelected(mId, tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { aTab ->
            aTab.customView?.let { aCustomView ->
                val llTab = aCustomView.findViewById<LinearLayoutCompat>(R.id.llTab)!!
                llTab.background =
                    ContextCompat.getDrawable(aCustomView.context, R.drawable.flash_trans_gradient_black)
                val tvTab = llTab.findViewById<CustomTextView>(R.id.tvTabText)!!
                tvTab.setTextColor(ContextCompat.getColor(aCustomView.context, R.color.white))
                val image = llTab.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                ImageViewCompat.setImageTintMode(image, PorterDuff.Mode.SRC_ATOP)
                ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(ContextCompat.getColor(image.context, R.color.white)))
            }
            // Unselection moves no page; it only restyles the tab and notifies the listener.
            mTabItemClickListener?.onTabUnselected(mId, tab)
        }
    }
}
