/*
 * Builds the guest-state content of the widget: an illustration on the left, a gap, then a column
 * with the title, subtitle and two action buttons. The text and deeplink arguments are passed
 * unchanged to AgnosticTextColumn, which hands the button arguments on to AgnosticButtonsRow.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width

@Composable
internal fun RowScope.AgnosticContentRow(
    guestAgnosticUri: Uri?,
    state: WidgetQuotaState,
    context: Context,
    title: String,
    subtitle: String,
    linkButtonDeeplink: String,
    buySimTitle: String,
    linkIm3Title: String
) {
    // Pakai gambar dari URI jika ada, selain itu ilustrasi bawaan
    Image(
        provider = guestAgnosticUri?.let { ImageProvider(it) }
            ?: ImageProvider(state.widgetGuestIllustration4x2Drawable),
        contentDescription = "Agnostic",
        modifier = GlanceModifier
            .width(widgetContentDimens(context).space80)
            .height(widgetContentDimens(context).space90)
    )
    // This fixed gap keeps the text column away from the illustration, whatever width the image
    // provider reports.
    Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space12))
    // The small top padding drops the text slightly below the image's top edge. Alignment.Top
    // stacks the column's children from the top rather than centring them against the image
    // height.
    Column(
        modifier = GlanceModifier.padding(top = widgetContentDimens(context).space4),
        verticalAlignment = Alignment.Top
    ) {
        AgnosticTextColumn(
            title,
            context,
            state,
            subtitle,
            linkButtonDeeplink,
            buySimTitle,
            linkIm3Title
        )
    }
}
