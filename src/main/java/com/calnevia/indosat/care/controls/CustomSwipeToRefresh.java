/*
 * Swipe-to-refresh container that leaves horizontal drags to its children. Each touch gesture
 * records where it started; once the finger has moved sideways past the system touch slop, the
 * rest of that gesture is never intercepted, and every other case goes to the normal refresh
 * handling.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    /**
     * Touch slop comes from the context's ViewConfiguration; startX and isDragging are reset at
     * each ACTION_DOWN.
     */
    public int touchSlop;
    public float startX;
    public boolean isDragging;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Horizontal drags beyond the touch slop are not intercepted for refreshing
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // A new gesture resets the horizontal state, so a previous sideways drag does not
                // carry over into the next touch.
                startX = ev.getX();
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float xDiff = Math.abs(ev.getX() - startX);
                // Once latched, later moves stay un-intercepted even if the finger drifts back;
                // with a slop of 8 px, a 10 px sideways move latches.
                if (isDragging || xDiff > touchSlop) {
                    isDragging = true;
                    return false;
                }
                break;
            }
        }
        // Vertical moves within the slop and every other action fall through to
        // SwipeRefreshLayout's own pull detection.
        return super.onInterceptTouchEvent(ev);
    }
}
