/*
 * Draws buySimTitle as one centred, bold line in state.colorWhite1 at the textGlanceLabel12sp
 * size, with maxLines 1 so longer text does not wrap. Content has no scope receiver, so any
 * container can call it.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

internal class WidgetAgnosticBuySimTitle(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val buySimTitle: String,
) {
    @Composable
    fun Content() {
        Text(
            text = buySimTitle,
            style =
                TextStyle(
                    color = widgetResourceColor(context, state.colorWhite1),
                    fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            maxLines = 1,
        )
    }
}
