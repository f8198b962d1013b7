/*
 * Builds the header row of the medium dashboard widget. A bold label takes the free width, and an
 * optional tinted refresh icon sits after it. Clicking the icon runs WidgetRefreshCallback with
 * action parameters. The caller can supply those parameters directly; otherwise they are built
 * from refreshType. The colours and drawables come from WidgetQuotaState.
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

/**
 * Row with the "Dashboard" label and, when not [isLoading] / [isRefreshing], a refresh control.
 */
internal class WidgetMediumDashboardRowContent(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val isLoading: Boolean,
    private val isRefreshing: Boolean,
    private val refreshClickParameters: ActionParameters?,
    private val refreshType: String
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val dashboardLabel = AppStrings.getInstance().getString(
            context, "dashboard", R.string.dashboard
        )
        val labelStyle = TextStyle(
            color = widgetResourceColor(context, state.textColor),
            fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        // dims is read here so the icon size below uses the same dimension set as the label.
        val dims = widgetContentDimens(context)
        // The weight makes the label absorb the spare width, which pushes the icon to the row's
        // end. maxLines 1 keeps the label from wrapping and pushing the icon down.
        Text(
            text = dashboardLabel,
            modifier = with(rowScope) { GlanceModifier.defaultWeight() },
            style = labelStyle,
            maxLines = 1
        )
        // The icon is hidden during a load or refresh, so this control cannot start another
        // refresh while one is running.
        if (!isLoading && !isRefreshing) {
            // Explicit refreshClickParameters win. When they are null, a fallback set is built
            // holding only RefreshTypeKey mapped to refreshType, so the callback always receives a
            // refresh type.
            Image(
                provider = ImageProvider(state.widgetRefreshIconDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier
                    .size(dims.textSp12)
                    .clickable(
                        actionRunCallback<WidgetRefreshCallback>(
                            refreshClickParameters ?: actionParametersOf(RefreshTypeKey to refreshType)
                        )
                    ),
                colorFilter = ColorFilter.tint(widgetResourceColor(context, state.refreshIconColor))
            )
        }
    }
}
