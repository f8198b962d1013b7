/*
 * Draws the branding row of the medium guest widget: a square launcher icon, a small spacer and
 * the app name. Content is a RowScope extension, so the caller must place it inside a Row. Sizes
 * come from widgetContentDimens and colours from WidgetQuotaState.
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
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

internal class WidgetGuestContentMediumRow(
    private val state: WidgetQuotaState,
    private val context: Context
) {

    @Composable
    fun RowScope.Content() {
        Image(
            provider = ImageProvider(state.launcherIcon),
            contentDescription = "Logo",
            modifier =
                GlanceModifier.size(widgetContentDimens(context).space16)
        )
        Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space4))
        // The app name is fetched through AppStrings with the key guest_app_name and with
        // R.string.app_name passed alongside it. The text sets only colour and size, leaving
        // weight and alignment at their defaults.
        Text(
            text = AppStrings.getInstance().getString(context, "guest_app_name", R.string.app_name),
            style =
                TextStyle(
                    color = widgetResourceColor(context, state.colorBlack22),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp)
                )
        )
    }
}
