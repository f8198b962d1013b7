/*
 * Draws a horizontal row of dots, one for each page of a ViewPager. The current page's dot is in
 * the full fill colour and the rest in the same colour at lower alpha. setViewPager registers the
 * view as a page-change listener, and getDotCount reads the adapter, dropping the two padding
 * copies in infinite mode. onMeasure sizes the height to one dot, and onDraw lays the dots out.
 * Outside infinite mode currentPage follows onPageSelected; in infinite mode only setCurrentPage
 * moves it.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, the current page's dot filled. In infinite mode the
 * pager holds a padding copy at each end, which gets no dot, and the owner sets the current page.
 */
public class PagerDots extends View implements ViewPager.OnPageChangeListener {

    /**
     * fillPaint marks the current page, and pagePaint marks the others.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public float gap;
    public boolean centered = true;
    public boolean infinite;
    public int currentPage;
    public ViewPager viewPager;

    public PagerDots(Context context) {
        this(context, null);
    }

    public PagerDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Defaults are a 3dp radius and a 6dp gap between dot edges; no layout attributes are
        // read.
        radius = 3 * density;
        gap = 6 * density;
        setFillColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            if (!infinite) {
                currentPage = pager.getCurrentItem();
            }
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        invalidate();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        pagePaint.setColor(color);
        // 0x66 is 102 of 255, about 40% opacity; it is set after the colour, so it replaces the
        // colour's own alpha.
        pagePaint.setAlpha(0x66);
        invalidate();
    }

    public int getDotCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        int count = viewPager.getAdapter().getCount();
        // More than two items lose the two padding copies in infinite mode, so 6 items give 4
        // dots.
        return infinite && count > 2 ? count - 2 : count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one dot's diameter rounded up plus vertical padding; a radius of 4.5px gives
        // 9px plus padding.
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getDotCount();
        if (count <= 0) {
            return;
        }
        // Dots keep their size whatever the count: 4 dots of radius 6 with a gap of 12 span 48 +
        // 36 = 84px.
        float total = count * 2 * radius + (count - 1) * gap;
        // x starts at the first dot's centre, one radius in from the row's left edge.
        float x = (centered ? (getWidth() - total) / 2f : getPaddingLeft()) + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? fillPaint : pagePaint);
            x += 2 * radius + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Infinite mode leaves currentPage to the owner, because this position counts the padding
        // copy.
        if (!infinite) {
            setCurrentPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
