/*
 * Shows the current month's quota image centred in its row at the space46 size, or the state's
 * placeholder drawable when no image URI is given.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import android.net.Uri
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.size

internal class SpecialQuotaCenterIconRow(
    private val currentMonthQuotaImageUri: Uri?,
    private val state: WidgetQuotaState,
    private val context: Context
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The placeholder is used only when the URI is null; a non-null URI goes straight to
        // ImageProvider.
        Image(
            provider = currentMonthQuotaImageUri?.let { ImageProvider(it) }
                ?: ImageProvider(state.widgetPlaceHolderDrawable),
            contentDescription = "Center icon",
            modifier = GlanceModifier.size(context.widgetContentDimens().space46)
        )
    }
}
