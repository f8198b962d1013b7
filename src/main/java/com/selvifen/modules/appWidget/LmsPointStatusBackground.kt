/*
 * Draws a full-height column whose background is the state's loading-error border drawable tinted
 * with the colour resource impoinBg, then places LmsPointStatusColumn inside it with the same
 * context, state, redeemableTotalPoints and lmsData. The class only holds these inputs to pass
 * them down. Content extends ColumnScope, so it needs a ColumnScope receiver, as inside a Column.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxHeight
import com.selvifen.modules.myim3.model.ImPointData

internal class LmsPointStatusBackground(
    private val state: WidgetQuotaState,
    private val context: Context,
    private val impoinBg: Int,
    private val redeemableTotalPoints: String,
    private val lmsData: ImPointData,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier =
                GlanceModifier
                    .background(
                        imageProvider = ImageProvider(state.widgetLoadingErrorBorderDrawable),
                        colorFilter =
                            ColorFilter.tint(
                                widgetResourceColor(context, impoinBg),
                            ),
                    ).fillMaxHeight(),
        ) {
            LmsPointStatusColumn(
                context = context,
                state = state,
                redeemableTotalPoints = redeemableTotalPoints,
                lmsData = lmsData,
            )
        }
    }
}
