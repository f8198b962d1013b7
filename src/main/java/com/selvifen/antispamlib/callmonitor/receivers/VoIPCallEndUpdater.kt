/*
 * Writes a VoIP call's final state and duration onto its existing row, found by call id, through
 * its DAO. Any Exception is logged and not rethrown.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Updates call state/duration for VoIP call by ID.
 */
internal class VoIPCallEndUpdater(
    private val context: Context,
    private val callId: Long,
    private val callState: Int,
    private val finalDuration: Int
) {
    suspend operator fun invoke() {
        try {
            val db = AppDatabase.getDatabase(context)
            val dao = db.whatsAppPhoneNumberDao()
            dao.updateCallStateAndDurationById(callId, callState, finalDuration)
            // Only state 1 is logged as ANSWERED, and every other value is logged as MISSED,
            // though the raw state is what gets stored.
            TraceUtils.logE("CallReceiver", "✓ Updated VoIP call - ID: $callId, State: $callState (${if (callState == 1) "ANSWERED" else "MISSED"}), Duration: ${finalDuration}s")
        } catch (e: Exception) {
            TraceUtils.logE("CallReceiver", "✗ Error updating VoIP call state: ${e.message}")
            TraceUtils.logException(e)
        }
    }
}
