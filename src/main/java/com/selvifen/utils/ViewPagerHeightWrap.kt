package com.selvifen.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Fits a ViewPager2's height to the page on screen, whose content height changes as it loads. */
class ViewPagerHeightWrap {

    fun updatePagerHeightForChild(aPage: View, aPager: ViewPager2) {
        aPage.measure(
            View.MeasureSpec.makeMeasureSpec(aPager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (aPager.layoutParams.height != aPage.measuredHeight) {
            aPager.layoutParams = aPager.layoutParams.also { it.height = aPage.measuredHeight }
        }
    }
}
