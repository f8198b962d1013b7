/*
 * Clears the app database through clearAllData as a suspend call. Any exception is logged with its
 * stack trace and swallowed, so callers cannot tell whether clearing succeeded.
 */
package com.selvifen.antispamlib.callmonitor

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

internal suspend fun clearDatabase(context: Context) {
    try {
        val database = AppDatabase.getDatabase(context)
        database.clearAllData()
        TraceUtils.logE("AntiSpamInitializer", "Database cleared successfully during logout")
    } catch (e: Exception) {
        TraceUtils.logE("AntiSpamInitializer", "Error clearing database during logout: ${e.message}")
        TraceUtils.logException(e)
    }
}
