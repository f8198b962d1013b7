/*
 * Draws each bar over a full-height rounded track in the track colour, then draws a pill-shaped
 * value label above it. Call setRadius and setItems before drawing, because until then corners are
 * square and the label has no suffix.
 */
package com.calnevia.indosat.care.modules.history.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws each bar with rounded corners over a rounded track of the content's height, and its value
 * with the unit suffix in a rounded label above the bar.
 */
public class CustomBarChartRender extends BarChartRenderer {

    /**
     * Groups thousands and keeps up to two decimals using the default locale's symbols, so 1234.5
     * gives "1,234.5" and 3 gives "3".
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.##");
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Corner radius for both the track and the bar; 0 until setRadius is called, which gives
     * square corners.
     */
    private int mRadius;
    private String mSuffix = "";
    private float mPadding;

    public CustomBarChartRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Centre alignment makes drawText's x the middle of the label.
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    /** The label's typeface, unit suffix, text size and colour, its background and padding, and the track's colour. */
    public void setItems(Typeface typeface, String suffix, float textSize, int textColor, int labelBgColor,
                         float padding, int trackColor) {
        mLabelPaint.setTypeface(typeface);
        mLabelPaint.setTextSize(textSize);
        mLabelPaint.setColor(textColor);
        mLabelBgPaint.setColor(labelBgColor);
        mTrackPaint.setColor(trackColor);
        // A null suffix is stored as "", and the label then still ends with the separating space.
        mSuffix = suffix == null ? "" : suffix;
        mPadding = padding;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        // Only the bar height follows the animation phase. The label text always uses the full
        // e.getY().
        float phaseY = mAnimator.getPhaseY();
        mRenderPaint.setColor(dataSet.getColor());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            prepareBarRect(trans, e.getX(), e.getY() * phaseY, halfWidth);
            // The track spans the whole content height at the bar's width. It is drawn before the
            // bar so the bar paints over it. mRect is reused later as the label's box.
            mRect.set(mBarRect.left, mViewPortHandler.contentTop(), mBarRect.right, mViewPortHandler.contentBottom());
            c.drawRoundRect(mRect, mRadius, mRadius, mTrackPaint);
            c.drawRoundRect(mBarRect, mRadius, mRadius, mRenderPaint);
            // For example, a value of 1500 with the suffix "MB" gives the label "1,500 MB".
            drawLabel(c, mFormat.format(e.getY()) + " " + mSuffix, mBarRect.centerX(), mBarRect.top);
        }
    }

    /** The label sits centred over x, its bottom just above barTop. */
    private void drawLabel(Canvas c, String text, float x, float barTop) {
        // Example with padding 4, ascent -20, descent 5 and barTop 100: bottom 96, top 96-25-8=63,
        // baseline 96-4-5=87, so the text sits one padding inside the box on each side.
        float halfText = mLabelPaint.measureText(text) / 2f;
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float bottom = barTop - mPadding;
        float top = bottom - (fm.descent - fm.ascent) - 2 * mPadding;
        mRect.set(x - halfText - mPadding, top, x + halfText + mPadding, bottom);
        // A corner radius of half the height turns the box into a pill.
        c.drawRoundRect(mRect, mRect.height() / 2f, mRect.height() / 2f, mLabelBgPaint);
        c.drawText(text, x, bottom - mPadding - fm.descent, mLabelPaint);
    }
}
