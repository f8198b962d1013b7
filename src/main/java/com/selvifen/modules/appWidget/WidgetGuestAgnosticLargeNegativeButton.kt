/*
 * Renders the negative button's label as bold, centred 12sp text in the state's red colour.
 * maxLines is 1, so a long title cannot wrap onto a second line. Clicks are handled by the
 * enclosing Box in WidgetGuestAgnosticLargeAction, not here.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

internal class WidgetGuestAgnosticLargeNegativeButton(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val linkButtonTitle: String
) {

    @Composable
    fun Content() {
        Text(
            text = linkButtonTitle,
            style =
                TextStyle(
                    color = widgetResourceColor(context, state.colorRed),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
            maxLines = 1
        )
    }
}
