/*
 * Either startScroll overload has its duration replaced by the duration field, 1000 ms unless
 * changed, so every scroll run by this scroller takes that long whatever the distance. The field
 * can be changed before a scroll starts.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Pager scroller whose page change always takes the same time, whatever distance is left.
 */
public class FixedSpeedScroller extends Scroller {

    public int duration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument passed in by the caller is ignored here.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
