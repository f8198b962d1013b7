/*
 * Draws two strokes on the same oval: first the full 270-degree track, then the finished part over
 * it, sized by progress/max. Each setter stores its value and calls invalidate so that onDraw
 * repaints. max is kept positive and progress is capped at max, so the finished arc never sweeps
 * past the track.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress arc open at the bottom (270 degrees): the unfinished track in grey, the part progress/max of it in the
 * finished colour.
 */
public class ArcProgress extends View {

    private static final float ARC_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private float progress;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.rgb(72, 106, 176);
    private final float strokeWidth;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so onDraw never divides by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Capped at the current max, so 150 with max 100 draws the full arc. A later setMax does
        // not re-cap a value already stored.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2f;
        // Inset by half the stroke width, because a stroke is centred on the oval's edge and would
        // otherwise be cut off at the view border.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // Canvas angles run clockwise from 3 o'clock, so 270 is the top. 270 - 135 = 135 starts at
        // the lower left, and the 270-degree sweep ends at 45, the lower right, leaving the bottom
        // open.
        float startAngle = 270 - ARC_ANGLE / 2f;
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(bounds, startAngle, ARC_ANGLE, false, paint);
        paint.setColor(finishedStrokeColor);
        // The sweep grows linearly from the same start: progress 50 of max 100 sweeps 135 degrees.
        canvas.drawArc(bounds, startAngle, ARC_ANGLE * progress / max, false, paint);
    }
}
