/*
 * Records an incoming VoIP call as a scam or spam row in the local database when its label calls
 * for it, then logs the result. Only label ids 1 and 2 produce a row, and any other label does
 * nothing. Any Exception, including a database error, is logged and swallowed rather than passed
 * to the caller.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamVOIPEntity
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Inserts VoIP scam/spam record if applicable.
 */
internal class ScamSpamVOIPInserter(
    private val context: Context,
    private val labelId: Int,
    private val callType: String,
    private val currentTimestamp: String,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        try {
            val db = AppDatabase.getDatabase(context)
            if (labelId == 1 || labelId == 2) {
                // The match ignores case, so "Video" or "VIDEO" stores type 2, and any other
                // string, including an empty one, stores 1.
                val callTypeValue = if (callType.lowercase() == "video") 2 else 1

                // The label id is stored as the category, and the subcategory is left empty.
                val scamSpamEntity = ScamSpamVOIPEntity(
                    category = labelId,
                    subCategory = "",
                    timeStamp = currentTimestamp,
                    type = callTypeValue
                )
                db.scamSpamVOIPDao().insertIncomingCall(scamSpamEntity)
                TraceUtils.logE(
                    "CallReceiver",
                    "✓ VoIP scam/spam record inserted - Category: $labelId, Type: $callTypeValue (${callType}), Phone: $phoneNumber"
                )
            }
        } catch (e: Exception) {
            TraceUtils.logE("CallReceiver", "✗ Error inserting VoIP scam/spam record: ${e.message}")
            TraceUtils.logException(e)
        }
    }
}
