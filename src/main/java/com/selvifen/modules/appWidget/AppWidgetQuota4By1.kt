package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri

internal fun scheduleQuota4By1FirstLoadRetry(context: Context, appWidgetId: Int) {
    // One receiver instance is captured and reused by every retry refresh.
    val receiver = AppWidgetQuota4By1Receiver()
    scheduleWidgetFirstLoadRetry(
        context = context,
        appWidgetId = appWidgetId,
        loggingTag = "AppWidgetQuota4By1FirstLoad",
        hasCachedDashboard = { ctx, id ->
            getDashboardOnlyCacheState(
                context = ctx,
                appWidgetId = id
            ).hasDashboard
        },
        refresh = { ctx, id, gid, ct ->
            // Only the retry flag is passed; the other optional parameters keep their defaults
            receiver.refreshQuota4By1(
                ctx,
                id,
                gid,
                isFirstLoadRetry = ct
            )
        }
    )
}

internal fun grantUriPermissionForWidget(context: Context, uri: Uri?) {
    if (uri == null) return
    try {
        // The default home app hosts the widget, so it needs read access to the URI.
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val packageName = context.packageManager
            .resolveActivity(homeIntent, 0)
            ?.activityInfo
            ?.packageName
            ?.takeIf { it.isNotBlank() }
        // Nothing is granted when no home activity resolves or its package name is blank.
        if (packageName != null) {
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    } catch (exception: Exception) {
        // Failures are only logged, never rethrown to the caller.
        logWidgetException(
            context,
            "AppWidgetQuota4By1FirstLoad",
            "grantUriPermissionForWidget",
            exception
        )
    }
}
