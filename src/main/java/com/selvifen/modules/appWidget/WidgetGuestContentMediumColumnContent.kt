/*
 * Lays out the text half of the medium guest widget card: a bold title, a smaller description,
 * then a tappable call-to-action box. Every size comes from context.widgetContentDimens() and
 * every colour or drawable from WidgetQuotaState, so theme or size changes belong there rather
 * than here. The only action is the box tap, which starts WidgetCardClickCallback.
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
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/**
 * As a ColumnScope extension it can only be called inside a Column, which stacks its children top
 * to bottom in the order they are emitted here.
 */
@Composable
internal fun ColumnScope.WidgetGuestContentMediumColumnContent(
    title: String,
    context: Context,
    state: WidgetQuotaState,
    description: String,
    buttonUrl: String,
    buttonText: String
) {
    // The title is bold and 14sp in the state's colorBlack22, so it stands above the 12sp gray
    // description.
    Text(
        text = title,
        style = TextStyle(
            fontSize = asWidgetSp(context.widgetContentDimens().textGlanceTitle14sp),
            fontWeight = FontWeight.Bold,
            color = context.widgetResourceColor(state.colorBlack22)
        )
    )
    // The spacer above the description uses space4 and the one above the button uses space8, so
    // the description sits closer to the title than to the button.
    Spacer(GlanceModifier.height(context.widgetContentDimens().space4))
    Text(
        text = description,
        style = TextStyle(
            fontSize = asWidgetSp(context.widgetContentDimens().textGlanceLabel12sp),
            color = context.widgetResourceColor(state.colorGray8)
        )
    )
    Spacer(GlanceModifier.height(context.widgetContentDimens().space8))
    // The two padding calls add up, so the button background extends space16 past the text on each
    // side and space8 above and below it.
    Box(
        modifier = GlanceModifier
            .background(ImageProvider(state.widgetLoginCtaBackgroundDrawable))
            .padding(
                horizontal = context.widgetContentDimens().space16
            )
            .padding(
                vertical = context.widgetContentDimens().space8
            )
            // Hands the CTA deeplink and the event details to the click callback
            .clickable(
                actionRunCallback<WidgetCardClickCallback>(
                    parameters = actionParametersOf(
                        DeeplinkUrlKey to buttonUrl,
                        WidgetEventLabelKey to buttonText,
                        WidgetEventSizeKey to "4x2",
                        WidgetEventUserKey to "guest"
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label is drawn by WidgetGuestContentMediumButtonText, and contentAlignment centres
        // it inside the padded background.
        WidgetGuestContentMediumButtonText(
            buttonText = buttonText,
            context = context
        ).Content()
    }
}
