/*
 * Reads the blocked-number count from the database, caches it in the shared
 * AntiSpamInitializer.blockedNumbersCount and gives it to the callback on the main thread. On any
 * failure the callback still runs and receives the last cached value, which may have been set
 * earlier here or by the block-list response handler.
 */
package com.selvifen.antispamlib.callmonitor

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getBlockedNumbersCountFromDB(context: Context, callback: (Int) -> Unit) {
    try {
        val database = AppDatabase.getDatabase(context)
        val blockedNumberDao = database.blockedNumberDao()
        val count = blockedNumberDao.getBlockedCount()
        AntiSpamInitializer.blockedNumbersCount = count
        TraceUtils.logE("AntiSpamInitializer", "Fetched blocked numbers count from DB: $count")
        withContext(Dispatchers.Main) {
            callback(count)
        }
    } catch (e: Exception) {
        TraceUtils.logE("AntiSpamInitializer", "Error fetching blocked numbers count from DB: ${e.message}")
        TraceUtils.logException(e)
        withContext(Dispatchers.Main) {
            // For example, if the API handler last set the count to 5 and the query throws, the
            // callback gets 5.
            callback(AntiSpamInitializer.blockedNumbersCount)
        }
    }
}
