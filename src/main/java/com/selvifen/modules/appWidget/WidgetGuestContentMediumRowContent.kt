/*
 * Builds one horizontal row for the medium guest widget: an illustration on the left and the
 * title, description and button column on the right. The row's text arguments pass through
 * unchanged to WidgetGuestContentMediumColumnContent. The only choice made here is which image
 * source to use.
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
internal fun RowScope.WidgetGuestContentMediumRowContent(
    guestAgnosticUri: Uri?,
    state: WidgetQuotaState,
    context: Context,
    title: String,
    description: String,
    buttonUrl: String,
    buttonText: String
) {
    Image(
        provider = if (guestAgnosticUri != null) {
            ImageProvider(guestAgnosticUri)
        } else {
            ImageProvider(state.widgetGuestIllustration4x4Drawable)
        },
        contentDescription = "Guest",
        modifier = GlanceModifier.width(context.widgetContentDimens().space80)
            .height(context.widgetContentDimens().space90)
    )
    Spacer(modifier = GlanceModifier.width(context.widgetContentDimens().space12))
    // The top padding of space4 moves the title down slightly, so its first line is not flush with
    // the top edge of the illustration.
    Column(
        modifier = GlanceModifier.padding(top = context.widgetContentDimens().space4),
        verticalAlignment = Alignment.Top
    ) {
        WidgetGuestContentMediumColumnContent(
            title = title,
            context = context,
            state = state,
            description = description,
            buttonUrl = buttonUrl,
            buttonText = buttonText
        )
    }
}
