/*
 * A vertical LinearLayout that sets up its own look: full-width, wrap-content layout params, equal
 * left and right margins, and a top-corner background drawable.
 */
package com.selvifen.controls.custombottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.intuit.sdp.R;

public class CustomBottomSheetLayout extends LinearLayout {

    public CustomBottomSheetLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomBottomSheetLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomBottomSheetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomBottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors call this, so creation in code and inflation from XML end up with the
     * same orientation, margins and background.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float and the cast truncates, so a 7.6 px dimension
        // gives a 7 px margin on each side. Top and bottom stay 0.
        params.setMargins
                (
                        (int) context.getResources().getDimension(R.dimen._7sdp),
                        0,
                        (int) context.getResources().getDimension(R.dimen._7sdp),
                        0
                );

        setBackground(ContextCompat.getDrawable(context, com.selvifen.controls.R.drawable.bg_top_corner));
        setLayoutParams(params);
    }
}
