/*
 * Turns finger gestures into navigation. A left swipe and a click both call the activity's
 * navigationMyIM3World, tagged "swipe" or "click", while a right swipe does nothing.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.controls.CustomFingerGestures;

public class WorldGestureListener implements CustomFingerGestures.OnFingerGestureListener {
    public final HomeFragment fragment;

    public WorldGestureListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwipeRight(int fingers, long gestureDuration, double gestureDistance) {
    }

    @Override
    public void onSwipeLeft(int fingers, long gestureDuration, double gestureDistance) {
        this.fragment.mActivity.navigationMyIM3World("swipe");
    }

    @Override
    public boolean onClick(int numberOfClicks, long gestureDuration, double gestureDistance) {
        this.fragment.mActivity.navigationMyIM3World("click");
        return false;
    }
}
