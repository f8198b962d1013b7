/*
 * Refreshes one home-screen Glance widget, found by its platform app widget ID. The suspend method
 * reads the user type, then asks GlanceAppWidgetManager for the Glance IDs of seven widget classes
 * and matches each against the given ID. The first class with a match has its receiver refresh it.
 * Most branches read a cached state, run a prepare step with hideRefreshIcons false, then run the
 * receiver's full refresh, while the two quota branches pass the cached state straight to the
 * receiver. An ID that no class owns refreshes nothing.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object WidgetRefreshHelper {

    /**
     * Refresh a specific widget by its app widget ID.
     * Each widget type is checked in turn; the first type that owns the ID is refreshed.
     * Guest and telco-agnostic users are skipped.
     */
    suspend fun refreshSingleWidgetWithApi(context: Context, appWidgetId: Int) {
        val userType = AppWidgetHelper.getUserType(context)
        // Upper-casing makes the checks case-insensitive, so "guest" becomes "GUEST" and returns.
        // The raw userType is still what the IMPOIN branch passes on.
        val type = userType.uppercase()
        if (type == "GUEST" || type == "TELCOAGNOSTIC") return
        // The manager is built only after the user-type check, so skipped users never query
        // Glance.
        val glanceManager = GlanceAppWidgetManager(context)

        // Quota family first.
        val quota2by2Id = glanceManager.getGlanceIds(AppWidgetQuota2By2::class.java)
            .firstOrNull { glanceManager.getAppWidgetId(it) == appWidgetId }
        // firstOrNull gives null when no instance of this class carries the ID, which moves the
        // search on to the next class.
        if (quota2by2Id != null) {
            val initialState = getDashboardOnlyCacheState(context, appWidgetId)
            AppWidgetQuota2By2Receiver().refreshQuota2By2(context, quota2by2Id, false, initialState)
            // Each branch returns once it is done, so at most one receiver runs per call.
            return
        }
        val quota4by1Id = glanceManager.getGlanceIds(AppWidgetQuota4By1::class.java)
            .firstOrNull { glanceManager.getAppWidgetId(it) == appWidgetId }
        if (quota4by1Id != null) {
            val initialState = getDashboardOnlyCacheState(context, appWidgetId)
            AppWidgetQuota4By1Receiver().refreshQuota4By1(context, quota4by1Id, false, initialState)
            return
        }
        val mediumId = glanceManager.getGlanceIds(AppWidgetMedium::class.java)
            .firstOrNull { glanceManager.getAppWidgetId(it) == appWidgetId }
        if (mediumId != null) {
            val receiver = AppWidgetMediumReceiver()
            // The cast throws ClassCastException if the receiver exposes a different widget class.
            val widget = receiver.glanceAppWidget as AppWidgetMedium
            val initialState = getMediumCacheState(context, appWidgetId)
            // Prepare and full refresh get the same widget instance and cached state, and run one
            // after the other.
            prepareMediumWidgetForRefresh(context, mediumId, widget, initialState, hideRefreshIcons = false)
            receiver.refreshMediumWidgetFull(context, mediumId, widget, initialState)
            return
        }
        // Large: the widget config is fetched in parallel with the full refresh and applied afterwards.
        val largeId = glanceManager.getGlanceIds(AppWidgetLarge::class.java)
            .firstOrNull { glanceManager.getAppWidgetId(it) == appWidgetId }
        if (largeId != null) {
            val receiver = AppWidgetLargeReceiver()
            val widget = receiver.glanceAppWidget as AppWidgetLarge
            val initialState = getLargeWidgetCacheState(context, appWidgetId)
            prepareLargeWidgetForRefresh(context, largeId, widget, initialState, hideRefreshIcons = false)
            // coroutineScope does not return until the async config fetch finishes. If the fetch
            // fails, the scope fails with it.
            coroutineScope {
                // The fetch starts before the full refresh, so both run at once. The deferred is
                // passed on unawaited, and the apply step deals with its result.
                val largeConfigDeferred = async { receiver.fetchWidgetLargeConfigSync(context) }
                receiver.refreshLargeWidgetFull(context, largeId, widget, false, initialState, null)
                applyWidgetLargeConfigFromDeferred(context, largeId, widget, largeConfigDeferred)
            }
            return
        }
        // IMPOIN: refresh the widget config for the user type before rendering.
        val impoinId = glanceManager.getGlanceIds(AppWidgetImpoin::class.java)
            .firstOrNull { glanceManager.getAppWidgetId(it) == appWidgetId }
        if (impoinId != null) {
            // The config refresh is awaited before the cache state is read and the widget is
            // prepared.
            AppWidgetConfiguration.refreshWidgetConfigForUserType(
                context = context,
                userType = userType,
                impoinNonJoined = true,
            )
            val receiver = AppWidgetImpoinReceiver()
            val widget = receiver.glanceAppWidget as AppWidgetImpoin
            val initialState = getImpoinCacheState(context, appWidgetId)
            prepareImpoinWidgetForRefresh(context, impoinId, widget, initialState, hideRefreshIcons = false)
            receiver.refreshImpoinWidgetFull(context, impoinId, widget, initialState)
            return
        }
        val gamificationId = glanceManager.getGlanceIds(AppWidgetGamification::class.java)
            .firstOrNull { glanceManager.getAppWidgetId(it) == appWidgetId }
        if (gamificationId != null) {
            val receiver = AppWidgetGamificationReceiver()
            val widget = receiver.glanceAppWidget as AppWidgetGamification
            val initialState = getGamificationCacheState(context, appWidgetId)
            prepareGamificationWidgetForRefresh(context, gamificationId, widget, initialState, hideRefreshIcons = false)
            receiver.refreshGamificationWidgetFull(context, gamificationId, widget, initialState)
            return
        }
        // Refresh this Special Quota widget only.
        val glanceId = glanceManager.getGlanceIds(AppWidgetSpecialQuota::class.java)
            .firstOrNull { glanceManager.getAppWidgetId(it) == appWidgetId }
            ?: return
        val receiver = AppWidgetSpecialQuotaReceiver()
        val widget = receiver.glanceAppWidget as AppWidgetSpecialQuota
        // Because this compares the upper-cased type, "prepaid" also counts. The same flag goes to
        // both prepare and full refresh so they agree.
        val isPrepaid = type == "PREPAID"
        val initialState = getSpecialQuotaCacheState(context, appWidgetId)
        prepareSpecialQuotaWidgetForRefresh(context, glanceId, widget, initialState, hideRefreshIcons = false, isPrepaid)
        receiver.refreshSpecialQuotaWidgetFull(
            context, glanceId, widget, initialState, isPrepaid,
        )
    }
}
