/*
 * Stacks a bold title, a regular-weight subtitle and a full-width row of two buttons, with spacers
 * between them. Sizes go through asWidgetSp, and colours are resolved through widgetResourceColor
 * from resources held in WidgetQuotaState.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Composable
internal fun ColumnScope.AgnosticTextColumn(
    title: String,
    context: Context,
    state: WidgetQuotaState,
    subtitle: String,
    linkButtonDeeplink: String,
    buySimTitle: String,
    linkIm3Title: String
) {
    // The title and subtitle differ only in size dimension, weight and colour resource. Neither
    // sets maxLines, so long strings may wrap and push the buttons down.
    Text(
        text = title,
        style = TextStyle(
            fontSize = widgetContentDimens(context).textGlanceTitle14sp.asWidgetSp(),
            fontWeight = FontWeight.Bold,
            color = widgetResourceColor(context, state.colorBlack22)
        )
    )
    Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
    Text(
        text = subtitle,
        style = TextStyle(
            fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp(),
            fontWeight = FontWeight.Normal,
            color = widgetResourceColor(context, state.colorGray8)
        )
    )
    // This spacer uses space8 rather than the space4 used between title and subtitle, which sets
    // the text block apart from the buttons.
    Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space8))
    // Dua tombol CTA berdampingan selebar baris, rata tengah
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Row supplies the RowScope that AgnosticButtonsRow needs for its defaultWeight
        // modifiers. The arguments are forwarded exactly as received.
        AgnosticButtonsRow(context, state, linkButtonDeeplink, buySimTitle, linkIm3Title)
    }
}
