/*
 * Draws the label of the large widget's primary button as one line of bold, centered text in
 * state's white color, sized by the widget's 12sp label dimension. Because the class implements a
 * no-argument composable function type, an instance can be passed directly as slot content.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class WidgetGuestAgnosticLargeButtonContent(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val primaryButtonTitle: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = primaryButtonTitle,
            style = TextStyle(
                color = context.widgetResourceColor(state.colorWhite1),
                fontWeight = FontWeight.Bold,
                fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                textAlign = TextAlign.Center
            ),
            maxLines = 1,
        )
    }
}
