package com.selvifen.controls.customtabs.callbacks

import androidx.core.content.ContextCompat
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.google.android.material.tabs.TabLayout

/**
 * Type 12 tabs (left icon shown in its own colours): the label turns pigment red when selected
 * and dark otherwise. Without the indicator the selected tab also gets a red outline. The
 * listener hears both changes with this layout's id.
 */
class CustomTabTypeTwelve : TabLayout.OnTabSelectedListener {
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

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            if (!mIsIndicator)
                view.background = ContextCompat.getDrawable(view.context, R.drawable.tab_red_stroke_white_solid_c40)
            view.findViewById<CustomTextView>(R.id.tvTabText)
                ?.setTextColor(ContextCompat.getColor(view.context, R.color.pigment_red))
        }
        mTabItemClickListener?.onTabSelected(mId, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            if (!mIsIndicator)
                view.background = null
            view.findViewById<CustomTextView>(R.id.tvTabText)
                ?.setTextColor(ContextCompat.getColor(view.context, R.color.black_2))
        }
        mTabItemClickListener?.onTabUnselected(mId, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
