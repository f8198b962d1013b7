/*
 * Renders a full-width box with its content centered and a background drawable taken from state.
 * Tapping it runs WidgetCardClickCallback with a deeplink parameter. The label inside comes from
 * WidgetNegativeButtonText, built from the same display data.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import com.selvifen.dialogs.model.CommonDialogDisplayData

@Composable
fun RowScope.WidgetLoginUserLargeRowContent(
    widgetLargeData: CommonDialogDisplayData?,
    state: WidgetQuotaState,
    context: Context
) {
    // Missing or blank negative URL opens the home deeplink
    val actionDeeplinkUrlValue = widgetLargeData?.negativeUrl?.takeIf { it.isNotBlank() } ?: "HOME"
    // The URL reaches WidgetCardClickCallback only as an action parameter under DeeplinkUrlKey. A
    // null widgetLargeData still yields a clickable box: a negativeUrl of "  " or null becomes
    // "HOME". WidgetNegativeButtonText returns something that must be invoked here, inside
    // content, for the label to be drawn.
    Box(
        modifier = GlanceModifier.fillMaxWidth()
            .background(
                ImageProvider(state.widgetSolidRedRoundBackgroundDrawable)
            )
            .clickable(
                actionRunCallback<WidgetCardClickCallback>(
                    actionParametersOf(
                        DeeplinkUrlKey to actionDeeplinkUrlValue
                    )
                )
            ),
        contentAlignment = Alignment.Center,
        content = {
            WidgetNegativeButtonText(
                widgetLargeData = widgetLargeData,
                context = context
            ).invoke()
        }
    )
}
