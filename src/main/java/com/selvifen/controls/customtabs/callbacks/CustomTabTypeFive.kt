package com.selvifen.controls.customtabs.callbacks

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.google.android.material.tabs.TabLayout

/**
 * Type 5 tabs (left icon tinted like the label): label and icon turn pigment red when selected and
 * go back to gray_aa otherwise. Without the indicator the selected tab also gets a red outline.
 * The listener hears both changes with this layout's id.
 */
class CustomTabTypeFive : TabLayout.OnTabSelectedListener {
    private var mTabItemClickListener: TabItemClickListener? = null
    private var mId = 1
    private var mIsIndicator = false

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun setId(aId: Int) {
        mId = aId
    }

    fun setIndicator(aIsIndicator: Boolean) {
        mIsIndicator = aIsIndicator
    }

    private fun paint(tab: TabLayout.Tab?, aColor: Int, aSelected: Boolean) {
        tab?.customView?.let { view ->
            val color = ContextCompat.getColor(view.context, aColor)
            if (!mIsIndicator)
                view.background = if (aSelected)
                    ContextCompat.getDrawable(view.context, R.drawable.tab_red_stroke_white_solid_c40) else null
            view.findViewById<CustomTextView>(R.id.tvTabText)?.setTextColor(color)
            view.findViewById<AppCompatImageView>(R.id.tvTabImage)?.let { image ->
                ImageViewCompat.setImageTintMode(image, PorterDuff.Mode.SRC_ATOP)
                ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(color))
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        paint(tab, R.color.pigment_red, true)
        mTabItemClickListener?.onTabSelected(mId, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        paint(tab, R.color.gray_aa, false)
        mTabItemClickListener?.onTabUnselected(mId, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
