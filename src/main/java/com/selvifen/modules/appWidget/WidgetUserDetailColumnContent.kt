/*
 * Lays out one horizontal row of user details: the launcher logo, the display name, an optional
 * dot separator and the phone number. Every size comes from widgetContentDimens. Both texts use
 * state.secondaryTextColor at the 12sp label size and are cut to one line.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Composable
fun ColumnScope.WidgetUserDetailColumnContent(
    state: WidgetQuotaState,
    context: Context,
    displayName: String,
    phoneNumber: String
) {
    // The row's items are packed from the start and centred vertically.
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is space16 square and has a fixed content description.
        Image(
            provider = ImageProvider(resId = state.launcherIcon),
            contentDescription = "Logo",
            modifier = GlanceModifier.size(widgetContentDimens(context).space16)
        )
        // This gap of space8 always separates the logo from the name, even when the name is blank.
        Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space8))

        Text(
            text = displayName,
            style = TextStyle(
                color = widgetResourceColor(context, state.secondaryTextColor),
                fontSize = widgetContentDimens(
                    context
                ).textGlanceLabel12sp.asWidgetSp()
            ),
            maxLines = 1
        )

        // The dot and its two space2 spacers appear only when both texts still contain something
        // after trimming. For example, with name "A" and phone "  ", the row shows the logo, "A"
        // and a blank phone text, with no dot.
        if (displayName.trim().isNotEmpty() && phoneNumber.trim().isNotEmpty()) {
            Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space2))
            // The dot drawable is tinted with the same secondary colour as the two texts.
            Image(
                provider = ImageProvider(resId = state.widgetDotIconDrawable),
                contentDescription = "Dot",
                modifier = GlanceModifier.size(widgetContentDimens(context).space3),
                colorFilter = ColorFilter.tint(
                    colorProvider = widgetResourceColor(
                        context,
                        state.secondaryTextColor
                    )
                )
            )
            Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space2))
        }
        // Only the phone text has wrapContentWidth; the name text has no width modifier.
        Text(
            text = phoneNumber,
            modifier = GlanceModifier.wrapContentWidth(),
            style = TextStyle(
                color = widgetResourceColor(context, state.secondaryTextColor),
                fontSize = widgetContentDimens(
                    context
                ).textGlanceLabel12sp.asWidgetSp()
            ),
            maxLines = 1
        )
    }
}
