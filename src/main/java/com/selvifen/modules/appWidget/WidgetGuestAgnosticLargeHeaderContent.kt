/*
 * Builds the header row of the large widget: the launcher icon from state, a small gap, then the
 * app name in state's secondary text color at the 12sp label size. As a composable function of
 * RowScope it is meant to run inside a Row, which supplies the scope and lays the elements out in
 * call order.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class WidgetGuestAgnosticLargeHeaderContent(
    private val state: WidgetQuotaState,
    private val context: Context,
    private val headerAppName: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        with(scope) {
            // The logo is a square, with space16 on each side, so it stays the same size whatever
            // length headerAppName has.
            Image(
                modifier = GlanceModifier.size(context.widgetContentDimens().space16),
                provider = ImageProvider(resId = state.launcherIcon),
                contentDescription = "Logo",
            )
            Spacer(GlanceModifier.width(context.widgetContentDimens().space4))
            Text(
                text = headerAppName,
                style = TextStyle(
                    color = context.widgetResourceColor(state.secondaryTextColor),
                    fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                ),
            )
        }
    }
}
