/*
 * Removes spam phone numbers through the DAO's deletePhoneNumbers and logs success. Unlike the
 * internal helpers around it, this function is public. Any exception is logged with its stack
 * trace and swallowed, so the caller gets no error.
 */
package com.selvifen.antispamlib.callmonitor

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

suspend fun initializeCallDirectory(aContext: Context) {
    try {
        val database = AppDatabase.getDatabase(aContext)
        val spamPhoneNumberDao = database.spamPhoneNumberDao()
        spamPhoneNumberDao.deletePhoneNumbers()
        TraceUtils.logE("AntiSpamInitializer", "Database cleared successfully when Local Directory is Disabled")
    } catch (e: Exception) {
        TraceUtils.logE("AntiSpamInitializer", "Error clearing database when Local DIrectory is disabled: ${e.message}")
        TraceUtils.logException(e)
    }
}
