/*
 * Suspending pass-through that hands all six arguments unchanged to refreshSpecialQuotaWidget,
 * mirroring the dashboard task but for the special quota section.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId

internal suspend fun AppWidgetSpecialQuotaReceiver.refreshSpecialQuotaWidgetTask(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetSpecialQuota,
    resolvedCacheState: DualSectionCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean
) {
    refreshSpecialQuotaWidget(
        context,
        glanceId,
        widget,
        resolvedCacheState,
        persistSectionErrors,
        forceNetworkRefresh
    )
}
