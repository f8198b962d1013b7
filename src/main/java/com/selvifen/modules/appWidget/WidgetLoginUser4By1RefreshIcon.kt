/*
 * Draws the small refresh icon of the 4x1 widget and, when it is tapped, runs
 * WidgetRefreshCallback with the refresh type "quota_4x1". The icon's drawable and tint come from
 * WidgetQuotaState, and the tint is resolved through context.widgetResourceColor. The ColumnScope
 * receiver is not used in the body.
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
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.size

@Composable
internal fun ColumnScope.WidgetLoginUser4By1RefreshIcon(
    state: WidgetQuotaState,
    context: Context
) {
    Image(
        provider = ImageProvider(state.widgetRefreshIconDrawable),
        contentDescription = "Refresh",
        colorFilter = ColorFilter.tint(context.widgetResourceColor(state.refreshIconColor)),
        modifier = GlanceModifier
            .size(context.widgetContentDimens().space16)
            // Requests a refresh of the 4x1 quota data
            .clickable(
                actionRunCallback<WidgetRefreshCallback>(
                    actionParametersOf(RefreshTypeKey to "quota_4x1")
                )
            )
    )
}
