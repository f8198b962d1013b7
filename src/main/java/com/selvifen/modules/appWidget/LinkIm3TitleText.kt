/*
 * Renders the second agnostic button's label as one centred line of bold 12sp text in the state's
 * red colour resource.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

@Composable
internal fun LinkIm3TitleText(context: Context, state: WidgetQuotaState, linkIm3Title: String) {
    // maxLines = 1 stops a long label from making this button taller than its neighbour in the
    // shared row.
    Text(
        text = linkIm3Title,
        style = TextStyle(
            color = widgetResourceColor(context, state.colorRed),
            fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        maxLines = 1
    )
}
