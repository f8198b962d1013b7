/*
 * Supplies fragments to a ViewPager2 from a list and keeps a parallel list of TabObject entries
 * read by position. Item ids come from each fragment's hashCode. containsItem checks an id against
 * the current list, so the pager can tell whether a saved fragment is still present after the list
 * changes.
 */
package com.selvifen.controls.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvifen.controls.model.TabObject

class BaseViewPagerAdapterNew(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    @JvmField
    var mItems: ArrayList<Fragment> = ArrayList()
    @JvmField
    var mObjects: ArrayList<TabObject> = ArrayList()
    /**
     * The renamed JVM getters avoid clashing with the explicit getItems and getObjects methods,
     * which return the same lists.
     */
    val items: ArrayList<Fragment> @JvmName("getItemsValue") get() = mItems
    val objects: ArrayList<TabObject> @JvmName("getObjectsValue") get() = mObjects

    override fun getItemCount(): Int = mItems.size

    override fun createFragment(position: Int): Fragment {
        return mItems[position]
    }

    fun setItems(aItems: ArrayList<Fragment>) {
        mItems = aItems
    }

    /**
     * This empties the shared list in place, so every holder of that reference sees it empty.
     */
    fun clearItems() {
        mItems.clear()
    }

    fun getObjects(): ArrayList<TabObject> {
        return mObjects
    }

    fun getObject(aPosition: Int): TabObject {
        return mObjects[aPosition]
    }

    fun getItems(): ArrayList<Fragment> {
        return mItems
    }

    // The fragment's hash code serves as its item id, so replaced fragments are recreated
    override fun getItemId(position: Int): Long {
        return mItems[position].hashCode().toLong()
    }

    /**
     * This is a linear scan: a fragment that was replaced no longer matches any current id, so the
     * call returns false.
     */
    override fun containsItem(itemId: Long): Boolean {
        return mItems.any { it.hashCode().toLong() == itemId }
    }
}
