/*
 * Forwards every argument unchanged to refreshMediumWidgetHotPromo and returns its result, so the
 * full refresh can start the hot promo section as its own async job.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId

internal suspend fun AppWidgetMediumReceiver.refreshHotPromoDeferred(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetMedium,
    resolvedCacheState: DualSectionCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean
) = refreshMediumWidgetHotPromo(
    context,
    glanceId,
    widget,
    resolvedCacheState,
    persistSectionErrors,
    forceNetworkRefresh
)
