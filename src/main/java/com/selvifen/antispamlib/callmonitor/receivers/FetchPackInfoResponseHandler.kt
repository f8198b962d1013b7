/*
 * Handles the reply to a pack-info request made while a call is in progress. It stores the
 * returned show-popup flag and a millisecond fetch time in preferences. When the flag is 1 and
 * cached lookup data exists, it shows the caller overlay on the main dispatcher after two checks:
 * a regular call must still be ringing, and the user's settings must allow the category. It then
 * records whether the overlay was shown, writes call records and starts the analyze API. VoIP
 * calls use a separate database path on the IO dispatcher. Errors and session expiry are only
 * logged.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.modules.packinfo.model.PackInfoResponse
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The overlay step needs both phoneNumber and cacheData to be non-null. isVoipCall selects the
 * ringing check, the category settings and the database path.
 */
class FetchPackInfoResponseHandler(
    private val context: Context,
    private val phoneNumber: String?,
    private val cacheData: CallReceiverNew.CachedCallInfo?,
    private val callReceiver: CallReceiverNew,
    private val isVoipCall: Boolean,
    private val isVoipCallType: String
) : IResponseHandler {
    /**
     * Results of any other type are ignored without logging, and aRequestId and aRequestUrl are
     * never read.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
        if (aResults is PackInfoResponse) {
            TraceUtils.logE("CallReceiver", "CallReceiverIn fetchPackInfo Success")
            // The flag is stored before any overlay decision, so it is saved even when nothing is
            // shown.
            AppPreference.getInstance(context)
                .addIntegerToStore("showpopuplocalrepo", aResults.showPopup)

            // Update pack_etag with current timestamp after successful PackInfo fetch
            val currentTimestamp = System.currentTimeMillis()
            // pack_etag holds the fetch time in milliseconds since the epoch, unlike the
            // second-based token expiries.
            AppPreference.getInstance(context)
                .addLongToStore("pack_etag", currentTimestamp)

            TraceUtils.logE("SettingFragment", "Pack show_popup stored: ${aResults.showPopup}")

            // Now that showPopup is stored, show the overlay from the cached data
            if (aResults.showPopup == 1) {
                // When showPopup is 1 but the number or cache entry is missing, nothing is shown
                // and no shown flag is saved.
                if (phoneNumber != null && cacheData != null) {
                    TraceUtils.logE("CallReceiver", "showPopup is 1 - triggering local overlay display for $phoneNumber")

                    // Call showOverlayWithScreenLockHandling after fetchPackInfo is complete
                    CoroutineScope(Dispatchers.Main).launch {
                        // This try covers the whole overlay path. An exception thrown after the
                        // shown flag was saved as true leaves it true.
                        try {
                            // Continue only if the call is still ringing or it is a VoIP call
                            val callStillRinging = callReceiver.isCallStillRinging(context, phoneNumber)
                            // VoIP calls skip the ringing check entirely. A regular call that
                            // stopped ringing while the fetch was in flight records false and
                            // stops.
                            if (!callStillRinging && !isVoipCall) {
                                TraceUtils.logE(
                                    "CallReceiver",
                                    "Call is no longer ringing, skipping overlay display after fetchPackInfo"
                                )
                                callReceiver.saveWasIncomingCallShown(context, false)
                                return@launch
                            }

                            // Check if overlay should be shown for this category (based on user settings)
                            val shouldShowOverlay = if (isVoipCall) {
                                // For VoIP calls, use VoIP-specific category settings
                                callReceiver.shouldShowOverlayForVoIPCategory(context, cacheData.category)
                            } else {
                                // For regular calls, use phone preferences
                                callReceiver.shouldShowOverlayForCategory(context, cacheData.category)
                            }

                            // The shown flag and the positive event are written before the overlay
                            // is drawn, so they are recorded even if drawing throws.
                            if (shouldShowOverlay) {
                                // Save flag indicating incoming call was shown
                                callReceiver.saveWasIncomingCallShown(context, true)

                                // Log that the number was found in the local directory after the fetch
                                callReceiver.logPositiveEvents(
                                    "AVAILABLE_IN_LOCAL_DIRECTORY_AFTER_FETCH",
                                    "",
                                    "RINGING"
                                )

                                // Show overlay
                                callReceiver.showOverlayWithScreenLockHandling(
                                    context = context,
                                    phoneNumber = phoneNumber,
                                    category = cacheData.category,
                                    place = cacheData.place,
                                    country = cacheData.country,
                                    profileUrl = cacheData.profileUrl,
                                    profileName = cacheData.profileName,
                                    isVoipCall = isVoipCall,
                                    isVoipCallType = isVoipCallType
                                )

                                // Insert database record
                                if (isVoipCall) {
                                    // This IO coroutine is launched and not awaited, so
                                    // callAnalyzeAPI below can run before the row is inserted.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        try {
                                            val appDatabase = AppDatabase.getDatabase(context)
                                            // lastUpdatedDate is computed once and reused for the
                                            // scam/spam record, so both records share one
                                            // timestamp.
                                            val lastUpdatedDate = Utils.formatTimestampForDB()

                                            // 1 = voice, 2 = video
                                            val callType = when (isVoipCallType.lowercase()) {
                                                "voice" -> 1
                                                "video" -> 2
                                                else -> 1
                                            }

                                            // The label is lowercased before matching, so "Video"
                                            // gives callType 2, while "voice" or any unknown label
                                            // gives 1.
                                            val insertedId = appDatabase.insertWhatsAppPhoneNumberEncrypted(
                                                phoneNumber,
                                                category = cacheData.category,
                                                "",
                                                country = cacheData.country,
                                                place = cacheData.place,
                                                0,
                                                0,
                                                cacheData.profileUrl,
                                                profileName = cacheData.profileName,
                                                lastUpdatedDate,
                                                callType,
                                                0
                                            )

                                            // The new row id replaces any value previously stored
                                            // under voip_current_call_id.
                                            AppPreference.getInstance(context).addLongToStore("voip_current_call_id", insertedId)
                                            TraceUtils.logE("CallReceiver", "✓ Inserted WhatsApp record after fetchPackInfo with ID: $insertedId")

                                            // Scam (1) and spam (2) categories are also recorded for VoIP
                                            if (cacheData.category == 1 ||
                                                cacheData.category == 2) {

                                                // Only categories 1 and 2 reach this extra record;
                                                // all other categories stop after the WhatsApp row.
                                                callReceiver.insertScamSpamVOIPWithCache(
                                                    context = context,
                                                    phoneNumber = phoneNumber,
                                                    category = cacheData.category,
                                                    timestamp = lastUpdatedDate,
                                                    contactName = isVoipCallType
                                                )
                                            }

                                        } catch (e: Exception) {
                                            // Insert failures are only logged: the overlay is
                                            // already shown and the shown flag stays true.
                                            TraceUtils.logE("CallReceiver", "Error inserting WhatsApp record after fetchPackInfo: ${e.message}")
                                            TraceUtils.logException(e)
                                        }
                                    }
                                    // The VoIP analyze call passes a seventh argument, 1, that the
                                    // regular-call call below does not pass.
                                    AntiSpamInitializer.getInstance()
                                        .callAnalyzeAPI(phoneNumber, 0, 0, 0, 0, 1, 1)
                                } else {
                                    // For regular calls, update database with spam phone number data
                                    callReceiver.updateDatabaseWithSpamPhoneNumberData(
                                        context, phoneNumber,
                                        cacheData
                                    )
                                    // On the regular path the database update and the analyze call
                                    // run in order inside this main-dispatcher coroutine.
                                    TraceUtils.logE("fetchPackInfo", "after calling fetchPackInfo Inside")
                                    AntiSpamInitializer.getInstance()
                                        .callAnalyzeAPI(phoneNumber, 0, 0, 0, 0, 1)
                                }
                            } else {
                                TraceUtils.logE(
                                    "CallReceiver",
                                    "Overlay not shown after fetchPackInfo - User disabled overlay for category: ${cacheData.category}"
                                )
                                // A disabled category still saves false, so the flag reflects this
                                // call rather than an earlier one.
                                callReceiver.saveWasIncomingCallShown(context, false)
                            }
                        } catch (e: Exception) {
                            // Logged only; no negative event is reported and no retry is made.
                            TraceUtils.logE("CallReceiver", "Error showing overlay after fetchPackInfo: ${e.message}")
                            TraceUtils.logException(e)
                        }
                    }
                }
            } else if (aResults.showPopup == 0) {
                // Values other than 0 and 1 match neither branch and are only stored.
                TraceUtils.logE("CallReceiver", "showPopup is 0 - overlay remains disabled")
            }
        }
    }
    override fun onError(aObject: APIOnError) {
        // Only logged: showpopuplocalrepo and pack_etag keep their earlier values and no overlay
        // is shown.
        TraceUtils.logE("SettingFragment", "Error fetching pack info: ${aObject.statusDesc}")
    }

    override fun onSessionExpired(aObject: APIOnError) {
        // Session expiry is only logged; no token refresh starts from here.
        TraceUtils.logE("SettingFragment", "Session expired while fetching pack info")
    }
}
