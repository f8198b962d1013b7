/*
 * Draws the top row of the 2x2 quota widget: the user's name and msisdn stacked on the left, and a
 * refresh icon on the right. Tapping the icon runs WidgetRefreshCallback with RefreshTypeKey set
 * to "quota_2x2", which tells the callback which widget layout asked for the refresh. The icon is
 * left out while the widget is loading or refreshing, so no further refresh can be started from
 * this row until the current one ends.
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
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

internal class WidgetQuota2By2RowContent(
    private val widgetProfile: WidgetProfileData, private val context: Context,
    private val state: WidgetQuotaState,
    private val isLoading: Boolean,
    private val isRefreshing: Boolean
) {
    @Composable
    operator fun RowScope.invoke() {
        // defaultWeight lets the text column take all width the icon does not use, which keeps the
        // icon at the row's end.
        Column(
            modifier = GlanceModifier.defaultWeight(),
        ) {
            // The name is bold and cut to one line so a long name cannot push the row taller. The
            // msisdn below it has no line limit.
            Text(
                text = widgetProfile.userName,
                style = TextStyle(
                    color = widgetResourceColor(context, state.textColor),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel10sp),
                    fontWeight = FontWeight.Bold, textAlign = TextAlign.Start
                ),
                maxLines = 1
            )
            Text(
                text = widgetProfile.msisdn,
                style = TextStyle(
                    color = widgetResourceColor(context, state.textColor),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel10sp)
                )
            )
        }

        // Refresh Button
        if (!isLoading && !isRefreshing) {
            // Both isLoading and isRefreshing must be false for the icon to appear. The icon is 16
            // units in size and tinted with refreshIconColor so it follows the state's colour
            // scheme.
            Image(
                provider = ImageProvider(state.widgetRefreshIconDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(widgetContentDimens(context).iconSp16).clickable(
                    actionRunCallback<WidgetRefreshCallback>(actionParametersOf(RefreshTypeKey to "quota_2x2"))
                ),
                colorFilter = ColorFilter.tint(
                    widgetResourceColor(
                        context,
                        state.refreshIconColor
                    )
                )
            )
        }
    }

}
