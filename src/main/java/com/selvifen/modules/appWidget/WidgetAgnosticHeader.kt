/*
 * Draws the widget header pieces: the launcher icon at space16, a space4 gap, then headerAppName
 * in state.colorBlack22 at the textGlanceLabel12sp size. Content extends RowScope, so it must be
 * called inside a Row, which lines the three elements up horizontally.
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

internal class WidgetAgnosticHeader(
    private val state: WidgetQuotaState,
    private val context: Context,
    private val headerAppName: String,
) {
    @Composable
    fun RowScope.Content() {
        Image(
            provider = ImageProvider(state.launcherIcon),
            contentDescription = "Logo",
            modifier = GlanceModifier.size(widgetContentDimens(context).space16),
        )
        Spacer(GlanceModifier.width(widgetContentDimens(context).space4))
        // No maxLines is set here, so a long headerAppName can wrap onto more lines, unlike the
        // single-line label and title texts.
        Text(
            text = headerAppName,
            style =
                TextStyle(
                    color = widgetResourceColor(context, state.colorBlack22),
                    fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp(),
                ),
        )
    }
}
