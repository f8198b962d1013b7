// Stand-in for MPAndroidChart's XAxisRenderer (MPAndroidChart is JitPack-only, not served by the registry): draws the x axis line, grid lines and one label per granularity step under (or above)
// the content, each through drawLabel so subclasses can change how a label is drawn.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        applyLabelStyle();
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset() - mAxisLabelPaint.descent()
                : mViewPortHandler.contentBottom() + mXAxis.getYOffset() - mAxisLabelPaint.ascent();
        MPPointF anchor = new MPPointF(0.5f, top ? 1f : 0f);
        float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(mXAxis.getAxisMinimum() / step) * step;
        // One label per granularity step, starting at the first multiple of it; MPAndroidChart
        // uses the entries its axis computed from the label count instead.
        for (float x = first; x <= mXAxis.getAxisMaximum(); x += step) {
            String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
            drawLabel(c, label, mTrans.xToPixel(x), y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel != null) {
            // Anchor and angle are ignored, so labels are never rotated, unlike MPAndroidChart.
            c.drawText(formattedLabel, x, y, mAxisLabelPaint);
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
        float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(mXAxis.getAxisMinimum() / step) * step;
        for (float x = first; x <= mXAxis.getAxisMaximum(); x += step) {
            float px = mTrans.xToPixel(x);
            c.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        // Only TOP puts the line on top; in MPAndroidChart TOP_INSIDE does too, and BOTH_SIDED
        // draws both lines.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop()
                : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
