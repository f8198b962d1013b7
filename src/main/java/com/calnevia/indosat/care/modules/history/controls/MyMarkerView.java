/*
 * Draws the chart popup for a highlighted point: refreshContent writes the point's value into the
 * tvContent text, and getOffset places the popup centered above the touched spot.
 */
package com.calnevia.indosat.care.modules.history.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.calnevia.indosat.care.R;

import java.text.NumberFormat;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    public TextView contentTextView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentTextView = findViewById(R.id.tvContent);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value, and any other entry shows its y value, both
        // through the default-locale NumberFormat.
        if(e instanceof CandleEntry){
            CandleEntry ce = (CandleEntry) e;
            contentTextView.setText(String.format("%s", NumberFormat.getInstance().format((ce.getHigh()))));
        } else{
            contentTextView.setText(String.format("%s", NumberFormat.getInstance().format((e.getY()))));
        }
        // Called after the text is set so the base class works with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so a 100 by 40 view gets an
        // offset of (-50, -40).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

}
