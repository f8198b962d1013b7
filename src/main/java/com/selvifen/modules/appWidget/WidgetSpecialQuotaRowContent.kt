/*
 * Builds the header row of the special quota section in a Glance widget. It holds a bold label
 * that takes the free width, and a refresh icon shown only when nothing is posted, loading or
 * refreshing. Tapping the icon runs WidgetRefreshCallback with refreshType passed under
 * RefreshTypeKey, so the callback receives which refresh was asked for. The class holds its inputs
 * and is invoked from a RowScope.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.RowScope
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

internal class WidgetSpecialQuotaRowContent(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val isPosted: Boolean,
    private val isSpecialQuotaLoading: Boolean,
    private val isSpecialQuotaRefreshing: Boolean,
    private val refreshType: String
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        Text(
            text = AppStrings.getInstance().getString(context, "special_quota", R.string.specialquota),
            modifier = with(rowScope) { GlanceModifier.defaultWeight() },
            style = TextStyle(
                color = context.widgetResourceColor(state.secondaryTextColor),
                fontSize = widgetContentDimens(context).textGlanceLabel10sp.asWidgetSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            ),
            maxLines = 1
        )
        // With isPosted false, loading false and refreshing true, the icon is hidden, so no
        // further refresh can be tapped here while one is shown as running.
        if (!isPosted && !isSpecialQuotaLoading && !isSpecialQuotaRefreshing) {
            Image(
                modifier = GlanceModifier
                    .size(widgetContentDimens(context).textSp12)
                    .clickable(
                        onClick = actionRunCallback<WidgetRefreshCallback>(
                            actionParametersOf(RefreshTypeKey to refreshType)
                        )
                    ),
                provider = ImageProvider(state.widgetRefreshIconDrawable),
                contentDescription = "Refresh",
                colorFilter = ColorFilter.tint(context.widgetResourceColor(state.refreshIconColor))
            )
        }
    }
}
