/*
 * Draws a bold one-line value inside a Glance widget row. When the value is flagged low, it turns
 * red and a red warning icon is added after it. The class is built with its data and later invoked
 * from a RowScope. Colours and the error drawable come from the passed quota state, and sizes come
 * from widgetContentDimens(context).
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class WidgetPrepaid4By1ValueRow(
    private val context: Context,
    private val value: String,
    private val isLowState: Boolean,
    private val state: WidgetQuotaState,
    private val dirty: Int
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // A space2 gap separates the value from whatever the caller placed before it in the row.
        Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space2))
        // Low values switch from the state's secondary text colour to its red, so colour alone
        // already marks the warning.
        Text(
            text = value,
            style = TextStyle(
                color = if (isLowState)
                    context.widgetResourceColor(state.colorRed)
                else
                    context.widgetResourceColor(state.secondaryTextColor),
                fontSize = widgetContentDimens(context).textGlanceTitle14sp.asWidgetSp(),
                fontWeight = FontWeight.Bold
            ),
            maxLines = 1
        )
        // With isLowState true, the row gets the value, a space4 gap, then a space12 red error
        // icon; with false, it gets only the gap and the value.
        if (isLowState) {
            Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space4))
            Image(
                modifier = GlanceModifier.size(
                    widgetContentDimens(context).space12
                ),
                provider = ImageProvider(state.widgetErrorIconDrawable),
                contentDescription = "Warning",
                colorFilter = ColorFilter.tint(context.widgetResourceColor(state.colorRed))
            )
        }
    }
}
