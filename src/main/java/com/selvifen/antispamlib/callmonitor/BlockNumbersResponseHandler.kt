/*
 * Turns a successful block-list response into locally blocked numbers. It stores the list size in
 * the shared AntiSpamInitializer.blockedNumbersCount. Then, on a new IO coroutine, it normalizes
 * each non-blank number through the initializer and passes those missing from the blocked-number
 * table to CallBlocker.updateBlockNumberFromAPI. Errors and expired sessions are only logged, and
 * the table and count stay as they were.
 */
package com.selvifen.antispamlib.callmonitor

import android.content.Context

import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListGetResponse
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.CallBlocker
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Response handler for fetching blocked numbers from API
internal class BlockNumbersResponseHandler(
    private val context: Context,
    private val initializer: AntiSpamInitializer
) : IResponseHandler {
    
    override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
        // Results of any other type, null included, are ignored without a log.
        if (aResults is BlockListGetResponse) {
            // Extract phone numbers from the BlockListGetResponse
            val numbers = aResults.blockList
            if (numbers.isNotEmpty()) {
                // This is set from the raw list before any insert runs, so five entries with two
                // blanks give 5 even though at most three are stored.
                AntiSpamInitializer.blockedNumbersCount = numbers.size
                // Use coroutine to add numbers to database asynchronously
                CoroutineScope(Dispatchers.IO).launch {
                    // The scope is not kept, so onSuccess returns before the inserts finish and
                    // nothing here can cancel them.
                    try {
                        val blockedNumberDao = AppDatabase.getDatabase(context).blockedNumberDao()
                        
                        numbers.forEach { phoneNumber ->
                            // Skip blank entries
                            if (phoneNumber.isBlank()) {
                                // Acts like continue: only this entry is skipped.
                                return@forEach
                            }

                            try {
                                TraceUtils.logE(
                                    "AntiSpamInitializer",
                                    "PhoneNumber From BLockList::$phoneNumber"
                                )

                                //add + prefix to number
                                val normalizePhone = initializer.addPlusToPhoneNumber(phoneNumber)

                                // Check if number already exists in database
                                val existingNumber = blockedNumberDao.getBlockedNumber(normalizePhone)

                                TraceUtils.logE("AntiSpamInitializer", "Existing Number in DB::$existingNumber")
                                // The lookup uses the normalized value, the same form handed to
                                // CallBlocker, so a number already stored is not added twice.
                                if (existingNumber == null) {
                                    // Add to database only if it doesn't exist
                                    CallBlocker.updateBlockNumberFromAPI(
                                        normalizePhone,
                                        0,
                                        "" // No country ISO code
                                    )
                                }
                            } catch (e: Exception) {
                                // A failure for one number is logged and the loop moves on, while
                                // a failure getting the DAO reaches the outer catch and drops the
                                // whole list.
                                TraceUtils.logE("AntiSpamInitializer", "Error processing phone number $phoneNumber: ${e.message}")
                                // Continue with next number even if one fails
                            }
                        }
                        
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            }
            // Runs for empty lists too, and logs the response object itself rather than a count.
            TraceUtils.logE("AntiSpamInitializer", "Blocked numbers count from API: $aResults")
        }
    }
    
    override fun onError(aObject: APIOnError) {
        TraceUtils.logE("AntiSpamInitializer", "Error fetching blocked List from API")
    }

    override fun onSessionExpired(aObject: APIOnError) {
        TraceUtils.logE("SettingFragment", "Session expired, using DB")
    }
}
