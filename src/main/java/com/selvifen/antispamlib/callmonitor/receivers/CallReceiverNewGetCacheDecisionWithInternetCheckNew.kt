/*
 * Decides how an ordinary incoming number is classified, using the same freshness-gated spam-table
 * check as the VoIP path. While the stored download time is within the stored interval, a hit in
 * checkSpamPhoneNumberDao returns immediately. A miss logs NOT_AVAILABLE_IN_LOCAL_DIRECTORY, and
 * stale data logs OUT_OF_TTL_TIME. The fallback then queries AppDatabase.getUserDetail with the
 * raw, unhashed number. It routes to handleDataAvailableInDatabase or handleNoDataInDatabase.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

internal suspend fun CallReceiverNew.getCacheDecisionWithInternetCheckNew(phoneNumber: String, context: Context): CacheDecisionNew {
    try {
        TraceUtils.logE("CallReceiver", "Checking SpamPhoneNumberDao table for number: $phoneNumber")
                        
                val data_time_interval = AppPreference.getInstance(context).getLongFromStore("zip_download_time_interval",-1)
                val etag_time = AppPreference.getInstance(context).getLongFromStore("zip_download_time",-1)
        
                // With no recorded download (-1), the spam table and both negative events are
                // skipped.
                if ( etag_time != -1L)
                {
                    val currentTime = System.currentTimeMillis()
                    TraceUtils.logE("Current time",""+currentTime)
                    TraceUtils.logE("Etag time",""+etag_time)
                    TraceUtils.logE("Time interval",""+data_time_interval)
                    // Elapsed time equal to the interval still counts as fresh. A stored interval
                    // of -1 makes every check stale.
                    if((currentTime-etag_time)<=data_time_interval)
                    {
                        // Check SpamPhoneNumberDao table first
                        val spamPhoneNumber = checkSpamPhoneNumberDao(context, phoneNumber)
                        if (spamPhoneNumber != null) {
                            return CacheDecisionNew.UseSpamPhoneNumber(spamPhoneNumber)
                        }
        
                        //not available in spam db
                        logNegativeEvents("NOT_AVAILABLE_IN_LOCAL_DIRECTORY", "incoming number")
        
                    }
                    else{
                        //out of ttl
                        logNegativeEvents("OUT_OF_TTL_TIME", "")
                    }
        
                }
        
     
        // If not found in SpamPhoneNumberDao, proceed with normal flow
        TraceUtils.logE("CallReceiver", "Number not found in SpamPhoneNumberDao, proceeding with normal flow")
        // Unlike the VoIP path, the number is passed as received, without hashing.
        val phoneNumberDao = AppDatabase.getDatabase(context).getUserDetail(phoneNumber)

        // A null row and a category of zero or less both lead to the no-data branch.
        if (phoneNumberDao != null && phoneNumberDao.category > 0) {
            return handleDataAvailableInDatabase(context, phoneNumberDao)
        } else {
            return handleNoDataInDatabase(context)
        }
    } catch (ex: Exception) {
        TraceUtils.logException(ex)
        // Any exception, including one from the preference reads, yields the same result as a
        // missing row.
        return handleNoDataInDatabase(context)
    }
}
