// Stand-in for MPAndroidChart's YAxisRenderer (MPAndroidChart is JitPack-only, not served by the registry): draws a y axis' labels, grid lines (dashed when asked) and zero line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Paint mZeroLinePaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mZeroLinePaint = new Paint();
        mZeroLinePaint.setStrokeWidth(1f);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** The label values from axis minimum to maximum: labelCount of them, evenly spaced. */
    public float[] labelValues() {
        int count = Math.max(2, mYAxis.getLabelCount());
        float min = mYAxis.getAxisMinimum();
        float max = mYAxis.getAxisMaximum();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            // Evenly spaced with both ends included; MPAndroidChart rounds the interval to a
            // readable step unless labels are forced.
            values[i] = min + (max - min) * i / (count - 1);
        }
        return values;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        applyLabelStyle();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left == outside) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            x = (left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight()) - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            x = (left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight()) + mYAxis.getXOffset();
        }
        float half = (mAxisLabelPaint.descent() + mAxisLabelPaint.ascent()) / 2f;
        for (float v : labelValues()) {
            String label = mYAxis.getValueFormatter().getFormattedValue(v, mYAxis);
            if (label != null) {
                c.drawText(label, x, mTrans.yToPixel(v) - half, mAxisLabelPaint);
            }
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        if (mYAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());
            for (float v : labelValues()) {
                float py = mTrans.yToPixel(v);
                c.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mGridPaint);
            }
        }
        // Drawn whenever zero is in range; MPAndroidChart draws the zero line only after
        // setDrawZeroLine(true), which is off by default.
        if (mYAxis.getAxisMinimum() <= 0f && mYAxis.getAxisMaximum() >= 0f) {
            mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
            float py = mTrans.yToPixel(0f);
            c.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mZeroLinePaint);
        }
        // The axis line is drawn here, where MPAndroidChart draws it in renderAxisLine.
        if (mYAxis.isDrawAxisLineEnabled()) {
            float px = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                    ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }
}
