/*
 * Builds a header row for use inside a Glance Row: the launcher icon at space16, a space8 gap,
 * then the app name in 12sp normal-weight secondary text. The icon and the text colour both come
 * from WidgetQuotaState, so the header follows whatever theme that state carries.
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
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Composable
internal fun RowScope.WidgetGuestAgnosticLogoRow(
    state: WidgetQuotaState,
    context: Context,
    headerAppName: String
) {
    Image(
        ImageProvider(state.launcherIcon), contentDescription = "Logo",
        modifier = GlanceModifier.size(widgetContentDimens(context).space16)
    )
    Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space8))
    // One line only, so a long app name stays level with the icon.
    Text(
        headerAppName,
        style = TextStyle(
            color = widgetResourceColor(context, state.secondaryTextColor),
            fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
            fontWeight = FontWeight.Normal
        ), maxLines = 1
    )
}
