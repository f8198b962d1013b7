/*
 * Draws the widget's full-width action button inside a row. The box takes its rounded red
 * background drawable from the shared WidgetQuotaState and centres the label built by
 * SpecialQuotaButtonText. A click runs WidgetCardClickCallback with the ActionParameters the
 * caller supplies.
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
import kotlin.jvm.internal.Ref

/**
 * Implementing the composable function type lets the parent row call invoke(this) from its content
 * lambda.
 */
internal class SpecialQuotaButtonRow(
    private val state: WidgetQuotaState,
    private val specialQuotaCardClickParams: ActionParameters,
    private val buttonText: Ref.ObjectRef<String>,
    private val context: Context
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = scope.run {
        Box(
            modifier = GlanceModifier.fillMaxWidth()
                .background(ImageProvider(state.widgetSolidRedRoundBackgroundDrawable))
                .clickable(actionRunCallback<WidgetCardClickCallback>(specialQuotaCardClickParams)),
            contentAlignment = Alignment.Center,
            content = { SpecialQuotaButtonText(buttonText, context).invoke() }
        )
    }
}
