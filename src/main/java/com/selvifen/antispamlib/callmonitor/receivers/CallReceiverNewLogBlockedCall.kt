package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.BlockedCallEntity
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

/**
 * Log a blocked call for the phone number with its blocked category
 *
 * @param phoneNumber The phone number to process
 */
internal suspend fun CallReceiverNew.logBlockedCall(context: Context, phoneNumber: String) {
    // Failures are logged and swallowed, so an error here is never thrown to the caller.
    try {
        // Get the existing category from blocked numbers for logging (may be null if not blocked)
        val blockedNumberDao = AppDatabase.getDatabase(context).blockedNumberDao()
        val existingBlockedNumber = blockedNumberDao.getBlockedNumber(phoneNumber)
        // A number with no blocked entry, or one with a null category, is logged with category 0.
        val category = existingBlockedNumber?.category ?: 0

        val blockedCall = BlockedCallEntity(0L,
            phoneNumber,
            category,
            System.currentTimeMillis(),
            Utils.formatTimestampForDB()
        )
        AppDatabase.getDatabase(context).blockedCallDao().insertBlockedCall(blockedCall)

        TraceUtils.logE("CallReceiver", "✓ Logged blocked call: $phoneNumber, category: $category")
    } catch (e: Exception) {
        TraceUtils.logE("CallReceiver", "✗ Error logging blocked call: ${e.message}")
        TraceUtils.logException(e)
    }
}
