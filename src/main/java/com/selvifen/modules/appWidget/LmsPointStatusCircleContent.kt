/*
 * Draws one fixed-size Glance image for the point status widget, taking the drawable from
 * WidgetQuotaState and the size from the context's space36 dimension.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.size

internal class LmsPointStatusCircleContent(
    private val state: WidgetQuotaState,
    private val context: Context,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The ColumnScope argument is not used; it only lets LmsPointStatusLogoColumnContent
        // invoke this from within a Column.
        Image(
            provider = ImageProvider(state.widgetImpoinBgCircleDrawable),
            contentDescription = "impoin",
            modifier = GlanceModifier.size(context.widgetContentDimens().space36 )
        )
    }
}
