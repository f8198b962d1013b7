/*
 * Refresh action for the 4x1 widget that hands the click to the shared refresh callback.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.ActionCallback

@StabilityInferred(parameters = 0)
class RefreshCallback4By1 : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // Incoming parameters are dropped, and only the quota_4x1 refresh type is passed on.
        WidgetRefreshCallback().onAction(context, glanceId, actionParametersOf(RefreshTypeKey to "quota_4x1"))
    }
}
