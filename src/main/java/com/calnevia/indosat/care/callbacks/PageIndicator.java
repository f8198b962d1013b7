/*
 * Indicator contract for a ViewPager. The indicator is itself a page-change listener. It binds to
 * a pager, optionally at a starting position, and can forward events to another listener.
 */
package com.calnevia.indosat.care.callbacks;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    public void setViewPager(ViewPager view);

    public void setViewPager(ViewPager view, int initialPosition);

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void notifyDataSetChanged();
}
