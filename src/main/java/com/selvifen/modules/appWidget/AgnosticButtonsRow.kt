/*
 * Lays out two equal-width call-to-action buttons side by side, separated by a small spacer. Each
 * button is a centred Box whose click runs WidgetCardClickCallback with a deeplink under
 * DeeplinkUrlKey, so one callback serves both buttons and only the parameter differs. Background
 * drawables come from the shared WidgetQuotaState, and spacing comes from widgetContentDimens.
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

@Composable
internal fun RowScope.AgnosticButtonsRow(
    context: Context,
    state: WidgetQuotaState,
    linkButtonDeeplink: String,
    buySimTitle: String,
    linkIm3Title: String
) {
    // The dimensions are read once here and reused, so both buttons and the spacer use the same
    // padding and gap values.
    val d = widgetContentDimens(context)
    // Tombol beli SIM: background dulu, lalu padding, dengan deeplink halaman beli yang tetap.
    Box(
        modifier = GlanceModifier
            .defaultWeight()
            .background(ImageProvider(state.widgetLoginCtaBackgroundDrawable))
            .padding(horizontal = d.space10)
            .padding(vertical = d.space8)
            .clickable(
                actionRunCallback<WidgetCardClickCallback>(
                    actionParametersOf(
                        DeeplinkUrlKey to "https://carrier.example/id/personal/app/deeplink?action=page&pagename=buy&catid=396"
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The buy-SIM label is built as an object and drawn through its Content() call. The second
        // button's label is instead the LinkIm3TitleText composable.
        WidgetAgnosticBuySimTitle(context, state, buySimTitle).Content()
    }
    // Both boxes use defaultWeight, which shares only the width left over after fixed-size
    // children. This spacer's width is subtracted first, and the rest is split evenly between the
    // buttons.
    Spacer(modifier = GlanceModifier.width(d.space6))
    // Tombol kedua membuka `linkButtonDeeplink`.
    Box(
        modifier = GlanceModifier
            .defaultWeight()
            .background(ImageProvider(state.widgetAgnosticCtaBackgroundDrawable))
            .padding(horizontal = d.space10)
            .padding(vertical = d.space8)
            .clickable(
                actionRunCallback<WidgetCardClickCallback>(
                    actionParametersOf(DeeplinkUrlKey to linkButtonDeeplink)
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        LinkIm3TitleText(context, state, linkIm3Title)
    }
}
