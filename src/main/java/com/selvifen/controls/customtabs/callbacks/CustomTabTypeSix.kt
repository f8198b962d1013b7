/*
 * Restyles an icon-and-text tab on selection changes and passes them on, tagged with mId, to an
 * optional ViewPager2 and TabItemClickListener. The icon comes from one of two sources. When the
 * tab's TabObject in mTabs has a usable inActiveImage string, AppImageUtils loads an image into
 * tvTabImage; otherwise the icon already in the layout is tinted red or grey. Entries in mTabs are
 * looked up by tab position, so the list must be in the same order as the tabs.
 */
package com.selvifen.controls.customtabs.callbacks

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.selvifen.controls.model.TabObject
import com.selvifen.imagemodule.AppImageUtils
import com.google.android.material.tabs.TabLayout

/**
 * mContext is used only for image loading; view styling uses the custom view's own context.
 */
class CustomTabTypeSix(var mContext: Context) : TabLayout.OnTabSelectedListener {
    private var mViewPager2: ViewPager2? = null
    private var mTabItemClickListener: TabItemClickListener? = null
    /**
     * Without this list, every tab falls back to tinting its default icon.
     */
    private var mTabs: ArrayList<TabObject>? = null
    private var mId = 1

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun arrayListTabObject(aTabs: ArrayList<TabObject>) {
        mTabs = aTabs
    }

    fun setId(aId: Int) {
        mId = aId
    }

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val ll = customView.findViewById<FrameLayout>(R.id.llTab)!!
                ll.findViewById<LinearLayoutCompat>(R.id.llView)!!.background = ContextCompat.getDrawable(customView.context, R.drawable.tab_red_stroke_white_solid_c16)
                ll.findViewById<CustomTextView>(R.id.tvTabText)!!
                    .setTextColor(ContextCompat.getColor(customView.context, R.color.pigment_red))

                val tabs = mTabs
                // A usable value is non-null, non-empty and not the text "null" in any letter
                // case; for example "NULL" falls through to tinting. The list must hold an entry
                // at tab.position or the lookup throws.
                if (tabs != null && tabs[tab.position].inActiveImage!=null && tabs[tab.position].inActiveImage!!.isNotEmpty() && !tabs[tab.position].inActiveImage!!.equals("null", ignoreCase = true)) {
                    //show image
                    val image: AppCompatImageView = ll.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                    // The selected state loads the entry's image field and the unselected state
                    // loads inActiveImage; both are chosen by the same inActiveImage check.
                    AppImageUtils().loadImageResource(mContext, image, tabs[tab.position].image, null)
                }else{
                    // tint the default icon
                    val imageView: AppCompatImageView = ll.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                    ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_ATOP)
                    ImageViewCompat.setImageTintList(
                        imageView, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                customView.context, R.color.pigment_red
                            )
                        )
                    )
                }
            }
            // The pager move and the listener call run even when the tab has no custom view.
            mViewPager2?.setCurrentItem(tabView.position, true)
            mTabItemClickListener?.onTabSelected(mId, tabView)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val ll = customView.findViewById<FrameLayout>(R.id.llTab)!!
                ll.findViewById<LinearLayoutCompat>(R.id.llView)!!.background = ContextCompat.getDrawable(
                    customView.context,
                    R.drawable.tab_eeeeee_stroke_white_solid_c16
                )
                ll.findViewById<CustomTextView>(R.id.tvTabText)!!.setTextColor(
                    ContextCompat.getColor(
                        customView.context, R.color.ff505050
                    )
                )

                val tabs = mTabs
                if (tabs != null && tabs[tab.position].inActiveImage!=null && tabs[tab.position].inActiveImage!!.isNotEmpty() && !tabs[tab.position].inActiveImage!!.equals("null", ignoreCase = true)) {
                    //show image
                    val image: AppCompatImageView = ll.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                    AppImageUtils().loadImageResource(mContext, image, tabs[tab.position].inActiveImage, null)
                }else{
                    // tint the default icon
                    val imageView: AppCompatImageView = ll.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                    // The grey tint mirrors the red one applied on selection, so a tab without a
                    // usable image changes only its icon colour.
                    ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_ATOP)
                    ImageViewCompat.setImageTintList(
                        imageView, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                imageView.context, R.color.ff505050
                            )
                        )
                    )
                }
            }
            // Unselection notifies the listener but leaves the pager where the selection callback
            // put it.
            mTabItemClickListener?.onTabUnselected(mId, tabView)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
