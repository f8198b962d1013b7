/*
 * Draws the label half of a usage row: a space12 icon, a space4 gap and one line of label text.
 * The icon and the text are both tinted with state.colorGray89. Content extends RowScope, so it
 * runs inside a Row.
 */
package com.selvifen.modules.appWidget

import androidx.compose.ui.unit.Dp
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
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class UsageItemLabel(
    private val icon: Int,
    private val label: String,
    private val context: Context,
    private val state: WidgetQuotaState,
    private val labelTextSize: Dp,
) {
    @Composable
    fun RowScope.Content() {
        Image(
            provider = ImageProvider(icon),
            contentDescription = label.ifBlank { "Item" },
            modifier = GlanceModifier.size(widgetContentDimens(context).space12),
            colorFilter = ColorFilter.tint(widgetResourceColor(context, state.colorGray89)),
        )
        Spacer(GlanceModifier.width(widgetContentDimens(context).space4))
        Text(
            text = label.takeIf { it.trim().isNotEmpty() } ?: "---",
            style =
                TextStyle(
                    color = widgetResourceColor(context, state.colorGray89),
                    fontSize = labelTextSize.asWidgetSp(),
                ),
            maxLines = 1,
        )
    }
}
