/*
 * Tab layout whose height is made to fit its content. After the normal measure, the first child is
 * measured again with no height limit, and its natural height is used as the layout's height.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(@NonNull Context context) {
        super(context);
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first, so getMeasuredWidth below already holds the width this
        // pass computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Use the unconstrained height of the first child as the exact height
        View tabView = getChildAt(0);
        // An UNSPECIFIED height spec lets the child report its full natural height instead of one
        // clipped by the parent's spec.
        tabView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = tabView.getMeasuredHeight();
        // A negative measured height is clamped to 0.
        height = height > 0 ? height : 0;
        setMeasuredDimension(getMeasuredWidth(), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
