/*
 * Builds a full-width button from the solid red round background drawable, with
 * SpecialQuotaButtonText centred as its label. A tap runs WidgetCardClickCallback with
 * clickParams. Content extends RowScope, so it must be called from inside a Row's content.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth

internal class SpecialQuotaButtonBox(
    private val state: WidgetQuotaState,
    private val clickParams: ActionParameters,
    private val context: Context,
    private val buttonText: String,
) {
    @Composable
    fun RowScope.Content() {
        Box(
            modifier =
                GlanceModifier
                    .fillMaxWidth()
                    .background(imageProvider = ImageProvider(state.widgetSolidRedRoundBackgroundDrawable))
                    .clickable(actionRunCallback<WidgetCardClickCallback>(clickParams)),
            contentAlignment = Alignment.Center,
        ) {
            SpecialQuotaButtonText(
                context = context,
                buttonText = buttonText,
            ).Content()
        }
    }
}
