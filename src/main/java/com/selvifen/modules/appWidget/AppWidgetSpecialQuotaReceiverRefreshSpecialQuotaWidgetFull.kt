/*
 * Refreshes a special-quota widget in full by running the dashboard refresh alongside either the
 * prepaid special-quota refresh or, for other users, a reset of that section's loading and error
 * flags. Both branches get the same cache state, error-persistence and force-network flags. The
 * function returns only after both have finished.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun AppWidgetSpecialQuotaReceiver.refreshSpecialQuotaWidgetFullBody(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetSpecialQuota,
    isPrepaid: Boolean,
    resolvedCacheState: DualSectionCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean,
) {
    // Inside this scope, an exception in either async child cancels the other and is rethrown from
    // this call.
    coroutineScope {
        val dashboardDeferred = async {
            refreshSpecialQuotaWidgetDashboardTask(
                context = context,
                glanceId = glanceId,
                widget = widget,
                resolvedCacheState = resolvedCacheState,
                persistSectionErrors = persistSectionErrors,
                forceNetworkRefresh = forceNetworkRefresh,
            )
        }

        val specialQuotaDeferred = if (isPrepaid) {
            async {
                refreshSpecialQuotaWidgetTask(
                    context = context,
                    glanceId = glanceId,
                    widget = widget,
                    resolvedCacheState = resolvedCacheState,
                    persistSectionErrors = persistSectionErrors,
                    forceNetworkRefresh = forceNetworkRefresh,
                )
            }
        } else {
            async {
                // Non-prepaid users: clear the special quota section's loading and error state.
                widget.setSpecialQuotaLoading(context, glanceId, false)
                widget.setSpecialQuotaError(context, glanceId, false)
            }
        }

        // Both children already run in parallel, so the order of these awaits does not change when
        // the work finishes, only which failure surfaces first.
        dashboardDeferred.await()
        specialQuotaDeferred.await()
    }
}
