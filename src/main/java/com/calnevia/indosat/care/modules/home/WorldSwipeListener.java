/*
 * Touch listener that calls the activity's navigationMyIM3World with "swipe" on a left swipe,
 * after the base class's own onSwipeLeft has run.
 */
package com.calnevia.indosat.care.modules.home;

import android.content.Context;

import com.calnevia.indosat.care.controls.OnSwipeTouchListener;

public class WorldSwipeListener extends OnSwipeTouchListener {
    public final HomeFragment fragment;

    public WorldSwipeListener(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSwipeLeft() {
        super.onSwipeLeft();
        this.fragment.mActivity.navigationMyIM3World("swipe");
    }
}
