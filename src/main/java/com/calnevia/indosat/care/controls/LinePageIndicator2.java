/*
 * Reuses LinePageIndicator's drawing for a ViewPager2. getLineCount is overridden to read the
 * ViewPager2 adapter. A private callback registered on the pager forwards its events to this
 * view's page methods. onPageSelected keeps the parent's rule of moving currentPage only outside
 * infinite mode. Each event is then passed on to the listener set with setOnPageChangeListener,
 * when there is one. setCurrentItem moves both the pager and the highlighted line.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.calnevia.indosat.care.callbacks.PageIndicator2;

/**
 * The line indicator for a ViewPager2: one line per page (less the two padding copies in infinite
 * mode), the current page's line in the selected colour. Page events also go to the listener set
 * with setOnPageChangeListener.
 */
public class LinePageIndicator2 extends LinePageIndicator implements PageIndicator2 {

    public ViewPager2 viewPager2;
    public ViewPager2.OnPageChangeCallback pageChangeListener;

    /**
     * A single callback instance is kept so that the same object can be unregistered when the
     * pager changes.
     */
    private final ViewPager2.OnPageChangeCallback pagerCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinePageIndicator2.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            LinePageIndicator2.this.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LinePageIndicator2.this.onPageScrollStateChanged(state);
        }
    };

    public LinePageIndicator2(Context context) {
        super(context);
    }

    public LinePageIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinePageIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setViewPager(ViewPager2 view) {
        if (viewPager2 != null) {
            // Unregistering from the old pager keeps its events from reaching this view after the
            // switch.
            viewPager2.unregisterOnPageChangeCallback(pagerCallback);
        }
        viewPager2 = view;
        if (view != null) {
            view.registerOnPageChangeCallback(pagerCallback);
            if (!infinite) {
                currentPage = view.getCurrentItem();
            }
        }
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager2 view, int initialPosition) {
        setViewPager(view);
        // The initial position is applied after hooking in, so it replaces the pager's item read
        // above and also scrolls the pager there.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // The pager, when set, is moved too; the line index is set directly, even in infinite mode
        // where onPageSelected would leave it alone.
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(item);
        }
        setCurrentPage(item);
    }

    @Override
    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        pageChangeListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only redraws; the line count is read from the adapter on every draw, so a changed count
        // shows on the next frame.
        invalidate();
    }

    @Override
    public int getLineCount() {
        if (viewPager2 == null || viewPager2.getAdapter() == null) {
            return 0;
        }
        int count = viewPager2.getAdapter().getItemCount();
        // Same padding rule as the parent: 4 items in infinite mode give 2 lines.
        return infinite && count > 2 ? count - 2 : count;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // super updates currentPage outside infinite mode before the listener hears the event.
        super.onPageSelected(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
