/*
 * Supplies fragments to a ViewPager2 from a list and returns the stored instance for each
 * position. Tab titles sit in a separate list, read by the same index. Callers fill both lists and
 * keep them aligned, while the page count follows only the fragment list.
 */
package com.selvifen.controls.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    @JvmField
    var mItems: ArrayList<Fragment> = ArrayList()
    @JvmField
    var mTabTitles: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int = mItems.size

    /**
     * The position must be below mItems.size; an out-of-range index throws.
     */
    override fun createFragment(position: Int): Fragment {
        return mItems[position]
    }

    /**
     * This swaps the list reference and sends no change notification here.
     */
    fun setItems(aItems: ArrayList<Fragment>) {
        mItems = aItems
    }

    /**
     * The title count is not tied to getItemCount, so a shorter title list throws.
     */
    fun getPageTitle(position: Int): CharSequence {
        return mTabTitles[position]
    }

    fun getTitleList(): ArrayList<String> {
        return mTabTitles
    }

    fun getItems(): ArrayList<Fragment> {
        return mItems
    }
}
