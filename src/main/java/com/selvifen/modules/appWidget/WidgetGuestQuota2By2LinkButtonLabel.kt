/*
 * Draws the text of the agnostic link button. It uses bold, centered text in the state's red
 * color, resolved through widgetResourceColor, at the 12sp label size converted with asWidgetSp.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

internal class WidgetGuestQuota2By2LinkButtonLabel(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val linkButtonTitle: String
) {

    @Composable
    operator fun invoke() {
        val linkTextColor = widgetResourceColor(context, state.colorRed)
        // maxLines = 1 keeps any title to a single line, so long titles cannot grow the button's
        // height.
        Text(
            text = linkButtonTitle,
            style = TextStyle(
                color = linkTextColor,
                fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )
    }
}
