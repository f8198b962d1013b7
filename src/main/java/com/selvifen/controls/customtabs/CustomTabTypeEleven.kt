package com.selvifen.controls.customtabs

import androidx.core.content.ContextCompat
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.google.android.material.tabs.TabLayout

/**
 * Type 11 tabs (text only): the selected label turns pigment red; an unselected one is white1 when
 * isUnselectedTextWhiteColor(true) was set, gray_aa otherwise. Both changes are passed on to the
 * listener with this layout's id.
 */
class CustomTabTypeEleven : TabLayout.OnTabSelectedListener {
    private var mTabItemClickListener: TabItemClickListener? = null
    private var mId = 1
    private var mIsUnselectedTextWhite = false

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun setId(aId: Int) {
        mId = aId
    }

    fun isUnselectedTextWhiteColor(aIsWhite: Boolean) {
        mIsUnselectedTextWhite = aIsWhite
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<CustomTextView>(R.id.tvTabText)
            ?.let { tv -> tv.setTextColor(ContextCompat.getColor(tv.context, R.color.pigment_red)) }
        mTabItemClickListener?.onTabSelected(mId, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val color = if (mIsUnselectedTextWhite) R.color.white1 else R.color.gray_aa
        tab?.customView?.findViewById<CustomTextView>(R.id.tvTabText)
            ?.let { tv -> tv.setTextColor(ContextCompat.getColor(tv.context, color)) }
        mTabItemClickListener?.onTabUnselected(mId, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
