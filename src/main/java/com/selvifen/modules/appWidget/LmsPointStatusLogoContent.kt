/*
 * Draws the impoin logo as a single Glance image of size space16, with the drawable taken from
 * WidgetQuotaState. LmsPointStatusLogoColumnContent invokes it inside its top Column.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.size

internal class LmsPointStatusLogoContent(
    private val state: WidgetQuotaState,
    private val context: Context,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only state.widgetImpoinLogoDrawable and the space16 dimension decide what appears; the
        // ColumnScope argument is ignored.
        Image(
            provider = ImageProvider(state.widgetImpoinLogoDrawable),
            contentDescription = "impoin",
            modifier = GlanceModifier.size(context.widgetContentDimens().space16 )
        )
    }
}
