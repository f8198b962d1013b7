/*
 * Mirrors the basic-point column for bonus points: a gray bold label, a small gap and a black bold
 * value line. They are emitted without a wrapping layout, so they land in the caller's Column on
 * the right-hand side of LmsPointDetailRow.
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
internal fun LmsBonusPointColumn(
    context: Context,
    state: WidgetQuotaState,
    lmsData: ImPointData,
) {
    // The label text comes from AppStrings, which is given the "bonus_point" key together with the
    // bonus_point resource id.
    Text(
        text = AppStrings.getInstance().getString(
            context,
            "bonus_point",
            R.string.bonus_point,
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
            // A null bonus balance falls back to "0", the same way the basic column handles its
            // balance.
            append(lmsData.redeemablePointsBonus ?: "0")
            // Uses its own "bonus_point_pts" key while sharing the R.string.pts resource with the
            // basic column.
            append(
                AppStrings.getInstance().getString(
                    context,
                    "bonus_point_pts",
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
