/*
 * Holds one set of sizes for widget content, so a layout can scale by receiving a different
 * instance. The constructor values are the base sizes. The getters expose them again under role
 * names and derive a few more, recomputing each time they are read.
 */
package com.selvifen.modules.appWidget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Each field's name gives its nominal size, but the actual value is whatever the caller passes in.
 */
class WidgetContentDimens(
    val space1: Dp,
    val space2: Dp,
    val space3: Dp,
    val space4: Dp,
    val space6: Dp,
    val space8: Dp,
    val space9: Dp,
    val space10: Dp,
    val space12: Dp,
    val space13: Dp,
    val space14: Dp,
    val space15: Dp,
    val space16: Dp,
    val space20: Dp,
    val space24: Dp,
    val space25: Dp,
    val space26: Dp,
    val space36: Dp,
    val space46: Dp,
    val space80: Dp,
    val space90: Dp,
    val space120: Dp,
    val space140: Dp,
    val space308: Dp,
    val textSp8: Dp,
    val textSp10: Dp,
    val textSp12: Dp,
    val textSp14: Dp,
    val iconSp16: Dp,
    ) {
    val textGlanceFinePrint8dp: Dp get() = space8
    val textGlanceCaption10dp: Dp get() = space10
    val textGlanceBody12dp: Dp get() = space12
    val textGlanceTitle14dp: Dp get() = space14
    /**
     * The sp-named aliases still return Dp; only packMainFontSize and packDescriptionFontSize
     * convert to TextUnit.
     */
    val textGlanceLabel10sp: Dp get() = textSp10
    val textGlanceLabel12sp: Dp get() = textSp12
    val textGlanceTitle14sp: Dp get() = textSp14
    val textGlanceMicro8sp: Dp get() = textSp8

    /** Sizes of the hot promo pack card, named by its callers. */
    val space8b: Dp get() = space8
    val spaceH24: Dp get() = space24
    /**
     * Midpoint of space2 and space3: with 2 dp and 3 dp it gives 2.5 dp.
     */
    val space2_5: Dp get() = Dp((space2.value + space3.value) / 2)
    val hotPromoWidth: Dp get() = space80
    val hotPromoWidth4X4: Dp get() = space90
    /**
     * Reuses the Dp number as sp, so a textSp10 of 10 gives 10.sp, which then follows the user's
     * font scale.
     */
    val packMainFontSize: TextUnit get() = textSp10.value.sp
    val packDescriptionFontSize: TextUnit get() = textSp12.value.sp

}
