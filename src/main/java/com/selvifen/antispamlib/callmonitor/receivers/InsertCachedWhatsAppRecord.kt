/*
 * Records a VoIP call from a cached spam-number decision, without a network lookup. It inserts a
 * WhatsApp call row from the cached data and saves the returned ID in preferences. For category 1
 * or 2 it also asks the receiver to insert a scam/spam record. Every exception is logged and
 * swallowed, so the caller never sees a failure.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

/**
 * Helper function to insert cached WhatsApp number record
 */
suspend fun insertCachedWhatsAppRecord(context: Context, voipCallType: String, phoneNumber: String, cacheDecision: CacheDecisionNew, receiver: CallReceiverNew) {
    try {
        val database = AppDatabase.getDatabase(context)
        val currentTimestamp = Utils.formatTimestampForDB()

        // The match ignores case, so "Video" maps to 2 and "VOICE" to 1. An empty or unknown type
        // also maps to 1.
        val callTypeInt = when (voipCallType.lowercase()) {
            "video" -> 2
            "voice" -> 1
            else -> 1
        }

        // Any other CacheDecisionNew subtype throws ClassCastException, which the catch below
        // logs, and nothing is inserted. After this line cacheDecision is smart-cast, so its data
        // fields are reachable.
        cacheDecision as CacheDecisionNew.UseSpamPhoneNumber
        // Use cached data with callState = 0
        val id = database.insertWhatsAppPhoneNumberEncrypted(
            phoneNumber,
            cacheDecision.data.category,
            "",
            country = cacheDecision.data.country,
            place = cacheDecision.data.place,
            0,
            0,
            cacheDecision.data.profileUrl,
            cacheDecision.data.profileName,
            currentTimestamp,
            callType = callTypeInt,
            0
        )

        // The ID from the insert is stored under voip_current_call_id, and each insert overwrites
        // the previous value.
        AppPreference.getInstance(context).addLongToStore("voip_current_call_id", id)
        TraceUtils.logE("CallReceiver", "✓ Inserted WhatsApp record from cached data with ID: $id")

        // If category is 1 or 2, also insert into Scam/Spam records
        if (cacheDecision.data.category == 1 || cacheDecision.data.category == 2) {
            // The same timestamp is passed on, so both records carry the same time.
            receiver.insertScamSpamVOIPWithCache(
                context,
                phoneNumber,
                cacheDecision.data.category,
                currentTimestamp,
                voipCallType
            )
        }

    } catch (e: Exception) {
        // A failure in the scam/spam insert also lands here, after the WhatsApp row and its stored
        // ID have already been written.
        TraceUtils.logE("CallReceiver", "Error inserting WhatsApp record from cache: ${e.message}")
        TraceUtils.logException(e)
    }
}
