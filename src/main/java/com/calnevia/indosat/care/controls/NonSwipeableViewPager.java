/*
 * A ViewPager whose touch handling is gated by swipeEnabled. When that is false the pager neither
 * intercepts nor handles touches, so the user can't swipe between pages while code can still set
 * the page.
 */
package com.calnevia.indosat.care.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off, so pages change only through its tabs.
 */
public class NonSwipeableViewPager extends ViewPager {

    public boolean swipeEnabled = true;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canSwipe(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches with the child views when swiping is off.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With swiping off the pager consumes nothing, so the touch goes back up to its parent.
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
