/*
 * Writes two single-line, bold labels into the caller's column: first a title looked up through
 * AppStrings under your_total_point, then the redeemable point total. Both labels use
 * state.colorBlack22 and the textGlanceLabel12sp size. To keep them looking alike, change their
 * styles together.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

internal class LmsPointStatusPointsContent(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val redeemableTotalPoints: String,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // maxLines = 1 keeps the title on one line, however long the looked-up string is.
        Text(
            text = AppStrings.getInstance().getString(
                aContext = context,
                aKey = "your_total_point",
                aResourceId = R.string.ytp
            ),
            style = TextStyle(
                color = widgetResourceColor(context, state.colorBlack22),
                fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                fontWeight = FontWeight.Bold,
            ),
            maxLines = 1
        )

        // The total is used exactly as passed, with no number formatting. The suffix from
        // redeem_point_table is appended with no separator. For example, "1250" is followed
        // directly by that string.
        Text(
            text = "$redeemableTotalPoints${
                AppStrings.getInstance().getString(
                    aContext = context,
                    aKey = "redeem_point_table",
                    aResourceId = R.string.pts
                )
            }",
            style = TextStyle(
                color = widgetResourceColor(context, state.colorBlack22),
                fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                fontWeight = FontWeight.Bold
            ),
            maxLines = 1
        )
    }
}
