/*
 * Fills the caller's RowScope with the 4x1 guest widget header: the launcher icon, a small gap and
 * the app name. The items appear in call order, icon first. Sizes come from
 * widgetContentDimens(context), and the text color is the state's secondaryTextColor resolved
 * through widgetResourceColor.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class WidgetGuestQuota4By1HeaderRow(
    private val state: WidgetQuotaState,
    private val context: Context,
    private val headerAppName: String
) {

    @Composable
    operator fun invoke(row: RowScope) {
        row.apply {
            // The image is sized square by the space16 dimension. Its contentDescription is the
            // literal "Logo" and does not come from a string resource.
            Image(
                provider = ImageProvider(state.launcherIcon),
                contentDescription = "Logo",
                modifier = GlanceModifier.size(widgetContentDimens(context).space16)
            )
            // A fixed space4 gap separates the icon from the name. It takes no weight, so the row
            // does not stretch.
            Spacer(
                modifier = GlanceModifier
                    .width(widgetContentDimens(context).space4)
            )
            // The text has no size modifier, so it takes only the width its content needs next to
            // the icon.
            Text(
                text = headerAppName,
                style = TextStyle(
                    color = widgetResourceColor(context, state.secondaryTextColor),
                    fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp()
                )
            )
        }
    }
}
