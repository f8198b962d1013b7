/*
 * Draws a centred row of rounded grey lines below a RecyclerView's items, one per item, then
 * redraws the first visible item's line in the highlight colour. getItemOffsets reserves a band of
 * indicatorHeight under each item. onDrawOver paints the lines across the middle of the band at
 * the list's bottom edge. With circular loop on, the adapter's count is halved and the visible
 * position is wrapped modulo that half, so both copies of an item light the same line.
 */
package com.calnevia.indosat.care.controls;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;

/**
 * Draws one short line per item under a horizontal list, the first visible item's line
 * highlighted. With circular loop items the adapter counts every item twice, so only half the
 * count gets a line.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Density of the system display, read once when the class loads; every size below is a dp
     * value times this.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    public final int indicatorHeight = (int) (DP * 16);
    public final float strokeWidth = DP * 2;
    public final float itemLength = DP * 16;
    public final float itemPadding = DP * 4;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean circularLoop;

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setCircularLoopItems(boolean circularLoop) {
        this.circularLoop = circularLoop;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        if (circularLoop) {
            // Integer halving: 10 adapter items give 5 lines, and an odd 7 gives 3.
            itemCount = itemCount / 2;
        }
        // A single line or none draws no indicator at all.
        if (itemCount <= 1) {
            return;
        }

        // For example, 5 lines take 5 * 16dp + 4 * 4dp = 96dp, centred by starting at (width -
        // 96dp) / 2.
        float totalLength = itemLength * itemCount + Math.max(0, itemCount - 1) * itemPadding;
        float indicatorStartX = (parent.getWidth() - totalLength) / 2f;
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2f;

        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.black20));
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + itemLength, indicatorPosY, paint);
            start += itemLength + itemPadding;
        }

        // Without a LinearLayoutManager the grey row is drawn but nothing is highlighted.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int activePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        activePosition = activePosition % itemCount;
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.red_primary));
        float highlightStart = indicatorStartX + (itemLength + itemPadding) * activePosition;
        c.drawLine(highlightStart, indicatorPosY, highlightStart + itemLength, indicatorPosY, paint);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom offset so there is room for the row under it.
        outRect.bottom = indicatorHeight;
    }
}
