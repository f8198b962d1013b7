/*
 * Draws a horizontal row of equal lines, one for each page of a ViewPager, and marks the current
 * page's line. setViewPager registers the view as a page-change listener, and getLineCount reads
 * the adapter's count, dropping the two padding copies in infinite mode. onMeasure sizes the
 * height to the stroke, and onDraw lays the lines out, shrinking them when they don't fit. Outside
 * infinite mode currentPage follows the pager through onPageSelected. In infinite mode only
 * setCurrentPage or setCurrentItem move it, so the owner must turn the pager's item into a line
 * index.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calnevia.indosat.care.R;

/**
 * A row of short lines, one per page of a ViewPager, the current page's line in the selected
 * colour. In infinite mode the pager holds a padding copy at each end, which gets no line, and the
 * owner sets the current page.
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Both paints get the same stroke width in the constructor; only their colours differ.
     */
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean centered;
    public boolean infinite;
    public float gapWidth;
    public float lineWidth;
    /**
     * Index of the highlighted line, from 0 to getLineCount() - 1; a value outside that range
     * highlights no line.
     */
    public int currentPage;
    public ViewPager viewPager;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Each attribute falls back to a density-scaled default when the layout leaves it out; for
        // example, a 12dp line at density 2 is 24px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinePageIndicator, defStyleAttr, 0);
        centered = a.getBoolean(R.styleable.LinePageIndicator_centered, true);
        gapWidth = a.getDimension(R.styleable.LinePageIndicator_gapWidth, 4 * density);
        lineWidth = a.getDimension(R.styleable.LinePageIndicator_unselectedIndicatorWidth, 12 * density);
        float stroke = a.getDimension(R.styleable.LinePageIndicator_strokeWidth, 3 * density);
        selectedPaint.setColor(a.getColor(R.styleable.LinePageIndicator_selectedColor, Color.DKGRAY));
        unselectedPaint.setColor(a.getColor(R.styleable.LinePageIndicator_unselectedColor, Color.LTGRAY));
        // The stroke width is read into a local before the array is recycled, then applied to both
        // paints.
        a.recycle();
        selectedPaint.setStrokeWidth(stroke);
        unselectedPaint.setStrokeWidth(stroke);
    }

    public void setViewPager(ViewPager pager) {
        // Removing the listener from the old pager first keeps that pager from still moving
        // currentPage after the switch.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            // In infinite mode the pager's item counts the leading padding copy, so it is not
            // taken as the line index.
            if (!infinite) {
                currentPage = pager.getCurrentItem();
            }
        }
        invalidate();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        invalidate();
    }

    public void setGapWidth(float gapWidth) {
        this.gapWidth = gapWidth;
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    /** The pager's page that the indicator marks, as the pagers name it. */
    public void setCurrentItem(int item) {
        setCurrentPage(item);
    }

    public int getLineCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        int count = viewPager.getAdapter().getCount();
        // The padding copies are dropped only when there are more than two items: 5 pager items
        // give 3 lines, while 2 items stay 2.
        return infinite && count > 2 ? count - 2 : count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the stroke rounded up plus vertical padding; a 6.0px stroke with 4px top and
        // bottom padding asks for 14px.
        int height = (int) Math.ceil(selectedPaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getLineCount();
        if (count <= 0) {
            return;
        }
        float width = lineWidth;
        float total = count * width + (count - 1) * gapWidth;
        // When the lines overflow the inner width they shrink to share it: an inner width of 100,
        // 10 lines and a gap of 4 give (100 - 36) / 10 = 6.4 each.
        if (total > getWidth() - getPaddingLeft() - getPaddingRight()) {
            width = (getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * gapWidth) / count;
            total = getWidth() - getPaddingLeft() - getPaddingRight();
        }
        // Centring measures from the full view width; otherwise the row starts at the left
        // padding.
        float x = centered ? (getWidth() - total) / 2f : getPaddingLeft();
        // y is the middle of the padded area, because each line is drawn along its centre.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawLine(x, y, x + width, y, i == currentPage ? selectedPaint : unselectedPaint);
            x += width + gapWidth;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // In infinite mode the owner sets currentPage, since this position counts the padding
        // copy.
        if (!infinite) {
            setCurrentPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
