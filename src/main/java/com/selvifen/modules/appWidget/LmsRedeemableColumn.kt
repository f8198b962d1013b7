/*
 * Fills the points background column with the total redeemable points block on top and the
 * basic/bonus detail row below. Three equally weighted spacers spread the leftover height evenly
 * above, between and below the two blocks.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.modules.myim3.model.ImPointData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * A ColumnScope extension so its Spacers can call defaultWeight; it must be called inside a
 * Column, as LmsPointStatusRow does.
 */
@Composable
internal fun ColumnScope.LmsRedeemableColumn(
    context: Context,
    state: WidgetQuotaState,
    redeemableTotalPoints: String?,
    lmsData: ImPointData
) {
    Spacer(modifier = GlanceModifier.defaultWeight())
    // total redeemable point
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = AppStrings.getInstance().getString(
                context,
                "your_total_point",
                R.string.ytp,
            ),
            maxLines = 1,
            style = TextStyle(
                color = widgetResourceColor(context, state.colorGray89),
                fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel10sp),
                fontWeight = FontWeight.Bold,
            ),
        )

        // A space2 gap, smaller than the space4 gap used in the basic and bonus columns.
        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space2))
        Text(
            text = buildString {
                // The total string comes from the caller rather than from lmsData and is appended
                // as passed. It is followed by the suffix looked up under the "basic_point_pts"
                // key shared with the basic column.
                append(redeemableTotalPoints)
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
    Spacer(modifier = GlanceModifier.defaultWeight())
    // basic + bonus points
    Row(
        modifier = GlanceModifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Called within this Row so LmsPointDetailRow gets the RowScope its weighted columns need.
        LmsPointDetailRow(context, state, lmsData)
    }
    // This is the third weighted spacer; together with the other two, if 30 units of height are
    // free, each spacer takes 10.
    Spacer(modifier = GlanceModifier.defaultWeight())
}
