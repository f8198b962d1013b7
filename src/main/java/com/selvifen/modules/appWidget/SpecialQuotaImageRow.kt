/*
 * Lays out the card header from left to right. It shows a small leading image from totalQuotaUri,
 * a fixed gap, and a weighted column with the title and description. A larger trailing image from
 * topImageUri closes the row. Either image falls back to the placeholder drawable in
 * WidgetQuotaState when its URI is null.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import android.net.Uri
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import kotlin.jvm.internal.Ref

internal class SpecialQuotaImageRow(
    private val totalQuotaUri: Uri?,
    private val state: WidgetQuotaState,
    private val context: Context,
    private val topImageUri: Uri?,
    private val description: Ref.ObjectRef<String>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = scope.run {
        // The leading image is space16 square and padded at the top by space2.
        Image(
            provider = totalQuotaUri?.let { ImageProvider(it) }
                ?: ImageProvider(state.widgetPlaceHolderDrawable),
            contentDescription = "Icon",
            modifier = GlanceModifier.size(context.widgetContentDimens().space16)
                .padding(top = context.widgetContentDimens().space2)
        )
        Spacer(modifier = GlanceModifier.width(context.widgetContentDimens().space4))
        // Default weight gives this column all the width left after the two images and the gap,
        // which pushes the end icon against the row's right edge.
        Column(
            GlanceModifier.defaultWeight()
                .padding(top = context.widgetContentDimens().space6),
            content = { SpecialQuotaTextColumn(context, state, description).invoke(this) }
        )
        // The trailing image has no weight, so it keeps its full space26 size while the text
        // column shrinks.
        Image(
            provider = topImageUri?.let { ImageProvider(it) }
                ?: ImageProvider(state.widgetPlaceHolderDrawable),
            contentDescription = "End icon",
            modifier = GlanceModifier.size(context.widgetContentDimens().space26),
        )
    }
}
