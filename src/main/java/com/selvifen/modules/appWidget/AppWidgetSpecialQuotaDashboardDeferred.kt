/*
 * Suspending pass-through that hands all six arguments unchanged to
 * refreshSpecialQuotaWidgetDashboard on the receiver, adding no logic of its own.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId

internal suspend fun AppWidgetSpecialQuotaReceiver.refreshSpecialQuotaWidgetDashboardTask(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetSpecialQuota,
    resolvedCacheState: DualSectionCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean
) {
    // Suspends until the dashboard refresh returns.
    refreshSpecialQuotaWidgetDashboard(
        context,
        glanceId,
        widget,
        resolvedCacheState,
        persistSectionErrors,
        forceNetworkRefresh
    )
}
