/*
 * Builds the guest version of the 2x2 quota widget body inside a column supplied by the caller. It
 * stacks a centered title, a primary call-to-action box and, only when isAgnostic is true, a
 * second link box, with weighted spacers sharing out the leftover height. Each box is made
 * clickable through actionRunCallback with WidgetCardClickCallback and carries a deeplink
 * parameter. Backgrounds, colors and dimensions all come from the shared WidgetQuotaState and
 * widgetContentDimens(context).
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
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * WidgetGuestQuota2By2Content builds this class positionally in exactly this parameter order, and
 * four of the parameters are Strings. Reordering them here without updating that call would
 * silently swap values rather than fail to compile.
 */
internal class WidgetGuestQuota2By2ColumnContent(
    private val state: WidgetQuotaState,
    private val context: Context,
    private val isAgnostic: Boolean,
    private val primaryButtonDeeplink: String,
    private val primaryButtonTitle: String,
    private val guestData: CommonDialogDisplayData?,
    private val title: String
) {

    @Composable
    operator fun invoke(column: ColumnScope) {
        // apply puts ColumnScope in reach, which defaultWeight needs; a weighted Spacer only
        // shares height when it sits in a column scope.
        column.apply {
            // Without the agnostic branch, three weighted spacers (here, before the primary box
            // and at the end) split the free height evenly in thirds. The agnostic branch adds a
            // fourth spacer, so each spacer takes a quarter.
            Spacer(modifier = GlanceModifier.defaultWeight())
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WidgetGuestAgnosticTitleText(
                    title = title,
                    context = context,
                    state = state,
                    isAgnostic = isAgnostic
                )
            }
            Spacer(modifier = GlanceModifier.defaultWeight())
            // The primary box uses space10 horizontal and space8 vertical padding, while the
            // agnostic box below uses space8 on both axes.
            Box(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .background(ImageProvider(state.widgetLoginCtaBackgroundDrawable))
                    .padding(
                        horizontal = widgetContentDimens(context).space10,
                        vertical = widgetContentDimens(context).space8
                    )
                    .clickable(
                        actionRunCallback<WidgetCardClickCallback>(
                            parameters = if (isAgnostic) {
                                // In agnostic mode the click carries only the deeplink. Otherwise
                                // it also passes the button title, the fixed size "2x2" and the
                                // user "guest" for WidgetCardClickCallback to read.
                                actionParametersOf(DeeplinkUrlKey to primaryButtonDeeplink)
                            } else {
                                actionParametersOf(
                                    DeeplinkUrlKey to primaryButtonDeeplink,
                                    WidgetEventLabelKey to primaryButtonTitle,
                                    WidgetEventSizeKey to "2x2",
                                    WidgetEventUserKey to "guest"
                                )
                            }
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                WidgetGuestAgnosticButtonText(context, state, primaryButtonTitle)
            }
            if (isAgnostic) {
                Spacer(modifier = GlanceModifier.defaultWeight())
                // takeIf with isNotBlank treats an empty or whitespace-only title like null, so
                // the localized string fetched by key and resource id is used instead.
                val agnosticButtonTitle = guestData?.negativeButtonTitle
                    ?.takeIf { it.isNotBlank() }
                    ?: AppStrings.getInstance().getString(context, "lin", R.string.lin)
                // A blank or missing negativeUrl falls back to the fixed constant, so the second
                // button always has a deeplink to send.
                val agnosticButtonUrl = guestData?.negativeUrl
                    ?.takeIf { it.isNotBlank() }
                    ?: "LINKTOIM3"
                Box(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .background(ImageProvider(state.widgetAgnosticCtaBackgroundDrawable))
                        .padding(
                            horizontal = widgetContentDimens(context).space8,
                            vertical = widgetContentDimens(context).space8
                        )
                        .clickable(
                            actionRunCallback<WidgetCardClickCallback>(
                                actionParametersOf(
                                    DeeplinkUrlKey to agnosticButtonUrl
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is built and invoked at once, drawing the title as one line of
                    // bold red text.
                    WidgetGuestQuota2By2LinkButtonLabel(
                        context,
                        state,
                        agnosticButtonTitle
                    ).invoke()
                }
            }
            Spacer(modifier = GlanceModifier.defaultWeight())
        }
    }
}
