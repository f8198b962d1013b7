/*
 * Wraps LmsPointStatusRow in a full-width, top-aligned Row so that row's two Columns share a
 * horizontal layout.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.wrapContentHeight
import com.selvifen.modules.myim3.model.ImPointData

@Composable
internal fun LmsPointStatusColumn(
    context: Context,
    state: WidgetQuotaState,
    redeemableTotalPoints: String?,
    lmsData: ImPointData
) {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
    ) {
        // LmsPointStatusRow emits its Columns without a Row of its own, so it relies on this Row
        // to place them side by side.
        LmsPointStatusRow(context, state, redeemableTotalPoints, lmsData)
    }
}
