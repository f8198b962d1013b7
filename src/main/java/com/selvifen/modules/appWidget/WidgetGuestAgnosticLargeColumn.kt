/*
 * Lays out the body of the large guest/agnostic widget as a vertical stack: illustration, bold
 * title, grey description, then the button row from WidgetGuestAgnosticLargeAction. Content is a
 * ColumnScope extension, so the caller must place it inside a Column. Fixed Spacer gaps between
 * the items come from widgetContentDimens. The state, context, isAgnostic flag, button deeplink,
 * button title and guestData go unchanged to the action row, which uses isAgnostic to decide
 * whether a second button appears.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.selvifen.dialogs.model.CommonDialogDisplayData

internal class WidgetGuestAgnosticLargeColumn(
    private val guestAgnosticUri: Uri?,
    private val state: WidgetQuotaState,
    private val isAgnostic: Boolean,
    private val context: Context,
    private val title: String,
    private val description: String,
    private val primaryButtonDeeplink: String,
    private val primaryButtonTitle: String,
    private val guestData: CommonDialogDisplayData?
) {

    @Composable
    fun ColumnScope.Content() {
        // A non-null guestAgnosticUri is loaded through the app-widget ImageProvider that takes a
        // Uri. Only when the URI is null is the state's 4x4 guest illustration drawable shown.
        Image(
            provider =
                guestAgnosticUri?.let { androidx.glance.appwidget.ImageProvider(it) }
                    ?: ImageProvider(state.widgetGuestIllustration4x4Drawable),
            contentDescription = if (isAgnostic) "Agnostic" else "Guest",
            modifier =
                GlanceModifier.width(widgetContentDimens(context).space140)
                    .height(widgetContentDimens(context).space120)
        )
        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
        Text(
            text = title,
            style =
                TextStyle(
                    color = widgetResourceColor(context, state.textColor),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceTitle14sp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
        )
        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
        Text(
            text = description,
            style =
                TextStyle(
                    color = widgetResourceColor(context, state.colorGray8),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
        )
        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space8))
        // Full width with centred horizontal alignment keeps either one or two buttons centred
        // across the widget.
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // with puts the action instance in scope so that its RowScope extension Content
            // resolves against this Row's receiver.
            with(
                WidgetGuestAgnosticLargeAction(
                    state,
                    context,
                    isAgnostic,
                    primaryButtonDeeplink,
                    primaryButtonTitle,
                    guestData
                )
            ) {
                Content()
            }
        }
    }
}
