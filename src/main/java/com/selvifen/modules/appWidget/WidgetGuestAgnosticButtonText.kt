/*
 * Renders a primary button's label as bold, centred white text at the 12sp widget label size. The
 * colour comes from the state's colorWhite1 resource.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Composable
internal fun WidgetGuestAgnosticButtonText(
    context: Context,
    state: WidgetQuotaState,
    primaryButtonTitle: String
) {
    // Limited to one line, so a long title cannot make the button taller.
    Text(
        text = primaryButtonTitle,
        style = TextStyle(
            color = widgetResourceColor(context, state.colorWhite1),
            fontWeight = FontWeight.Bold,
            fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
            textAlign = TextAlign.Center
        ),
        maxLines = 1
    )
}
