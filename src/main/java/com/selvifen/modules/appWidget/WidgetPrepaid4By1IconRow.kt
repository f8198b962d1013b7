/*
 * Draws a small tinted icon followed by a one-line label inside a Glance widget row. The class is
 * built with its icon, label and quota state, then invoked from within a RowScope. Each call reads
 * sizes from widgetContentDimens(context).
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
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R

internal class WidgetPrepaid4By1IconRow(
    private val icon: Int,
    private val context: Context,
    private val state: WidgetQuotaState,
    private val label: String,
    private val dirty: Int
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // The icon is a space12 square tinted with the state's gray colour, so the same drawable
        // follows whatever colours the state supplies.
        Image(
            modifier = GlanceModifier.size(
                widgetContentDimens(context).space12
            ),
            provider = ImageProvider(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                context.widgetResourceColor(state.colorGray89)
            )
        )
        Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space4))
        // The label colour comes from a fixed resource, not from the state, and maxLines = 1 keeps
        // the row one line high.
        Text(
            text = label,
            style = TextStyle(
                color = context.widgetResourceColor(R.color.gray12),
                fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp()
            ),
            maxLines = 1
        )
    }
}
