/*
 * Follows one gesture from the first finger down to the last finger up. ACTION_DOWN records the
 * start point and resets the finger count, each added finger can raise the peak count, and
 * ACTION_UP classifies the movement and reports it with that peak.
 */
package com.calnevia.indosat.care.controls;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports swipes and taps with the number of fingers used.
 */
public class CustomFingerGestures implements View.OnTouchListener {

    public interface OnFingerGestureListener {
        void onSwipeLeft(int fingers);

        void onSwipeRight(int fingers);

        void onSwipeUp(int fingers);

        void onSwipeDown(int fingers);

        void onTap(int fingers);
    }

    private static final float SWIPE_THRESHOLD_DP = 50;

    public OnFingerGestureListener listener;
    private float startX;
    private float startY;
    private int maxFingers;

    public void setOnFingerGestureListener(OnFingerGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                maxFingers = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // getPointerCount includes the new pointer, so a second finger gives 2. Taking the
                // max keeps the peak after fingers lift.
                maxFingers = Math.max(maxFingers, event.getPointerCount());
                break;
            case MotionEvent.ACTION_UP:
                if (listener == null) {
                    break;
                }
                // 50dp converted to pixels; on a density-3 screen the threshold is 150px.
                float threshold = SWIPE_THRESHOLD_DP * v.getResources().getDisplayMetrics().density;
                // getX() reads pointer index 0, so this measures from where the first finger went
                // down to where the last finger lifted.
                float dx = event.getX() - startX;
                float dy = event.getY() - startY;
                // Both axes under the threshold count as a tap: dx=40 and dy=-30 against 150 calls
                // onTap.
                if (Math.abs(dx) < threshold && Math.abs(dy) < threshold) {
                    listener.onTap(maxFingers);
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        listener.onSwipeLeft(maxFingers);
                    } else {
                        listener.onSwipeRight(maxFingers);
                    }
                } else if (dy < 0) {
                    listener.onSwipeUp(maxFingers);
                } else {
                    listener.onSwipeDown(maxFingers);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, and returning true on ACTION_DOWN is what keeps the rest of the
        // gesture, up to ACTION_UP, coming to this listener.
        return true;
    }
}
