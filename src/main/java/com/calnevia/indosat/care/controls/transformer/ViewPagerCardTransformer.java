package com.calnevia.indosat.care.controls.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Transformer view to give slide effect
 */
public class ViewPagerCardTransformer implements ViewPager.PageTransformer {

    /**
     * Pixels. At position 1 a page is scaled to (width - scaleOffset) / width and moved down by
     * scaleOffset. For example, width 400 gives scale 0.9 and a 40 px drop.
     */
    public int scaleOffset = 40;

    @Override
    public void transformPage(@NonNull View page, float position) {
        {
            TraceUtils.logE("POSITION", String.valueOf(position));
            // Position 0 is the current page. It takes this branch with no rotation and no offset.
            if (position <= 0) // [-Infinity,0]
            {
                // This page is the most left view, or the distance between this page and the most left view is
                // negative.
                // Rotate and slide the left page out
                page.setTranslationX(0);
                page.setTranslationY(0);

                page.setScaleX(1);
                page.setScaleY(1);

                page.setRotation(45 * position);

                // The width is divided as an int before multiplying, so width 1000 at -0.5 gives
                // 333 * -0.5 = -166.5.
                page.setTranslationX(page.getWidth() / 3 * position);
                page.setVisibility(View.VISIBLE);
            } else if (position <= 1) // (0,1]
            {
                // Shrink the right page
                float scaleFactor = (float) (page.getWidth() - scaleOffset * position)
                        / page.getWidth();
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

                // Remove the rotation and keep the right page stacked in place
                page.setRotation(0);
                // This cancels ViewPager's own offset of width * position, so right pages stay
                // stacked behind the current one.
                page.setTranslationX(-page.getWidth() * position);

                //offset the right y position
                page.setTranslationY(scaleOffset * 1 * position);
                page.setVisibility(View.VISIBLE);
            } else // (1,+Infinity]
            {
                // This page is way off-screen to the right.
                page.setVisibility(View.GONE);
            }
        }
    }
}
