/*
 * Draws the single footer row of the promo card: an icon of size space8, a gap of width space4,
 * and the footer description on one line. The icon tint and the text colour both come from
 * state.colorWhite1, so they always match.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Row body built by PromoFooterColumnContent; it reads its four values and keeps no state of its
 * own.
 */
internal class PromoFooterRowContent(
    private val footerIconUri: Uri?,
    private val state: WidgetQuotaState,
    private val context: Context,
    private val footerDescription: String,
) : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        val composer: Composer? = currentComposer
        val changed = 0
        // Tracing brackets the row's content only while a trace is being recorded.
        if (isTraceInProgress()) {
            traceEventStart(
                1315306649,
                changed,
                -1,
                "com.selvifen.modules.appWidget.WidgetMediumHotPromo.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetContent.kt:2728)"
            )
        }

        // A footer icon URI takes priority over the gift drawable; when footerIconUri is null the
        // row falls back to state.widgetGiftWhiteIconDrawable, and the white tint is applied in
        // both cases.
        Image(
            provider = footerIconUri?.let { ImageProvider(it) }
                ?: ImageProvider(state.widgetGiftWhiteIconDrawable),
            contentDescription = "footer icon",
            modifier = GlanceModifier.size(widgetContentDimens(context).space8),
            colorFilter = ColorFilter.tint(widgetResourceColor(context, state.colorWhite1))
        )
        // Fixed gap of space4 between the icon and the text.
        Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space4))
        // The text is limited to one line, and it is still emitted when footerDescription is
        // empty, so the icon always has a Text next to it.
        Text(
            text = footerDescription,
            style = TextStyle(
                color = widgetResourceColor(context, state.colorWhite1),
                fontSize = asWidgetSp(widgetContentDimens(context).textGlanceMicro8sp)
            ),
            maxLines = 1
        )

        // Ends the trace section opened at the top of invoke.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
