/*
 * Restyles a tab's custom view when TabLayout reports a selection change, and passes the change on
 * to an optional ViewPager2 and TabItemClickListener. Selecting gives the llTab row the red-stroke
 * background and tints its text and icon pigment red. Unselecting restores the light background
 * and ff505050 grey. Each callback reads the stored pager, listener and id at the moment it runs,
 * so the setters should be called before tab events arrive.
 */
package com.selvifen.controls.customtabs.callbacks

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

class CustomTabTypeEight : TabLayout.OnTabSelectedListener {
    private var mViewPager2: ViewPager2? = null
    private var mTabItemClickListener: TabItemClickListener? = null
    /**
     * Identifier sent to the listener with every event so one listener can tell several tab bars
     * apart; it stays 1 unless setId is called.
     */
    private var mId = 1

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun setId(aId: Int) {
        mId = aId
    }

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    /**
     * Styling is skipped when the tab has no custom view, but the pager move and listener call
     * still run; a custom view missing llTab, tvTabText or tvTabImage throws on the !! assertions.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val ll = customView.findViewById<LinearLayoutCompat>(R.id.llTab)!!
                ll.background = ContextCompat.getDrawable(customView.context, R.drawable.tab_red_stroke_white_solid_c40)
                ll.findViewById<CustomTextView>(R.id.tvTabText)!!
                    .setTextColor(ContextCompat.getColor(customView.context, R.color.pigment_red))

                val imageView: AppCompatImageView = ll.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                // SRC_ATOP keeps the icon's shape and replaces the colour of its drawn pixels with
                // the tint.
                ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_ATOP)
                ImageViewCompat.setImageTintList(
                    imageView, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            customView.context, R.color.pigment_red
                        )
                    )
                )
            }
            // Smooth-scrolls the pager to the page whose index equals the tab position, so tabs
            // and pages must be in the same order.
            mViewPager2?.setCurrentItem(tabView.position, true)
            mTabItemClickListener?.onTabSelected(mId, tabView)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                val ll = customView.findViewById<LinearLayoutCompat>(R.id.llTab)!!
                ll.background = ContextCompat.getDrawable(
                    customView.context,
                    R.drawable.tab_f4f4f4_stroke_white_solid_c40
                )
                ll.findViewById<CustomTextView>(R.id.tvTabText)!!.setTextColor(
                    ContextCompat.getColor(
                        customView.context, R.color.ff505050
                    )
                )

                val imageView: AppCompatImageView = ll.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_ATOP)
                ImageViewCompat.setImageTintList(
                    imageView, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            imageView.context, R.color.ff505050
                        )
                    )
                )
            }
            // Unselection only restyles and notifies; the pager is moved by the selection callback
            // alone.
            mTabItemClickListener?.onTabUnselected(mId, it)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
