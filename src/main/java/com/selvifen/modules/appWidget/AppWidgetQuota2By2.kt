package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri

internal fun scheduleQuota2By2FirstLoadRetry(context: Context, appWidgetId: Int) {
    // One receiver instance serves every refresh this retry triggers.
    val receiver = AppWidgetQuota2By2Receiver()
    scheduleWidgetFirstLoadRetry(
        context = context,
        appWidgetId = appWidgetId,
        tag = "AppWidgetQuota2By2FirstLoad",
        hasDashboardCache = { ctx, id -> ctx.getDashboardOnlyCacheState(id).hasDashboard },
        refresh = { ctx, id, manager, forceRefresh ->
            receiver.refreshQuota2By2(ctx, id, manager, forceRefresh = forceRefresh)
        }
    )
}

/**
 * A null uri is a no-op, and exceptions are logged rather than thrown.
 */
internal fun grantUriPermissionForWidget(context: Context, uri: Uri?) {
    if (uri == null) return
    try {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // Read access goes only to the default home app; if no home activity resolves, nothing is
        // granted.
        val launcherPackage = context.packageManager.resolveActivity(launcherIntent, 0)?.activityInfo?.packageName
        if (!launcherPackage.isNullOrBlank()) {
            context.grantUriPermission(launcherPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    } catch (e: Exception) {
        logWidgetException(context, "AppWidgetQuota2By2FirstLoad", "grantUriPermissionForWidget", e)
    }
}
