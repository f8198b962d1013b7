/*
 * Renders a button label as bold, centred 12sp text. Its colour is the fixed white1 resource, not
 * a colour read from WidgetQuotaState as other widget texts use. It attaches no click action, so
 * any clickable behaviour belongs to the caller's container.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R

internal class WidgetGuestContentMediumButtonText(
    private val buttonText: String,
    private val context: Context
) {

    @Composable
    fun Content() {
        Text(
            text = buttonText,
            style =
                TextStyle(
                    color = widgetResourceColor(context, R.color.white1),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
        )
    }
}
