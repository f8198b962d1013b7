/*
 * Decides how an incoming VoIP number is classified, checking local stores in a fixed order. A
 * stored download time and interval from preferences gate the first lookup:
 * checkSpamPhoneNumberDao is tried only while that data is within the interval, and a hit returns
 * at once. Otherwise the number is hashed with AESEncryptionNew.shaEncrypt and looked up in the
 * WhatsApp number table. A row with a positive category goes to handleVoIPDataAvailableInDatabase;
 * anything else, including any exception, goes to handleNoVoIPDataInDatabase.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

internal suspend fun CallReceiverNew.getCacheDecisionForVoIPCall(phoneNumber: String, context: Context): CacheDecisionNew {
    try {
        TraceUtils.logE("CallReceiver", "Checking SpamPhoneNumberDao table for VoIP number: $phoneNumber")
                        
        // The -1 defaults mark values that were never stored.
        val data_time_interval = AppPreference.getInstance(context).getLongFromStore("zip_download_time_interval", -1)
        val etag_time = AppPreference.getInstance(context).getLongFromStore("zip_download_time", -1)

        // A missing download time skips the spam table entirely, and no negative event is logged.
        if (etag_time != -1L) {
            val current_time = System.currentTimeMillis()
            TraceUtils.logE("Current time", current_time.toString())
            TraceUtils.logE("Etag time", etag_time.toString())
            TraceUtils.logE("Time interval", data_time_interval.toString())

            // Example: a download at 1,000,000 ms with an interval of 600,000 stays fresh up to
            // 1,600,000 inclusive. An unstored interval of -1 fails for any non-negative elapsed
            // time, so OUT_OF_TTL_TIME is logged.
            if ((current_time - etag_time) <= data_time_interval) {
                // Check SpamPhoneNumberDao table first with the VoIP number
                val spamPhoneNumber = checkSpamPhoneNumberDao(context, phoneNumber)
                if (spamPhoneNumber != null) {
                    return CacheDecisionNew.UseSpamPhoneNumber(spamPhoneNumber)
                }
                logNegativeEvents("NOT_AVAILABLE_IN_LOCAL_DIRECTORY_VOIP", "incoming VoIP number")
            } else {
                logNegativeEvents("OUT_OF_TTL_TIME", "")
            }
        }

        TraceUtils.logE("CallReceiver", "VoIP number not found in SpamPhoneNumberDao, checking WhatsAppPhoneNumberEntity")
        // The WhatsApp table is queried by the hashed value, not the raw number.
        val result = AESEncryptionNew().shaEncrypt(phoneNumber)
        val phoneNumberEntity = AppDatabase.getDatabase(context).whatsAppPhoneNumberDao().getUserDetail(result)

        // A category of zero or below is treated the same as a missing row.
        if (phoneNumberEntity != null && phoneNumberEntity.category > 0) {
            return handleVoIPDataAvailableInDatabase(context, phoneNumberEntity)
        } else {
            return handleNoVoIPDataInDatabase(context)
        }
    } catch (ex: Exception) {
        TraceUtils.logException(ex)
        // A failure in preferences, hashing or the database ends in the no-data result rather than
        // propagating.
        return handleNoVoIPDataInDatabase(context)
    }
}
