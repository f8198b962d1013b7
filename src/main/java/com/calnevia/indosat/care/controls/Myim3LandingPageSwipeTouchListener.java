package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the landing page: a swipe to the right across more than half of the view's
 * width calls onExtremeSwipeRight.
 */
public class Myim3LandingPageSwipeTouchListener implements View.OnTouchListener {

    private float mDownX;

    public Myim3LandingPageSwipeTouchListener(Context context) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getX() - mDownX > v.getWidth() / 2f) {
                onExtremeSwipeRight();
            } else {
                v.performClick();
            }
        }
        return true;
    }

    public void onExtremeSwipeRight() {
    }
}
