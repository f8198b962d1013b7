// Stand-in for MPAndroidChart's ChartAnimator (MPAndroidChart is JitPack-only, not served by the registry): the animation phases; this chart does not animate, so both stay 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
