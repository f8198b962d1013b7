/*
 * Draws a bold, centred title in the state's text colour at the 12sp widget label size. Its line
 * limit depends on the agnostic flag.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Composable
internal fun RowScope.WidgetGuestAgnosticTitleText(
    title: String,
    context: Context,
    state: WidgetQuotaState,
    isAgnostic: Boolean
) {
    // Agnostic layouts cap the title at two lines; otherwise Int.MAX_VALUE leaves it effectively
    // unlimited.
    Text(
        text = title,
        style = TextStyle(
            color = widgetResourceColor(context, state.textColor),
            fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        maxLines = if (isAgnostic) 2 else Int.MAX_VALUE
    )
}
