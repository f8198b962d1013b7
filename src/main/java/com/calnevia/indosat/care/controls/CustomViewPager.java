/*
 * View pager whose height follows the page at the index of the current item and whose swiping can
 * be switched off. Touch handling defers to ViewPager only while swipeEnabled is true. onMeasure
 * measures that child with no height limit and fixes the pager's height to it, saving the width
 * spec; onRefresh later reuses that spec to re-measure and write the height into the layout
 * params.
 */
package com.calnevia.indosat.care.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.calnevia.indosat.care.utils.TraceUtils;

public class CustomViewPager extends ViewPager {
    /**
     * When false, both touch methods return false, so the pager neither steals nor handles drags;
     * page changes can still be made from code.
     */
    public boolean swipeEnabled = true;
    /**
     * Width spec from the latest onMeasure; it is 0 until the first measure pass, and onRefresh
     * uses whatever value is stored.
     */
    public int lastWidthSpec = 0;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public void canSwipe(boolean enable) {
        swipeEnabled = enable;
    }

    /**
     * With swiping off, events are never intercepted, so children receive the whole gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    /**
     * Returning false with swiping off means the pager does not consume the touch, and it passes
     * on to other views.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(swipeEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Saved before anything else so onRefresh can measure with the same width constraint
        // later.
        lastWidthSpec = widthMeasureSpec;

        int childCount = this.getChildCount();
        // Uses the child at the index of the current item; when there are fewer children than that
        // index, there is no child and the height becomes 0.
        View child = childCount > getCurrentItem() ? getChildAt(getCurrentItem()) : null;

        int height = 0;
        if (child != null) {
            // Measured with no height limit to get the page's full height; for example, a 320 px
            // tall page makes the pager exactly 320 px tall.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int measuredHeight = child.getMeasuredHeight();
            height = measuredHeight > 0 ? measuredHeight : 0;
        }
        // An EXACTLY spec passed to ViewPager's own measure forces the pager to that computed
        // height whatever height its parent offered.
        int heightMode = MeasureSpec.EXACTLY;
        int heightSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        super.onMeasure(widthMeasureSpec, heightSpec);

    }

    /**
     * For use after the current page's content changes size; the new height goes into the layout
     * params, and setLayoutParams triggers a new layout.
     */
    public void onRefresh() {
        try {
            int childCount = this.getChildCount();
            View child = childCount > getCurrentItem() ? getChildAt(getCurrentItem()) : null;

            int height = 0;
            if (child != null) {
                // Reuses the saved width spec because this runs outside a measure pass, where no
                // spec is supplied.
                child.measure(lastWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int measuredHeight = child.getMeasuredHeight();
                height = measuredHeight > 0 ? measuredHeight : 0;
            }
            int heightMode = MeasureSpec.EXACTLY;
            int heightSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
            // If the pager has no layout params yet, the exception is logged and the height is
            // left unchanged.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
