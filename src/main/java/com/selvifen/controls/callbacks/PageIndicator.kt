/*
 * Contract for an indicator that follows a ViewPager's page changes, binds to a pager, and can
 * pass those events on to another listener.
 */
package com.selvifen.controls.callbacks

import androidx.viewpager.widget.ViewPager

interface PageIndicator : ViewPager.OnPageChangeListener {
    fun setViewPager(view: ViewPager?)
    fun setViewPager(view: ViewPager?, initialPosition: Int)
    fun notifyDataSetChanged()
    fun setCurrentItem(item: Int)
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?)
}
