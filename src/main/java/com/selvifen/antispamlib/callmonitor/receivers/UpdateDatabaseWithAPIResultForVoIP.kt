/*
 * Records the call-analysis API result for a VoIP call. It always inserts a new row through
 * insertWhatsAppPhoneNumberEncrypted and stores the returned row ID in AppPreference under
 * voip_current_call_id. When the label is 1 or 2, it also hands the call to
 * insertScamSpamVOIPWithCache. Any exception is logged with its stack trace and swallowed.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

/**
 * Update database with API result for VoIP calls
 */
suspend fun CallReceiverNew.updateDatabaseWithAPIResultForVoIP(
    context: Context,
    callType: String,
    phoneNumber: String,
    result: CallAnalyzeObject
) {
    try {
        val db = AppDatabase.getDatabase(context)

        // Always insert WhatsApp call record with timestamp
        val freshTimestamp = Utils.formatTimestampForDB()
        // The match ignores case: "video" or "Video" gives 2, and any other string, including an
        // empty one, gives 1.
        val callTypeInt = if (callType.lowercase() == "video") 2 else 1

        // Create encrypted WhatsApp call record
        val categoryForRecord = result.labelId ?: 0
        // Subcategory, feedback and report start empty or zero because no earlier row is read
        // here.
        val subCategoryForRecord = "" // Empty for initial API response
        val countryForRecord = result.location?.country ?: ""
        val placeForRecord = result.location?.place ?: ""
        val feedbackForRecord = 0
        val reportForRecord = 0
        val profileUrlForRecord = result.verifiedIconURL ?: ""
        val profileNameForRecord = result.callerName ?: ""

        // No existing row is looked up, so repeated calls from the same number produce separate
        // rows, each with its own returned ID.
        val recordId = db.insertWhatsAppPhoneNumberEncrypted(
            phoneNumber,
            categoryForRecord,
            subCategoryForRecord,
            countryForRecord,
            placeForRecord,
            feedbackForRecord,
            reportForRecord,
            profileUrlForRecord,
            profileNameForRecord,
            freshTimestamp,
            callTypeInt,
            0
        )

        // Store the call ID for later updates
        val appPreference = AppPreference.getInstance(context)
        appPreference.addLongToStore("voip_current_call_id", recordId)

        TraceUtils.logE("CallReceiver", "✓ Inserted new encrypted WhatsAppPhoneNumberEntity for VoIP call with ID: $recordId, timestamp: $freshTimestamp, callType: $callTypeInt ($callType)")

        // Also insert into scam/spam table if API result is scam or spam
        result.labelId?.let { apiLabelId ->
            if (apiLabelId == 1 || apiLabelId == 2) {
                // A second timestamp is generated here rather than reusing freshTimestamp, so the
                // two records may differ slightly; callType is passed as the original string, not
                // the 1/2 code.
                insertScamSpamVOIPWithCache(context, phoneNumber, apiLabelId, Utils.formatTimestampForDB(), callType)
                TraceUtils.logE("CallReceiver", "✓ VoIP scam/spam record inserted via API - Category: $apiLabelId, Type: $callTypeInt ($callType), Phone: $phoneNumber")
            }
        }

        TraceUtils.logE("CallReceiver", "✓ Database updated successfully for VoIP call: $phoneNumber with fresh API data (ENCRYPTED)")
    } catch (e: Exception) {
        TraceUtils.logE("CallReceiver", "✗ Error updating database with VoIP API result: ${e.message}")
        TraceUtils.logException(e)
    }
}
