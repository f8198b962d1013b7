/*
 * Restyles a TabLayout's custom tab views as tabs gain and lose selection, keeps a ViewPager2 on
 * the selected tab, and passes both events, together with a caller-set id, to a
 * TabItemClickListener. The setters store the pager, listener, id and anti-protection flag in
 * fields that the callbacks read on every event, so they should be called before the listener is
 * attached to the TabLayout. The anti-protection flag selects a lighter style in which only the
 * tab's background changes.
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

class CustomTabTypeSixteen : TabLayout.OnTabSelectedListener {

    private var mViewPager2: ViewPager2? = null
    private var mTabItemClickListener: TabItemClickListener? = null
    /**
     * Passed as the first argument of every listener callback, so one listener can tell several
     * tab rows apart; it stays 1 unless setId is called.
     */
    private var mId = 1
    /**
     * When true, selection and unselection only swap backgrounds and leave the text and icon
     * colors unchanged.
     */
    private var mIsFromAntiProtection = false

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun setId(aId: Int) {
        mId = aId
    }
    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { it ->
            it.customView?.let { pView ->
                pView.findViewById<LinearLayoutCompat>(R.id.llTab)?.let {
                    // In anti-protection mode the selected tab takes the background that the
                    // normal mode uses for unselected tabs.
                    if (mIsFromAntiProtection) {
                        it.background = ContextCompat.getDrawable(pView.context, R.drawable.tab_f4f4f4_bg_white_solid_c40)
                    } else {
                        it.background =
                            ContextCompat.getDrawable(pView.context, R.drawable.tab_red_stroke_white_solid_c40)
                        it.findViewById<CustomTextView>(R.id.tvTabText)?.setTextColor(
                            ContextCompat.getColor(
                                pView.context, R.color.pigment_red
                            )
                        )
                        // Outside anti-protection mode the layout must contain tvTabImage, because
                        // the non-null assertion throws if the view is absent.
                        val pImage = it.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                        // SRC_ATOP tints only the image's opaque pixels, so the icon keeps its
                        // shape and takes the same red as the text.
                        ImageViewCompat.setImageTintMode(pImage, PorterDuff.Mode.SRC_ATOP)
                        ImageViewCompat.setImageTintList(pImage, ColorStateList.valueOf(
                            ContextCompat.getColor(pView.context, R.color.pigment_red)
                        ))
                    }
                }
            }

            // The pager switch, with smooth scrolling, is requested before the listener is
            // notified of the selection.
            mViewPager2?.setCurrentItem(it.position, true)

            mTabItemClickListener?.onTabSelected(mId, it)
        }

    }

    /**
     * Unlike selection, unselection never moves the pager; it only restores the idle look and
     * notifies the listener.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { pView ->
                pView.findViewById<LinearLayoutCompat>(R.id.llTab)?.let { pLinearLayout ->
                    if (mIsFromAntiProtection) {
                        // Anti-protection tabs have a transparent background when idle, so only
                        // the selected tab shows a drawn background.
                        pLinearLayout.background = ContextCompat.getDrawable(pView.context, R.color.transparent)
                    } else {
                        pLinearLayout.background = ContextCompat.getDrawable(pView.context, R.drawable.tab_f4f4f4_bg_white_solid_c40)
                        pLinearLayout.findViewById<CustomTextView>(R.id.tvTabText)!!
                            ?.setTextColor(ContextCompat.getColor(pView.context, R.color.ff505050))
                        val pImage = pLinearLayout.findViewById<AppCompatImageView>(R.id.tvTabImage)!!
                        ImageViewCompat.setImageTintMode(pImage, PorterDuff.Mode.SRC_ATOP)
                        ImageViewCompat.setImageTintList(pImage, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                pImage.context, R.color.ff505050
                            )
                        ))
                    }
                }
            }

            mTabItemClickListener?.onTabUnselected(mId, it)

        }
    }

    fun setAntiProtection ( isFromAntiProtection : Boolean) {
        mIsFromAntiProtection = isFromAntiProtection
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
