/*
 * Draws the hot promo header row: a single-line bold label that takes the row's free width,
 * followed by a refresh icon. The icon appears only while promos are neither loading nor
 * refreshing, and tapping it runs WidgetRefreshCallback.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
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

@Composable
internal fun RowScope.WidgetMediumHotPromoRow(
    context: Context,
    state: WidgetQuotaState,
    isHotPromoLoading: Boolean,
    isHotPromoRefreshing: Boolean,
    refreshClickParameters: ActionParameters?,
    refreshType: String,
) {
    // The label is looked up by the key "hot_promo" with R.string.hot_promo passed alongside.
    // defaultWeight lets it fill whatever width the icon leaves, and maxLines keeps it to one
    // line.
    Text(
        text = AppStrings.getInstance().getString(context, "hot_promo", R.string.hot_promo),
        modifier = GlanceModifier.defaultWeight(),
        style = TextStyle(
            color = widgetResourceColor(context, state.secondaryTextColor),
            fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        ),
        maxLines = 1,
    )
    // While a load or a refresh is in progress the icon is not drawn, so no further refresh can be
    // started from this row until both flags are false.
    if (!isHotPromoLoading && !isHotPromoRefreshing) {
        // The icon uses the same 12 sp dimension as the label text. When no click parameters are
        // supplied, the callback receives only RefreshTypeKey mapped to refreshType.
        Image(
            ImageProvider(state.widgetRefreshIconDrawable),
            contentDescription = "Refresh",
            modifier = GlanceModifier
                .size(widgetContentDimens(context).textSp12)
                .clickable(
                    onClick = actionRunCallback<WidgetRefreshCallback>(
                        refreshClickParameters ?: actionParametersOf(RefreshTypeKey to refreshType),
                    ),
                ),
            colorFilter = ColorFilter.tint(widgetResourceColor(context, state.refreshIconColor)),
        )
    }
}
