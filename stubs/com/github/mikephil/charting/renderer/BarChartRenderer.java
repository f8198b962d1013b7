// Stand-in for MPAndroidChart's BarChartRenderer (MPAndroidChart is JitPack-only, not served by the registry): draws each visible data set's bars (with their shadow when enabled), the values when
// there are fewer entries than the chart's maximum visible count, and the highlighted bar's overlay.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint();
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // Always the left-axis transformer; MPAndroidChart takes the one for the data set's own
        // axis dependency, so right-axis sets are scaled on the left axis here.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        mShadowPaint.setColor(dataSet.getBarShadowColor());
        mRenderPaint.setColor(dataSet.getColor());
        // Every entry is drawn with only phaseY applied; MPAndroidChart also limits entries by the
        // animator's phaseX.
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            if (mChart.isDrawBarShadowEnabled()) {
                mBarRect.set(e.getX() - halfWidth, 0f, e.getX() + halfWidth, 0f);
                trans.rectValueToPixel(mBarRect);
                mBarRect.top = mViewPortHandler.contentTop();
                mBarRect.bottom = mViewPortHandler.contentBottom();
                c.drawRect(mBarRect, mShadowPaint);
            }
            prepareBarRect(trans, e.getX(), e.getY() * phaseY, halfWidth);
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    /** Sets mBarRect to the pixels of a bar from 0 to y at x. */
    protected void prepareBarRect(Transformer trans, float x, float y, float halfWidth) {
        float top = Math.max(y, 0f);
        float bottom = Math.min(y, 0f);
        mBarRect.set(x - halfWidth, top, x + halfWidth, bottom);
        trans.rectValueToPixel(mBarRect);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        // Compared with the plain maximum visible count; MPAndroidChart multiplies that count by
        // the view port's x scale.
        if (barData == null || barData.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float gap = 4.5f;
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (!set.isVisible()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float px = trans.xToPixel(e.getX());
                float py = trans.yToPixel(e.getY());
                float y = mChart.isDrawValueAboveBarEnabled() ? py - gap : py + mValuePaint.getTextSize() + gap;
                // Prints String.valueOf(y) directly, unlike MPAndroidChart, which formats through
                // the data set's value formatter.
                c.drawText(String.valueOf(e.getY()), px, y, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null || indices == null) {
            return;
        }
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float halfWidth = barData.getBarWidth() / 2f;
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null) {
                continue;
            }
            // Only the alpha comes from the set and the colour stays black; MPAndroidChart first
            // sets the set's highlight colour.
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            prepareBarRect(trans, high.getX(), high.getY(), halfWidth);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
