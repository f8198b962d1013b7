/*
 * Draws the button row of the large guest/agnostic widget. A primary button is always drawn. In
 * the agnostic variant a second, negative button is drawn beside it. Each button is a clickable
 * Box that runs WidgetCardClickCallback with action parameters, and every set of parameters
 * carries a deeplink. Backgrounds, colours and spacing come from WidgetQuotaState and from
 * widgetContentDimens for the given Context.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.width
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Content is a RowScope extension, so it can only be called on a Row's receiver, as
 * WidgetGuestAgnosticLargeColumn does with a with block.
 */
internal class WidgetGuestAgnosticLargeAction(
    private val state: WidgetQuotaState,
    private val context: Context,
    private val isAgnostic: Boolean,
    private val primaryButtonDeeplink: String,
    private val primaryButtonTitle: String,
    private val guestData: CommonDialogDisplayData?
) {

    @Composable
    fun RowScope.Content() {
        // The primary button's click parameters depend on isAgnostic. When it is true, only the
        // deeplink is sent. When it is false, the deeplink is sent with the button title, the
        // fixed size string "4x4" and the user value "guest".
        Box(
            modifier =
                GlanceModifier.background(ImageProvider(state.widgetLoginCtaBackgroundDrawable))
                    .padding(horizontal = widgetContentDimens(context).space16)
                    .padding(vertical = widgetContentDimens(context).space8)
                    .clickable(
                        onClick =
                            actionRunCallback<WidgetCardClickCallback>(
                                // Guests also report event label, size and user type
                                if (isAgnostic)
                                    actionParametersOf(DeeplinkUrlKey to primaryButtonDeeplink)
                                else
                                    actionParametersOf(
                                        DeeplinkUrlKey to primaryButtonDeeplink,
                                        WidgetEventLabelKey to primaryButtonTitle,
                                        WidgetEventSizeKey to "4x4",
                                        WidgetEventUserKey to "guest"
                                    )
                            )
                    ),
            contentAlignment = Alignment.Center
        ) {
            WidgetGuestAgnosticLargeButtonContent(context, state, primaryButtonTitle).invoke()
        }
        // The spacer and the negative button exist only when isAgnostic is true, so a guest widget
        // shows the primary button alone.
        if (isAgnostic) {
            Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space8))
            // A null or blank negativeButtonTitle falls back to the AppStrings lookup. For
            // example, "  " becomes null through takeIf, so the elvis branch supplies the title.
            val negativeTitle =
                guestData?.negativeButtonTitle?.let { it.takeIf { it.isNotBlank() } }
                    ?: AppStrings.getInstance()
                        .getString(context, "lin", R.string.lin)
            // A null or blank negativeUrl is handled the same way, so the click then carries the
            // fixed link string instead.
            val negativeButtonLink =
                guestData?.negativeUrl?.let { it.takeIf { it.isNotBlank() } } ?: "LINKTOIM3"
            // Unlike the primary button, this click passes only the deeplink and adds no event
            // label, size or user parameters.
            Box(
                modifier =
                    GlanceModifier.background(ImageProvider(state.widgetAgnosticCtaBackgroundDrawable))
                        .padding(
                            horizontal = widgetContentDimens(context).space16,
                            vertical = widgetContentDimens(context).space8
                        )
                        .clickable(
                            onClick =
                                actionRunCallback<WidgetCardClickCallback>(
                                    actionParametersOf(
                                        DeeplinkUrlKey to negativeButtonLink
                                    )
                                )
                        ),
                contentAlignment = Alignment.Center
            ) {
                WidgetGuestAgnosticLargeNegativeButton(context, state, negativeTitle).Content()
            }
        }
    }
}
