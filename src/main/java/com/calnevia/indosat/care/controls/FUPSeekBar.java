/*
 * Draws the stock seek bar, then paints progressText centred on the thumb in white 10sp text.
 * Setting the text invalidates the view. With null or empty text, or no thumb, only the stock bar
 * is drawn.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The fair-usage quota bar of the legacy package cards: a seek bar, with an optional text on its thumb. */
public class FUPSeekBar extends AppCompatSeekBar {

    public String progressText;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FUPSeekBar(Context context) {
        this(context, null);
    }

    public FUPSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public FUPSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The sp unit makes the label follow the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressText == null || progressText.isEmpty() || getThumb() == null) {
            return;
        }
        Rect thumb = getThumb().getBounds();
        // Thumb bounds are relative to the padded track, which the seek bar shifts by the thumb
        // offset. Padding is added and the offset taken back to get view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        // ascent is negative, so subtracting half of descent+ascent lowers the baseline until the
        // text is centred vertically on the thumb.
        float y = getPaddingTop() + thumb.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progressText, x, y, textPaint);
    }
}
