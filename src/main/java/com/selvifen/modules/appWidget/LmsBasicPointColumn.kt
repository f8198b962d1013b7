/*
 * Renders the basic-point label and the redeemable basic-point value as two bold single-line texts
 * with a small gap between them. It adds no container of its own, so the caller decides how they
 * stack; LmsPointDetailRow places them inside a weighted Column.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.modules.myim3.model.ImPointData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

@Composable
internal fun LmsBasicPointColumn(
    context: Context,
    state: WidgetQuotaState,
    lmsData: ImPointData,
) {
    Text(
        text = AppStrings.getInstance().getString(
            context,
            "basic_point",
            R.string.bp,
        ),
        maxLines = 1,
        style = TextStyle(
            color = widgetResourceColor(context, state.colorGray89),
            fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel10sp),
            fontWeight = FontWeight.Bold,
        ),
    )
    Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
    Text(
        text = buildString {
            // A null basic balance is shown as "0", so the value line is never empty.
            append(lmsData.redeemablePointsBasic ?: "0")
            // The points suffix is appended directly after the number with no separator added
            // here, so a balance of 120 is followed immediately by the suffix string.
            append(
                AppStrings.getInstance().getString(
                    context,
                    "basic_point_pts",
                    R.string.pts,
                ),
            )
        },
        maxLines = 1,
        style = TextStyle(
            color = widgetResourceColor(context, state.colorBlack22),
            fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel10sp),
            fontWeight = FontWeight.Bold,
        ),
    )
}
