/*
 * Builds the card body as a vertical stack of three rows: a header with images and text, a centre
 * icon, and the action button. Each row is drawn by its own composable class, which receives only
 * the constructor values it needs. For example, the two description and button-text Ref holders
 * reach the text column and the button untouched. Weighted spacers sit between and around the
 * rows.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import android.net.Uri
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import kotlin.jvm.internal.Ref

internal class SpecialQuotaColumn(
    private val context: Context,
    private val totalQuotaUri: Uri?,
    private val state: WidgetQuotaState,
    private val topImageUri: Uri?,
    private val description: Ref.ObjectRef<String>,
    private val currentMonthQuotaImageUri: Uri?,
    private val specialQuotaCardClickParams: ActionParameters,
    private val buttonText: Ref.ObjectRef<String>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) = scope.run {
        // All four spacers use the same default weight, so they split the leftover height equally.
        // For example, 60 dp of spare height gives each spacer 15 dp, which keeps the rows evenly
        // spread.
        Spacer(GlanceModifier.defaultWeight())
        // The header is start-aligned so its leading image sits against the left edge.
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = { SpecialQuotaImageRow(
                totalQuotaUri, state, context, topImageUri, description
            ).invoke(this) }
        )
        Spacer(GlanceModifier.defaultWeight())
        // This row sets no vertical alignment, so the icon keeps the row's default alignment.
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = { SpecialQuotaCenterIconRow(currentMonthQuotaImageUri, state, context).invoke(this) }
        )
        Spacer(GlanceModifier.defaultWeight())
        // The button box fills the width that remains after this end padding, so it stops space6
        // short of the right edge.
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(end = context.widgetContentDimens().space6),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
            content = { SpecialQuotaButtonRow(state, specialQuotaCardClickParams, buttonText, context).invoke(this) }
        )
        // The trailing spacer gives the bottom gap the same height as the others.
        Spacer(GlanceModifier.defaultWeight())
    }
}
