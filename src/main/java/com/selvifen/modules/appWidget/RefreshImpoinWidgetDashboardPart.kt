/*
 * Refreshes the dashboard section of an Impoin widget. It passes every argument unchanged to
 * refreshImpoinWidgetDashboard, except that resolvedCacheState is passed as cacheState.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId

/**
 * Refresh bagian dashboard widget Impoin — dijalankan secara async dari refresh penuh widget.
 */
internal suspend fun AppWidgetImpoinReceiver.refreshImpoinWidgetDashboardPart(
  context: Context,
  glanceId: GlanceId,
  widget: AppWidgetImpoin,
  resolvedCacheState: DualSectionCacheState,
  persistSectionErrors: Boolean,
  forceNetworkRefresh: Boolean,
) {
  // Suspends until the dashboard refresh returns; the flags only take effect inside that call.
  refreshImpoinWidgetDashboard(
    context = context,
    glanceId = glanceId,
    widget = widget,
    cacheState = resolvedCacheState,
    persistSectionErrors = persistSectionErrors,
    forceNetworkRefresh = forceNetworkRefresh,
  )
}
