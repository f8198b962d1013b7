/*
 * Splits each x label at its first space and draws the two parts as centred lines, each with its
 * own size and colour. The axis typeface is applied each time a label is drawn.
 */
package com.calnevia.indosat.care.modules.history.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws an x label on two lines: its first word (the month) in the first size and colour, the rest
 * (the year) under it in the second.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    private final Paint mFirstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                               float firstTextSize, float secondTextSize, int firstColor, int secondColor) {
        super(viewPortHandler, xAxis, trans);
        // Centre alignment makes x the middle of each line, so both lines stay stacked.
        mFirstPaint.setTextAlign(Paint.Align.CENTER);
        mFirstPaint.setTextSize(firstTextSize);
        mFirstPaint.setColor(firstColor);
        mSecondPaint.setTextAlign(Paint.Align.CENTER);
        mSecondPaint.setTextSize(secondTextSize);
        mSecondPaint.setColor(secondColor);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel == null) {
            return;
        }
        // The axis typeface is read on every draw, so a change to the axis shows on the next
        // redraw.
        mFirstPaint.setTypeface(mXAxis.getTypeface());
        mSecondPaint.setTypeface(mXAxis.getTypeface());
        // Only the first space splits the label: "Jan 2024" gives "Jan" and "2024", and "a b c"
        // gives "a" and "b c". With no space, one line is drawn.
        int space = formattedLabel.indexOf(' ');
        String first = space < 0 ? formattedLabel : formattedLabel.substring(0, space);
        c.drawText(first, x, y, mFirstPaint);
        if (space >= 0) {
            // The second line sits one line spacing of the first paint below the first.
            c.drawText(formattedLabel.substring(space + 1), x, y + mFirstPaint.getFontSpacing(), mSecondPaint);
        }
    }
}
