/*
 * Decides whether to show the caller overlay for an incoming call answered from cache, and records
 * what happened. Control passes two gates: the call must still ring or be VoIP, and the category
 * must pass the overlay setting for its call type. Only then is the shown flag set true and the
 * overlay displayed; every other path sets it false. For VoIP calls, a coroutine then writes the
 * call record and saves its id, while callAnalyzeAPI runs at once without waiting for that write.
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
 * Extension function to show cached overlay.
 */
internal fun CallReceiverNew.showCachedOverlay(
    context: Context,
    phoneNumber: String,
    isVoipCall: Boolean,
    cacheResult: CacheDecisionNew,
    isVoipCallType: String
) {
    // Any failure in the synchronous steps, including a wrong subtype of cacheResult, reaches the
    // catch at the end and is logged; the body of the launched coroutine runs later and is not
    // covered by it.
    try {
        // Check if call is still ringing before showing overlay
        if (isCallStillRinging(context, phoneNumber) || isVoipCall) {
            // Callers must pass CacheDecisionNew.UseCached, because any other subtype throws
            // ClassCastException here. Both branches cast, so cacheResult is smart-cast to
            // UseCached afterwards, and that is what lets the later cacheResult.data reads
            // compile.
            if (if (isVoipCall) {
                    shouldShowOverlayForVoIPCategory(
                        context,
                        (cacheResult as CacheDecisionNew.UseCached).data.category
                    )
                } else {
                    shouldShowOverlayForCategory(
                        context,
                        (cacheResult as CacheDecisionNew.UseCached).data.category
                    )
                }
            ) {
                // The flag is set before the overlay is shown, so it stays true even if showing
                // the overlay then throws.
                saveWasIncomingCallShown(context, true)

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
                    // The insert runs in coroutineScope, so callAnalyzeAPI below may run before
                    // the record and its id are stored.
                    coroutineScope.launch {
                        try {
                            val appDatabase = AppDatabase.getDatabase(context)
                            val formattedTime = Utils.formatTimestampForDB()
                            // Lowercasing with Locale.ROOT gives the same result on every device
                            // locale: "VIDEO" or "Video" maps to 2, "voice" maps to 1, and any
                            // other text, empty included, also maps to 1.
                            val callType =
                                when (isVoipCallType.lowercase(Locale.ROOT)) {
                                    "video" -> 2
                                    "voice" -> 1
                                    else -> 1
                                }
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
                            AppPreference.getInstance(context).addLongToStore("voip_current_call_id", recordId)
                            TraceUtils.logE(
                                "CallReceiver",
                                "✓ Inserted WhatsApp record from cached data with ID: $recordId",
                            )

                            // Handle scam category VOIP call insertion (from cache)
                            if (cacheResult.data.category == 1 || cacheResult.data.category == 2) {
                                // Only categories 1 and 2 get this second insert, and it reuses
                                // formattedTime so both writes carry the same timestamp.
                                insertScamSpamVOIPWithCache(
                                    context,
                                    phoneNumber,
                                    cacheResult.data.category,
                                    formattedTime,
                                    isVoipCallType
                                )
                            }
                        } catch (e: Exception) {
                            // Errors are caught inside the coroutine itself. If the insert fails,
                            // voip_current_call_id keeps its earlier value.
                            TraceUtils.logE(
                                "CallReceiver",
                                "Error inserting WhatsApp record from cache: ${e.message}",
                            )
                            TraceUtils.logException(e)
                        }
                    }
                    // The two callAnalyzeAPI calls differ only in the last argument: 1 for VoIP
                    // and 0 otherwise.
                    AntiSpamInitializer.getInstance().callAnalyzeAPI(phoneNumber, 0, 0, 1, 0, 0, 1)
                } else {
                    AntiSpamInitializer.getInstance().callAnalyzeAPI(phoneNumber, 0, 0, 1, 0, 0, 0)
                }
            } else {
                // Reached when the category setting rejects the call; nothing is written to the
                // database on this path.
                logNegativeEvents("OVERLAY_NOT_SHOWN", "User disabled the overlay from the SDK settings: ${cacheResult.data.category}")
                TraceUtils.logE(
                    "CallReceiver",
                    "User preferences disabled overlay for cached category: ${cacheResult.data.category}",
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
            // Handle scam call insertion even when overlay is skipped
            if (isVoipCall && ((cacheResult as CacheDecisionNew.UseCached).data.category == 1 || cacheResult.data.category == 2)) {
                insertScamSpamVOIPWithCache(
                    context,
                    phoneNumber,
                    cacheResult.data.category,
                    Utils.formatTimestampForDB(),
                    isVoipCallType
                )
            }
        }
    } catch (e: Exception) {
        // Failures are logged twice, as a stack trace and as a negative event, and are not
        // rethrown, so the caller always returns normally.
        TraceUtils.logException(e)
        logNegativeEvents("EXCEPTION_IN_OVERLAY_DISPLAY_FROM_CACHE", "Exception : ${e.message}")
    }
}
