/*
 * Draws a horizontal scroll indicator: a track line across the full width and a thumb line
 * barWidth long, whose left edge is placed by scrollPercent. setRecyclerView adds a scroll
 * listener that turns the list's horizontal offset into a percentage and passes it to setStart,
 * which stores it and redraws. Stroke width, bar width, colours and the starting percent come from
 * the CustomScrollbars styleable, with dp-based defaults. updateWidthOfScrollbar hands the item
 * count to a ScrollbarWidthUpdater posted to this view.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;

import app.support.ui.view.scroll.ScrollbarWidthUpdater;

public class CustomScrollbars extends View {

    public final Paint paint;
    /**
     * Read once from system resources when the class loads; the defaults below are dp values
     * scaled by it, for example a 4dp stroke is 8 px at density 2.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    public static final float defaultStrokeWidth = 4 * displayDensity;
    public static final float defaultBarWidth = 32 * displayDensity;
    public static final float defaultOffset = 16 * displayDensity;

    public int thumbColor, trackColor;

    public float barWidth = 32 * displayDensity;
    public float barHeight = 5 * displayDensity;

    public float scrollPercent = 0;

    public RecyclerView recyclerView;

    public CustomScrollbars(Context context) {
        super(context);
        paint = new Paint();
        thumbColor = Color.GRAY;
        trackColor = Color.BLACK;
        initAttributes(context, null);
    }

    public CustomScrollbars(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        thumbColor = Color.GRAY;
        trackColor = Color.BLACK;
        initAttributes(context, attrs);
    }

    public CustomScrollbars(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        thumbColor = Color.GRAY;
        trackColor = Color.BLACK;
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomScrollbars);
        // Styleable positions: 0 thumb colour, 1 bar width, 2 stroke width, 3 start percent, 4
        // track colour, 5 bar height.
        final float strokeWidth = attributes.getDimension(2, defaultStrokeWidth);
        barWidth = attributes.getDimension(1, defaultBarWidth);
        barHeight = attributes.getDimension(5, defaultOffset);
        scrollPercent = attributes.getFloat(3, 0);
        thumbColor = attributes.getColor(0, 0xffd6001c);
        trackColor = attributes.getColor(4, 0xffebeaea);
        attributes.recycle();
        // The stroke width sets the thickness of both the track and the thumb, since both are
        // drawn as lines.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        paint.setColor(trackColor);
        // Subtracting barWidth makes 100% put the thumb's right edge at the view's right edge; for
        // width 300 and barWidth 64, 50% puts its left edge at 118.
        final float startFromZero = width - barWidth;
        final float end = width;
        canvas.drawLine(0, 0, end, 0, paint);

        // a negative percent is taken relative to the full width
        float currentPosition;
        if (scrollPercent < 0) {
            // Example: -10% of a 300 px view gives -30, so the thumb starts partly off the left
            // edge.
            currentPosition = (scrollPercent) * getWidth() / 100;
        } else {
            currentPosition = startFromZero * scrollPercent / 100;
        }

        paint.setColor(thumbColor);
        canvas.drawLine(currentPosition, 0, currentPosition + barWidth, 0, paint);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    final int scrollX = recyclerView.computeHorizontalScrollOffset();
                    final int viewWidth = recyclerView.computeHorizontalScrollExtent();
                    final int scrollRange = recyclerView.computeHorizontalScrollRange();
                    // Percent of the scrollable distance; offset 200, range 1000 and extent 600
                    // give 100*200/400=50. When range equals extent and the offset is 0, 0/0 gives
                    // NaN, which is replaced by 0.
                    float newPercent = 100f * scrollX / (scrollRange - viewWidth);
                    if (Float.isNaN(newPercent)) {
                        newPercent = 0;
                    }
                    setStart(newPercent);
                }
            });
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // The width update runs only if an adapter is already set when this is called.
            updateWidthOfScrollbar(recyclerView.getAdapter().getItemCount());
        }

    }

    public void setStart(float start) {
        // The value is not clamped and is used as-is by onDraw on the next draw.
        scrollPercent = start;
        invalidate();
    }

    public void updateWidthOfScrollbar(final int itemCount) {
        // Posting defers the update to a later pass of the UI thread's queue instead of running it
        // inside this call.
        post(new ScrollbarWidthUpdater(this, itemCount));
    }
}
