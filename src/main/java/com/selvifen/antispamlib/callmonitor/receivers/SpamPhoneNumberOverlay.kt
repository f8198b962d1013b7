/*
 * Shows the caller overlay for an incoming call whose decision is
 * CacheDecisionNew.UseSpamPhoneNumber, passing the same two gates as the cached path: still
 * ringing or VoIP, then the category setting. When both pass, it sets the shown flag true, logs a
 * positive event and displays the overlay. A VoIP call is then stored by a coroutine that also
 * saves the record id; any other call is written through updateDatabaseWithSpamPhoneNumberData.
 * callAnalyzeAPI runs on every shown path. Every path that shows nothing sets the shown flag
 * false.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Extension function to show overlay from SpamPhoneNumberDao.
 */
internal fun CallReceiverNew.showSpamPhoneNumberOverlay(
    context: Context,
    phoneNumber: String,
    isVoipCall: Boolean,
    cacheResult: CacheDecisionNew,
    isVoipCallType: String
) {
    // Only synchronous failures reach the catch at the end; the first launched coroutine handles
    // its own errors.
    try {
        // Check if call is still ringing before showing overlay
        if (isCallStillRinging(context, phoneNumber) || isVoipCall) {
            // Callers must pass CacheDecisionNew.UseSpamPhoneNumber, because another subtype
            // throws ClassCastException, which the outer catch handles. Both branches cast, so
            // cacheResult is smart-cast to that type for the rest of the block.
            if (if (isVoipCall) {
                    shouldShowOverlayForVoIPCategory(
                        context,
                        (cacheResult as CacheDecisionNew.UseSpamPhoneNumber).data.category
                    )
                } else {
                    shouldShowOverlayForCategory(
                        context,
                        (cacheResult as CacheDecisionNew.UseSpamPhoneNumber).data.category
                    )
                }
            ) {
                saveWasIncomingCallShown(context, true)
                // The positive event is logged only on the shown path, before the overlay, and it
                // tags the state RINGING even for VoIP calls, which skip the ringing check.
                logPositiveEvents("AVAILABLE_IN_LOCAL_DIRECTORY", "", "RINGING")
                showOverlayWithScreenLockHandling(
                    context, phoneNumber,
                    cacheResult.data.category,
                    cacheResult.data.place,
                    cacheResult.data.country,
                    cacheResult.data.profileUrl,
                    cacheResult.data.profileName,
                    isVoipCall,
                    isVoipCallType
                )
                if (isVoipCall) {
                    // The insert is launched asynchronously, so callAnalyzeAPI below does not wait
                    // for the record or the stored id.
                    coroutineScope.launch {
                        try {
                            val appDatabase = AppDatabase.getDatabase(context)
                            val formattedTime = Utils.formatTimestampForDB()
                            // The match is case-insensitive through Locale.ROOT: "Video" maps to
                            // 2, "voice" maps to 1, and any other value falls back to 1.
                            val callType =
                                when (isVoipCallType.lowercase(Locale.ROOT)) {
                                    "video" -> 2
                                    "voice" -> 1
                                    else -> 1
                                }
                            // The returned id is saved under voip_current_call_id only after a
                            // successful insert. If the insert throws, the stored id keeps its
                            // earlier value.
                            val recordId =
                                appDatabase.insertWhatsAppPhoneNumberEncrypted(
                                    phoneNumber = phoneNumber,
                                    category = cacheResult.data.category,
                                    "",
                                    country = cacheResult.data.country,
                                    place = cacheResult.data.place,
                                    0,
                                    0,
                                    profileUrl = cacheResult.data.profileUrl,
                                    profileName = cacheResult.data.profileName,
                                    formattedTime,
                                    callType = callType,
                                    0,
                                )

                            // Store record ID as the current VoIP call id
                            AppPreference
                                .getInstance(context)
                                .addLongToStore("voip_current_call_id", recordId)
                            TraceUtils.logE(
                                "CallReceiver",
                                "✓ Inserted WhatsApp record from cached data with ID: $recordId",
                            )
                            // Handle scam category VOIP call insertion (from cache)
                            if (cacheResult.data.category == 1 || cacheResult.data.category == 2) {
                                // Categories 1 and 2 get a second insert, stamped with the same
                                // formattedTime as the record above.
                                insertScamSpamVOIPWithCache(
                                    context,
                                    phoneNumber,
                                    cacheResult.data.category,
                                    formattedTime,
                                    isVoipCallType
                                )
                            }
                        } catch (e: Exception) {
                            TraceUtils.logE(
                                "CallReceiver",
                                "Error inserting WhatsApp record from cache: ${e.message}",
                            )
                            TraceUtils.logException(e)
                        }
                    }
                    // VoIP and non-VoIP calls here differ only in the last argument. Both differ
                    // from the cached path in the third and fifth numeric arguments.
                    AntiSpamInitializer.getInstance().callAnalyzeAPI(phoneNumber, 0, 0, 0, 0, 1, 1)
                } else {
                    // For non-VoIP calls, the database update runs synchronously, so
                    // callAnalyzeAPI runs only after it returns; VoIP calls use the coroutine
                    // insert above instead.
                    updateDatabaseWithSpamPhoneNumberData(
                        context, phoneNumber,
                        cacheResult.data
                    )
                    TraceUtils.logE("fetchPackInfo", "after calling fetchPackInfo outside")
                    AntiSpamInitializer.getInstance().callAnalyzeAPI(phoneNumber, 0, 0, 0, 0, 1, 0)
                }
            } else {
                // The category setting rejected the call, so nothing is stored and callAnalyzeAPI
                // is not called on this path.
                logNegativeEvents("OVERLAY_NOT_SHOWN", "User disabled the overlay from SDK settings for SpamPhoneNumberDao category: ${cacheResult.data.category}")
                TraceUtils.logE(
                    "CallReceiver",
                    "User preferences disabled overlay for SpamPhoneNumberDao category: ${cacheResult.data.category}",
                )
                saveWasIncomingCallShown(context, false)
            }
        } else {
            // The call is no longer ringing: the overlay and callAnalyzeAPI are skipped and the
            // shown flag is set false.
            TraceUtils.logE(
                "CallReceiver",
                "Call is no longer ringing, skipping overlay display",
            )
            // Call is no longer ringing, so the overlay is skipped
            logNegativeEvents(
                "PRECALL_OVERLAY_SKIPPED",
                "Call already answered/rejected",
            )
            saveWasIncomingCallShown(context, false)
            if (isVoipCall) {
                coroutineScope.launch {
                    insertCachedWhatsAppRecord(context, isVoipCallType, phoneNumber, cacheResult, this@showSpamPhoneNumberOverlay)
                }
            }
        }
    } catch (e: Exception) {
        // Failures are logged, not rethrown, so the caller returns normally, and the shown flag
        // keeps whatever value was set before the throw.
        TraceUtils.logException(e)
        logNegativeEvents(
            "EXCEPTION_IN_OVERLAY_DISPLAY_FROM_SPAM_PHONE_NUMBER_DAO",
            "Exception : ${e.message}",
        )
    }
}
