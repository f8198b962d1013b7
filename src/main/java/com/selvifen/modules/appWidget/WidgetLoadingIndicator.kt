/*
 * Shows the quota state's loading drawable as an image sized to space24 from the widget content
 * dimensions. Callers construct it and call it straight away, as WidgetBannerContent does.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size

internal class WidgetLoadingIndicator(
    private val state: WidgetQuotaState,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        val dimens = widgetContentDimens(context)
        Image(
            provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
            contentDescription = "Loading",
            modifier = GlanceModifier.size(dimens.space24)
        )
    }
}
