/*
 * Draws the body of the 4x1 guest widget row: a square illustration, then a column with a bold
 * title above a row of clickable labels. The class is itself a composable function of RowScope, so
 * a caller can hand an instance to a Row as its content and Glance invokes it with that scope.
 * isAgnostic picks between two layouts. When false, there is one red action label whose click
 * carries the deeplink plus event label, size and user parameters. When true, that label carries
 * only the deeplink and is followed by a separator and a second action built from guestData. Every
 * click is routed through WidgetCardClickCallback, and colors and sizes come from state and the
 * context's widget dimension helpers.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.ImageProvider
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.text.Text
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * All inputs are fixed at construction and only read in invoke, so every recomposition of the same
 * instance produces the same layout.
 */
internal class WidgetGuestAgnosticContentQuota4By1Content(
    private val guestAgnosticUri: Uri?,
    private val state: WidgetQuotaState,
    private val isAgnostic: Boolean,
    private val imageSize: Dp,
    private val context: Context,
    private val title: String,
    private val primaryButtonDeeplink: String,
    private val primaryText: String,
    private val guestData: CommonDialogDisplayData?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        with(rowScope) {
            // A non-null guestAgnosticUri takes priority; when it is null the 4x1 drawable
            // resource from state is used, so the image slot is never left without a provider.
            val imageProvider = guestAgnosticUri?.let { ImageProvider(it) }
                ?: ImageProvider(resId = state.widgetGuestIllustration4x1Drawable)

            // The image is a square with imageSize on each side, and its description follows the
            // same isAgnostic flag that picks the action layout.
            Image(
                provider = imageProvider,
                contentDescription = if (isAgnostic) "Agnostic" else "Guest",
                modifier = GlanceModifier.width(imageSize).height(imageSize),
            )
            Spacer(GlanceModifier.width(context.widgetContentDimens().space12))
            // fillMaxHeight together with CenterVertically centers the title and action row
            // vertically within the full height of the parent row.
            Column(
                modifier = GlanceModifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = context.widgetResourceColor(state.textColor),
                        fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                        fontWeight = FontWeight.Bold,
                    ),
                )
                Spacer(GlanceModifier.height(context.widgetContentDimens().space2))
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When isAgnostic is false, four parameters are sent: the deeplink, the label
                    // text, the fixed size "4x1" and the user "guest". When it is true, only the
                    // deeplink is sent, so the callback receives no event keys for this label.
                    val deepActionParameters =
                        if (isAgnostic) {
                            actionParametersOf(DeeplinkUrlKey to primaryButtonDeeplink)
                        } else {
                            actionParametersOf(
                                DeeplinkUrlKey to primaryButtonDeeplink,
                                WidgetEventLabelKey to primaryText,
                                WidgetEventSizeKey to "4x1",
                                WidgetEventUserKey to "guest",
                            )
                        }
                    // maxLines = 1 keeps each action label on a single line, so a long primaryText
                    // cannot push the row taller than the image.
                    Text(
                        text = primaryText,
                        modifier = GlanceModifier.clickable(
                            actionRunCallback<WidgetCardClickCallback>(
                                parameters = deepActionParameters,
                            ),
                        ),
                        style = TextStyle(
                            color = context.widgetResourceColor(state.colorRed),
                            fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                            fontWeight = FontWeight.Bold,
                        ),
                        maxLines = 1,
                    )
                    // Only the agnostic layout adds the separator and the second action; the guest
                    // layout ends after the first label.
                    if (isAgnostic) {
                        Spacer(GlanceModifier.width(context.widgetContentDimens().space4))
                        Text(
                            text = "|",
                            style = TextStyle(
                                color = context.widgetResourceColor(state.colorBlack22),
                                fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                            ),
                            maxLines = 1,
                        )
                        Spacer(GlanceModifier.width(context.widgetContentDimens().space4))
                        // This local hides the constructor's primaryText within the block, so the
                        // second label shows guestData's negative title. If guestData is null, or
                        // the title is null or blank (such as "  "), it falls back to the
                        // localized string lookup.
                        val primaryText = guestData?.negativeButtonTitle?.takeIf { it.isNotBlank() }
                            ?: AppStrings.getInstance().getString(context, "lin", R.string.lin)
                        // Same fallback rule for the link: a null guestData, or a null or blank
                        // negativeUrl, yields the fixed link constant.
                        val negativeUrlLink = guestData?.negativeUrl?.takeIf { it.isNotBlank() }
                            ?: "LINKTOIM3"
                        // The second action carries only the deeplink, with no event parameters,
                        // just like the first label in the agnostic case.
                        val imActionParameters =
                            actionParametersOf(DeeplinkUrlKey to negativeUrlLink)

                        Text(
                            text = primaryText,
                            modifier = GlanceModifier.clickable(
                                actionRunCallback<WidgetCardClickCallback>(imActionParameters),
                            ),
                            style = TextStyle(
                                color = context.widgetResourceColor(state.colorRed),
                                fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            ),
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
