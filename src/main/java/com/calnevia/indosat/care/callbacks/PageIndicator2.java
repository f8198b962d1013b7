/*
 * Indicator contract for ViewPager2. It declares the three page callbacks of
 * ViewPager2.OnPageChangeCallback, which is an abstract class rather than an interface. It binds
 * to a pager, optionally at a starting position, and accepts a callback to forward events to.
 */
package com.calnevia.indosat.care.callbacks;

import androidx.viewpager2.widget.ViewPager2;

public interface PageIndicator2 {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public void onPageScrollStateChanged(int state);

    public void onPageSelected(int position);

    public void setViewPager(ViewPager2 view);

    public void setViewPager(ViewPager2 view, int initialPosition);

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback listener);

    public void notifyDataSetChanged();
}
