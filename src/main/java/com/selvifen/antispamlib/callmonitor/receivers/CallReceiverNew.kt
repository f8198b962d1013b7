package com.selvifen.antispamlib.callmonitor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.app.Application
import android.provider.CallLog
import android.telephony.TelephonyManager
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.modules.token.viewmodel.TokenViewModel
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.modules.packinfo.repositories.PackInfoRepository
import com.selvifen.antispamlib.callmonitor.utils.ContactsHelper
import com.selvifen.antispamlib.callmonitor.utils.OverlayManager
import com.selvifen.antispamlib.callmonitor.utils.Constants
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.database.entity.WhatsAppPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeRequest
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.LocationInfo
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.NetworkInfo
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.viewmodel.CallAnalyzeViewModel
import com.selvifen.antispamlib.callmonitor.modules.cdr.model.NetworkCdrPayload
import com.selvifen.antispamlib.callmonitor.modules.cdr.model.buildNetworkCdrHttpBody
import com.selvifen.antispamlib.callmonitor.modules.cdr.viewmodel.CdrViewModel
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.SimSlotDetector
import com.selvifen.antispamlib.callmonitor.utils.VoipWhatsAppCdrCallId
import com.selvifen.antispamlib.voip.model.CallerInfo
import com.selvifen.antispamlib.voip.service.VoIPNotificationListener
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Shared status messages and time patterns. "HH:mm:ss" is 24-hour time and "hh:mm a" is 12-hour
 * time with an AM/PM marker.
 */
const val CALL_ALREADY_ANSWERED_REJECTED = "Call already answered/rejected"
const val SESSION_IS_EXPIRED = "session is expired"
const val CALL_IS_NO_LONGER_RINGING_SKIPPING_OVERLAY_DISPLAY =
    "Call is no longer ringing, skipping overlay display"
const val PRE_CALL = "pre call"
const val POST_CALL = "post call"
const val HUNG_UP = "Hung up"
const val HH_MM_SS = "HH:mm:ss"
const val HH_MM_A = "hh:mm a"
const val NUMBER_IS_IN_CONTACTS_NOT_SHOWING_OVERLAY =
    "Number is in contacts - not showing overlay"

/**
 * Follows the phone's call state (ringing, answered, ended): looks the caller up in the local
 * data or the analyze API, shows the caller overlays and records the call.
 */
class CallReceiverNew : BroadcastReceiver() {

    /**
     * What the local data says about a caller, shown in the overlays.
     */
    data class CachedCallInfo(
        val category: Int,
        val place: String = "",
        val country: String = "",
        val profileUrl: String = "",
        val profileName: String = ""
    )

    /**
     * How the popup flag of a network CDR is set after the post-call analyze: always 0, or from
     * the overlay rules.
     */
    enum class NetworkCdrPostPopupStrategy {
        FORCE_ZERO,
        INFER_FROM_UI_RULES
    }

    var incomingNumber: String? = null

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    lateinit var overlayManager: OverlayManager

    /**
     * Phone-state broadcasts drive the cellular flow (ringing, answered, idle); the VoIP listener's
     * broadcast drives the WhatsApp flow. The work runs off the main thread while the broadcast is
     * held open.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AntiSpamInitializer.getInstance().updateContextIfAvailable(context)
        overlayManager = OverlayManager.getInstance(context)
        val lPendingResult = goAsync()
        coroutineScope.launch {
            try {
                when (intent.action) {
                    TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {
                        val lState = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                        if (lState == TelephonyManager.EXTRA_STATE_RINGING) {
                            AppPreference.getInstance(context)
                                .addIntegerToStore(PREF_CDR_SIM_SLOT, SimSlotDetector(context).detectSimSlot(intent))
                        }
                        onCallStateChanged(context, lState, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER))
                    }

                    VoIPNotificationListener.ACTION_VOIP_NOTIFICATION -> onVoIPNotification(context, intent)
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            } finally {
                lPendingResult?.finish()
            }
        }
    }

    /**
     * Ringing: the caller is looked up and the incoming overlay shown. Off-hook: the answer is
     * recorded. Idle: the post-call flow runs for the number stored at ringing (each broadcast gets
     * a new receiver, so the call's state lives in the preferences).
     */
    suspend fun onCallStateChanged(context: Context, aState: String?, aNumber: String?) {
        val lPreference = AppPreference.getInstance(context)
        when (aState) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                // The phone sends RINGING once without and once with the number.
                if (aNumber.isNullOrEmpty()) return
                incomingNumber = aNumber
                lPreference.addBooleanToStore(PREF_IS_VOIP_CALL, false)
                saveActiveCallNumber(context, aNumber)
                saveCallRingingTime(context, System.currentTimeMillis())
                lPreference.removeFromStore(PREF_CALL_ANSWERED_TIME)
                captureNetworkCdrSnapshotIfNeeded(context, aNumber, isIncoming = true)
                checkIncomingCallEnhanced(context, aNumber, false, "")
            }

            TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                val lNumber = lPreference.getFromStore(PREF_ACTIVE_CALL_NUMBER, "")
                if (lNumber.isEmpty()) return
                lPreference.addLongToStore(PREF_CALL_ANSWERED_TIME, System.currentTimeMillis())
                handleCallAnswered(context, lNumber)
            }

            TelephonyManager.EXTRA_STATE_IDLE -> {
                val lNumber = lPreference.getFromStore(PREF_ACTIVE_CALL_NUMBER, "")
                if (lNumber.isEmpty()) return
                // Consumed here, so that a later call that never rang (an outgoing one) finds none.
                lPreference.removeFromStore(PREF_ACTIVE_CALL_NUMBER)
                incomingNumber = lNumber
                val lRingingTime = lPreference.getLongFromStore(PREF_CALL_RINGING_TIME, 0L)
                val lRingingDuration = if (lRingingTime > 0) System.currentTimeMillis() - lRingingTime else 0L
                handleCallIdle(context, Ref.ObjectRef<String>().apply { element = lNumber }, lRingingDuration)
            }
        }
    }

    /**
     * A WhatsApp call the notification listener detected: an incoming one runs the pre-call flow;
     * when it ends, the call's state is cleared.
     */
    private suspend fun onVoIPNotification(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val lCallerInfo = intent.getSerializableExtra(VoIPNotificationListener.EXTRA_CALLER_INFO) as? CallerInfo ?: return
        val lNumber = lCallerInfo.primaryPhoneNumber ?: return
        when (lCallerInfo.callState) {
            "incoming" -> VoIPCallIntentHandler(context, this, lNumber, lCallerInfo.callType).invoke()
            "ended" -> {
                AppPreference.getInstance(context).removeFromStore(PREF_IS_VOIP_CALL)
                resetStates(context)
            }
        }
    }

    /**
     * The pre-call flow: a caller in the contacts gets no overlay; otherwise the local data
     * (spam directory, stored analyze results) decides, and without usable data the analyze API is
     * asked.
     */
    suspend fun checkIncomingCallEnhanced(
        context: Context,
        phoneNumber: String,
        isVoipCall: Boolean,
        isVoipCallType: String
    ) {
        if (isUserInContacts(phoneNumber)) {
            TraceUtils.logE("CallReceiver", NUMBER_IS_IN_CONTACTS_NOT_SHOWING_OVERLAY)
            saveWasIncomingCallShown(context, false)
            return
        }
        val lDecision = if (isVoipCall) {
            getCacheDecisionForVoIPCall(phoneNumber, context)
        } else {
            getCacheDecisionWithInternetCheckNew(phoneNumber, context)
        }
        when (lDecision) {
            is CacheDecisionNew.UseCached ->
                showCachedOverlay(context, phoneNumber, isVoipCall, lDecision, isVoipCallType)

            // The library's pack info is fetched again once older than the configuration's TTL (none
            // without one); its handler then shows the overlay.
            is CacheDecisionNew.UseSpamPhoneNumber -> if (System.currentTimeMillis() -
                AppPreference.getInstance(context).getLongFromStore(Constants.PACK_ETAG, 0L) >
                AppPreference.getInstance(context).getLongFromStore(Constants.PACK_TIME_INTERVAL, Long.MAX_VALUE)
            ) {
                PackInfoRepository().getPackInfo(
                    context, FetchPackInfoResponseHandler(context, phoneNumber, lDecision.data, this, isVoipCall, isVoipCallType)
                )
            } else {
                showSpamPhoneNumberOverlay(context, phoneNumber, isVoipCall, lDecision, isVoipCallType)
            }

            is CacheDecisionNew.CallAPI -> callAnalyzeApiPreCall(context, phoneNumber, isVoipCall, isVoipCallType)
        }
    }

    private suspend fun callAnalyzeApiPreCall(
        context: Context,
        phoneNumber: String,
        isVoipCall: Boolean,
        isVoipCallType: String
    ) {
        if (!ensureValidTokens(context)) {
            logAnalyseEvents("ANALYZE_API_FAILED", "App is not having a valid token - $PRE_CALL")
            showOverlayOnAPIFailure(context, phoneNumber)
            return
        }
        val lApplication = context.applicationContext as? Application ?: return
        logPositiveEvents("CALLING_ANALYZE_API", PRE_CALL, "RINGING")
        val lRequest = CallAnalyzeRequest(
            appVersion = Utils.applicationVName(context),
            deviceId = Utils.getDeviceId(context),
            locationInfo = LocationInfo("", ""),
            mobileNumber = phoneNumber,
            networkInfo = NetworkInfo("", ""),
            platform = "android",
            sdkVersion = "1.5",
            timestamp = Utils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'"),
            is_whatsapp = if (isVoipCall) 1 else 0,
            callId = getOrCreateNetworkCallId(context, phoneNumber)
        )
        CallAnalyzeViewModel(lApplication).getCallAnalyze(
            context, Gson().toJson(lRequest), AntiSpamInitializer.getInstance().language,
            CallAnalyseNewHandler(this, context, phoneNumber, isVoipCall, isVoipCallType)
        )
    }

    /**
     * The spam directory's entry for a number (category, name and icon are stored encrypted), or
     * null when the directory does not hold it.
     */
    fun checkSpamPhoneNumberDao(context: Context, phoneNumber: String): CachedCallInfo? {
        return try {
            val lEntity = AppDatabase.getDatabase(context).spamPhoneNumberDao()
                .findByNormalizedNumberSync(phoneNumber.trim()) ?: return null
            val lAes = AESEncryptionNew()
            CachedCallInfo(
                category = lEntity.category?.let { lAes.decrypt(it) }?.trim()?.toIntOrNull() ?: 0,
                profileUrl = lEntity.icon ?: "",
                profileName = lEntity.name?.let { lAes.decrypt(it) } ?: ""
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
            null
        }
    }

    /**
     * A stored analyze result is used as it is while the device is offline (then refreshed after
     * the call) or while it is under five minutes old; an older one is fetched again.
     */
    fun handleDataAvailableInDatabase(context: Context, phoneNumberEntity: PhoneNumberEntity): CacheDecisionNew {
        val lNumber = phoneNumberEntity.phoneNumber
        if (!isInternetAvailable(context)) {
            AppPreference.getInstance(context).addBooleanToStore(PREF_NO_INTERNET_DATA_AVAILABLE + lNumber, true)
            return CacheDecisionNew.UseCached(phoneNumberEntity.toCachedCallInfo())
        }
        val lAge = System.currentTimeMillis() - Utils.convertDBTimeToMilliseconds(phoneNumberEntity.timeStamp)
        if (lAge > FIVE_MINUTES_MS) {
            AppPreference.getInstance(context).addBooleanToStore(PREF_FIVE_MINUTE_CACHE + lNumber, true)
            return CacheDecisionNew.CallAPI(REASON_CACHE_EXPIRED)
        }
        return CacheDecisionNew.UseCached(phoneNumberEntity.toCachedCallInfo())
    }

    fun handleNoDataInDatabase(context: Context): CacheDecisionNew = CacheDecisionNew.CallAPI(REASON_NO_DATA)

    fun handleVoIPDataAvailableInDatabase(
        context: Context,
        phoneNumberEntity: WhatsAppPhoneNumberEntity
    ): CacheDecisionNew = CacheDecisionNew.UseCached(
        CachedCallInfo(
            phoneNumberEntity.category, phoneNumberEntity.place, phoneNumberEntity.country,
            phoneNumberEntity.profileUrl, phoneNumberEntity.profileName
        )
    )

    fun handleNoVoIPDataInDatabase(context: Context): CacheDecisionNew = CacheDecisionNew.CallAPI(REASON_NO_DATA)

    private fun PhoneNumberEntity.toCachedCallInfo() = CachedCallInfo(category, place, country, profileUrl, profileName)

    private fun isInternetAvailable(context: Context): Boolean {
        val lManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val lCapabilities = lManager.getNetworkCapabilities(lManager.activeNetwork) ?: return false
        return lCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Shows the incoming-call overlay on the main thread; the overlay manager raises it above the
     * lock screen when the phone is locked.
     */
    fun showOverlayWithScreenLockHandling(
        context: Context,
        phoneNumber: String,
        category: Int,
        place: String,
        country: String,
        profileUrl: String,
        profileName: String,
        isVoipCall: Boolean = false,
        isVoipCallType: String = ""
    ) {
        if (!::overlayManager.isInitialized) overlayManager = OverlayManager.getInstance(context)
        Handler(Looper.getMainLooper()).post {
            overlayManager.showIncomingCallOverlay(
                phoneNumber, category, place, country, profileUrl, profileName, isVoipCall, isVoipCallType
            )
        }
    }

    /**
     * Analytics event of a call stage (e.g. "accept") with the caller's category.
     */
    fun logEvent(context: Context, aEventName: String, aLabel: String, msisdn: String, aExtra: String, catId: Int) {
        overlayManager.logEvent(context, aEventName, aLabel, msisdn, catId)
    }

    /**
     * Gets a new token pair for the user's number; true once it is stored.
     */
    suspend fun getToken(context: Context): Boolean {
        val lApplication = context.applicationContext as? Application ?: return false
        return suspendCancellableCoroutine { aContinuation ->
            TokenViewModel(lApplication).getToken(
                context, AntiSpamInitializer.getInstance().language,
                AntiSpamInitializer.getInstance().mobileNumber, Utils.getDeviceId(context),
                Utils.getDeviceModel(context), Utils.applicationVName(context), Utils.getRegionCode(),
                UUID.randomUUID().toString(),
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                        if (aContinuation.isActive) aContinuation.resume(true)
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        logNegativeEvents("GET_TOKEN_FAILED", aOnError.statusDesc)
                        if (aContinuation.isActive) aContinuation.resume(false)
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        if (aContinuation.isActive) aContinuation.resume(false)
                    }
                })
        }
    }

    /**
     * Whether the ringing call went unanswered (the phone never went off-hook), and whether it was
     * missed: the call log's entry of the call, since it began to ring, is a missed one (a declined
     * call's is a rejected one).
     */
    fun analyzeCallEndType(context: Context, phoneNumber: String, ringingDuration: Long): CallEndType {
        val lAnswered = AppPreference.getInstance(context).getLongFromStore(PREF_CALL_ANSWERED_TIME, 0L) > 0
        val lMissed = !lAnswered && try {
            context.contentResolver.query(
                CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.TYPE),
                "${CallLog.Calls.NUMBER} = ? AND ${CallLog.Calls.DATE} >= ?",
                arrayOf(phoneNumber, (System.currentTimeMillis() - ringingDuration - 15000L).toString()),
                "${CallLog.Calls.DATE} DESC"
            )?.use { it.moveToFirst() && it.getInt(0) == CallLog.Calls.MISSED_TYPE } ?: false
        } catch (e: Exception) {
            TraceUtils.logException(e)
            false
        }
        return CallEndType(isRejected = !lAnswered, isMissed = lMissed)
    }

    data class CallEndType(val isRejected: Boolean, val isMissed: Boolean)

    /**
     * The call-ended overlay from the local data: the spam directory's entry when showOverlay is
     * set, else the stored analyze result; a missed call's overlay from the stored caller of a category
     * it shows (any other missed call goes as a declined one, whose overlay hides the ringing one); then
     * the call's state is cleared.
     */
    suspend fun handleCallEndFromRingingWithFlags(
        context: Context,
        phoneNumber: String,
        ringingDuration: Long,
        showOverlay: Boolean = false
    ) {
        try {
            val lCallEndType = analyzeCallEndType(context, phoneNumber, ringingDuration)
            val lIsRejected = lCallEndType.isRejected
            val lEndedTime = SimpleDateFormat(HH_MM_A, Locale.getDefault()).format(Date())
            val lMissed = if (lCallEndType.isMissed) AppDatabase.getDatabase(context).getUserDetail(phoneNumber) else null
            if (lMissed != null && lMissed.category >= 1 && shouldShowOverlayForCategory(context, lMissed.category)) {
                withContext(Dispatchers.Main) { MissedCallOverlayLoader(this@CallReceiverNew, lMissed).invoke() }
            } else if (showOverlay) {
                val lInfo = findSpamPhoneNumberData(context, phoneNumber)
                if (lInfo != null && shouldShowOverlayForCategory(context, lInfo.category)) {
                    withContext(Dispatchers.Main) {
                        showCallEndedOverlayWithLocalRepo(
                            if (lIsRejected) -1 else getCallDurationSeconds(context, phoneNumber),
                            phoneNumber, lIsRejected, lInfo.category, lInfo.place, lInfo.country,
                            lInfo.profileUrl, lInfo.profileName, false
                        )
                    }
                }
            } else {
                val lEntity = AppDatabase.getDatabase(context).getUserDetail(phoneNumber)
                if (lEntity != null && shouldShowOverlayForCategory(context, lEntity.category)) {
                    if (lIsRejected) {
                        withContext(Dispatchers.Main) {
                            handleCallRejectedWithLocalRepo(
                                lEndedTime, phoneNumber, lEntity.category, lEntity.place, lEntity.country,
                                lEntity.profileUrl, lEntity.profileName
                            )
                        }
                    } else {
                        val lDuration = getCallDurationSeconds(context, phoneNumber)
                        withContext(Dispatchers.Main) {
                            handleCallEnded(context, Ref.ObjectRef<String>().apply { element = phoneNumber }, lEndedTime, lDuration)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        } finally {
            resetStates(context)
        }
    }

    /**
     * The answered call's duration: from the call log, else from the off-hook time to now.
     */
    private fun getCallDurationSeconds(context: Context, phoneNumber: String): Int {
        val lAnsweredTime = AppPreference.getInstance(context).getLongFromStore(PREF_CALL_ANSWERED_TIME, 0L)
        if (lAnsweredTime <= 0) return 0
        val lFromLog = getCallDurationFromCallLog(phoneNumber, lAnsweredTime, context)
        return if (lFromLog >= 0) lFromLog else ((System.currentTimeMillis() - lAnsweredTime) / 1000).toInt()
    }

    /**
     * The post-call analyze after a short wait, so that the call log and the network have settled.
     */
    suspend fun getCallAPIDataPostCallWithDelay(
        context: Context,
        phoneNumber: String,
        state: Int,
        shouldShowOverlay: Boolean,
        label: String
    ) {
        delay(POST_CALL_API_DELAY_MS)
        callAnalyseApiPostCall(phoneNumber, label, shouldShowOverlay, this, context, state)
    }

    /**
     * After the post-call analyze stored its result: the call-ended overlay (state 1 rejected,
     * 2 answered), the network CDR, then the call's state is cleared.
     */
    fun handlePostCallOverlayAndState(context: Context, phoneNumber: String, state: Int) {
        coroutineScope.launch {
            try {
                val lEntity = AppDatabase.getDatabase(context).getUserDetail(phoneNumber)
                if (lEntity != null && shouldShowOverlayForCategory(context, lEntity.category)) {
                    val lEndedTime = SimpleDateFormat(HH_MM_A, Locale.getDefault()).format(Date())
                    if (state == 1) {
                        withContext(Dispatchers.Main) {
                            handleCallRejectedWithLocalRepo(
                                lEndedTime, phoneNumber, lEntity.category, lEntity.place, lEntity.country,
                                lEntity.profileUrl, lEntity.profileName
                            )
                        }
                    } else {
                        val lDuration = getCallDurationSeconds(context, phoneNumber)
                        withContext(Dispatchers.Main) {
                            handleCallEnded(context, Ref.ObjectRef<String>().apply { element = phoneNumber }, lEndedTime, lDuration)
                        }
                    }
                }
                scheduleNetworkCdrAfterPostCallAnalyze(context, phoneNumber, NetworkCdrPostPopupStrategy.INFER_FROM_UI_RULES)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            } finally {
                resetStates(context)
            }
        }
    }

    /**
     * The call id of the network CDR and the analyze request: one per call, kept until the CDR
     * session is cleared.
     */
    fun getOrCreateNetworkCallId(context: Context, phoneNumber: String): String {
        val lPreference = AppPreference.getInstance(context)
        val lExisting = lPreference.getFromStore(PREF_CDR_CALL_ID, "")
        if (lExisting.isNotEmpty()) return lExisting
        val lLandingTime = lPreference.getLongFromStore(PREF_CDR_LANDING_TS, System.currentTimeMillis())
        val lId = VoipWhatsAppCdrCallId.buildEphemeral(phoneNumber, AntiSpamInitializer.getInstance().mobileNumber, lLandingTime)
        lPreference.addToStore(PREF_CDR_CALL_ID, lId)
        return lId
    }

    /**
     * Records the times of the cellular call for its network CDR: the landing time when it rings,
     * the answer and end times when it ends.
     */
    fun captureNetworkCdrSnapshotIfNeeded(context: Context, phoneNumber: String, isIncoming: Boolean) {
        val lPreference = AppPreference.getInstance(context)
        if (isIncoming) {
            val lSimSlot = lPreference.getIntegerFromStore(PREF_CDR_SIM_SLOT, 0)
            clearNetworkCellularCdrSession(context)
            lPreference.addIntegerToStore(PREF_CDR_SIM_SLOT, lSimSlot)
            lPreference.addToStore(PREF_CDR_B_PARTY, phoneNumber)
            lPreference.addLongToStore(PREF_CDR_LANDING_TS, System.currentTimeMillis())
            return
        }
        if (lPreference.getLongFromStore(PREF_CDR_END_TS, 0L) > 0) return
        lPreference.addToStore(PREF_CDR_B_PARTY, phoneNumber)
        lPreference.addLongToStore(PREF_CDR_START_TS, lPreference.getLongFromStore(PREF_CALL_ANSWERED_TIME, 0L))
        lPreference.addLongToStore(PREF_CDR_END_TS, System.currentTimeMillis())
        lPreference.addBooleanToStore(PREF_CDR_PRE_CALL_POPUP, lPreference.getBooleanFromStore(PREF_WAS_INCOMING_CALL_SHOWN, false))
    }

    /**
     * The party of a call that ended without any UI (analyze said "no popup"): the number the
     * session holds, else the given one.
     */
    fun resolvePartyForAnalyzeNoUiCdr(context: Context, phoneNumber: String): String =
        AppPreference.getInstance(context).getFromStore(PREF_CDR_B_PARTY, "").ifEmpty { phoneNumber }

    fun clearAnalyzeNoUiCdrAPartyPrefIfMatches(context: Context, phoneNumber: String) {
        val lPreference = AppPreference.getInstance(context)
        if (lPreference.getFromStore(PREF_ACTIVE_CALL_NUMBER, "") == phoneNumber) {
            lPreference.removeFromStore(PREF_ACTIVE_CALL_NUMBER)
        }
    }

    /**
     * The network CDR of a call that went the cache path (no post-call overlay from the API).
     */
    fun scheduleNetworkCdrAfterCachePathEnd(context: Context, phoneNumber: String) {
        submitNetworkCdr(context, phoneNumber, postCallPopup = 0)
    }

    /**
     * The network CDR after the post-call analyze: the post-call popup flag is 0, or 1 when the
     * overlay rules let the stored category show.
     */
    fun scheduleNetworkCdrAfterPostCallAnalyze(
        context: Context,
        phoneNumber: String,
        postPopupStrategy: NetworkCdrPostPopupStrategy
    ) {
        coroutineScope.launch {
            val lPostPopup = when (postPopupStrategy) {
                NetworkCdrPostPopupStrategy.FORCE_ZERO -> 0
                NetworkCdrPostPopupStrategy.INFER_FROM_UI_RULES -> {
                    val lCategory = AppDatabase.getDatabase(context).getUserDetail(phoneNumber)?.category ?: 0
                    if (lCategory > 0 && shouldShowOverlayForCategory(context, lCategory)) 1 else 0
                }
            }
            submitNetworkCdr(context, phoneNumber, lPostPopup)
        }
    }

    private fun submitNetworkCdr(context: Context, phoneNumber: String, postCallPopup: Int) {
        val lApplication = context.applicationContext as? Application ?: return
        val lPreference = AppPreference.getInstance(context)
        val lStartTs = lPreference.getLongFromStore(PREF_CDR_START_TS, 0L)
        val lPayload = NetworkCdrPayload(
            aParty = AntiSpamInitializer.getInstance().mobileNumber,
            bParty = phoneNumber,
            callId = getOrCreateNetworkCallId(context, phoneNumber),
            preCallPopup = if (lPreference.getBooleanFromStore(PREF_CDR_PRE_CALL_POPUP, false)) 1 else 0,
            postCallPopup = postCallPopup,
            callLandingTs = lPreference.getLongFromStore(PREF_CDR_LANDING_TS, 0L),
            callStartTs = lStartTs,
            callEndTs = lPreference.getLongFromStore(PREF_CDR_END_TS, System.currentTimeMillis()),
            callAnswered = if (lStartTs > 0) 1 else 0,
            simSlotsInDevice = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.phoneCount ?: 1,
            simSlotOfBParty = lPreference.getIntegerFromStore(PREF_CDR_SIM_SLOT, 0)
        )
        CdrViewModel(lApplication).submitCdr(context, buildNetworkCdrHttpBody(lPayload, 0), CdrSubmitHandler(this, context))
    }

    fun clearNetworkCellularCdrSession(context: Context) {
        AppPreference.getInstance(context).removeFromStoreBulk(
            PREF_CDR_CALL_ID, PREF_CDR_B_PARTY, PREF_CDR_LANDING_TS, PREF_CDR_START_TS, PREF_CDR_END_TS,
            PREF_CDR_PRE_CALL_POPUP, PREF_CDR_SIM_SLOT
        )
    }

    /**
     * Analytics of the receiver: analyze-API events, negative events (the label carries the
     * reason) and positive events (label and call stage).
     */
    fun logAnalyseEvents(aState: String, aLabel: String) {
        try {
            AppAnalyticsSdk.getAnalyticsInstance().logAnalyzeEvents(
                EventObject(aState, eventName = "Anti_Spam_SDK_Analyze", properties = EventProperties(label = aLabel))
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun logNegativeEvents(aState: String, aLabel: String) {
        AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(aState, aLabel)
    }

    fun logPositiveEvents(aState: String, aLabel: String, aSubCategory: String) {
        try {
            AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents(
                EventObject(
                    aState, subCategory = aSubCategory, eventName = "Anti_Spam_SDK_Positive",
                    properties = EventProperties(label = aLabel)
                )
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Whether the incoming-call overlay was shown for the current call.
     */
    fun saveWasIncomingCallShown(context: Context, aShown: Boolean) {
        AppPreference.getInstance(context).addBooleanToStore(PREF_WAS_INCOMING_CALL_SHOWN, aShown)
    }

    fun saveActiveCallNumber(context: Context, aPhoneNumber: String) {
        AppPreference.getInstance(context).addToStore(PREF_ACTIVE_CALL_NUMBER, aPhoneNumber)
    }

    fun saveCallRingingTime(context: Context, aTimeMillis: Long) {
        AppPreference.getInstance(context).addLongToStore(PREF_CALL_RINGING_TIME, aTimeMillis)
    }

    fun clearSecondCallRejected(context: Context) {
        AppPreference.getInstance(context).removeFromStore(PREF_SECOND_CALL_REJECTED)
    }

    /**
     * Per-number flags of one call: analyze said "no popup", cached data older than five minutes
     * was used, data was used without internet. Each is cleared once the call is handled.
     */
    fun setShowNoPopupZeroFlag(context: Context, aPhoneNumber: String, aValue: Boolean) {
        AppPreference.getInstance(context).addBooleanToStore(PREF_NO_POPUP_ZERO + aPhoneNumber, aValue)
    }

    fun getShowNoPopupZeroFlag(context: Context, aPhoneNumber: String): Boolean =
        AppPreference.getInstance(context).getBooleanFromStore(PREF_NO_POPUP_ZERO + aPhoneNumber, false)

    fun clearShowNoPopupZeroFlag(context: Context, aPhoneNumber: String) {
        AppPreference.getInstance(context).removeFromStore(PREF_NO_POPUP_ZERO + aPhoneNumber)
    }

    fun getFiveMinuteCacheFlag(context: Context, aPhoneNumber: String): Boolean =
        AppPreference.getInstance(context).getBooleanFromStore(PREF_FIVE_MINUTE_CACHE + aPhoneNumber, false)

    fun clearFiveMinuteCacheFlag(context: Context, aPhoneNumber: String) {
        AppPreference.getInstance(context).removeFromStore(PREF_FIVE_MINUTE_CACHE + aPhoneNumber)
    }

    fun getNoInternetButDataAvailableFlag(context: Context, aPhoneNumber: String): Boolean =
        AppPreference.getInstance(context).getBooleanFromStore(PREF_NO_INTERNET_DATA_AVAILABLE + aPhoneNumber, false)

    fun clearNoInternetButDataAvailableFlag(context: Context, aPhoneNumber: String) {
        AppPreference.getInstance(context).removeFromStore(PREF_NO_INTERNET_DATA_AVAILABLE + aPhoneNumber)
    }

    /**
     * Clears the state of the call that just ended: the caller, the incoming-overlay flag, the
     * stored active number, its ringing time and the second-call-rejected flag.
     */
    fun resetStates(context: Context) {
        incomingNumber = null
        val lPreference = AppPreference.getInstance(context)
        lPreference.removeFromStore(PREF_WAS_INCOMING_CALL_SHOWN)
        lPreference.removeFromStore(PREF_ACTIVE_CALL_NUMBER)
        lPreference.removeFromStore(PREF_CALL_RINGING_TIME)
        lPreference.removeFromStore(PREF_SECOND_CALL_REJECTED)
    }

    /**
     * True while the phone still rings for this caller: the call state is RINGING and the stored
     * active number is this one (or none is stored). Without the phone-state permission, false.
     */
    fun isCallStillRinging(context: Context, phoneNumber: String): Boolean {
        val lRinging = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.callState ==
                TelephonyManager.CALL_STATE_RINGING
        } catch (e: SecurityException) {
            TraceUtils.logException(e)
            false
        }
        if (!lRinging) return false
        val lActiveNumber = AppPreference.getInstance(context).getFromStore(PREF_ACTIVE_CALL_NUMBER)
        return lActiveNumber.isNullOrEmpty() || lActiveNumber == phoneNumber
    }

    /**
     * Whether the user lets overlays show for a cellular caller of this category (1 scam, 2 spam,
     * 3 unverified, 4 verified), as set on the SDK settings page; every switch is on by default
     * and the calls switch turns them all off.
     */
    fun shouldShowOverlayForCategory(context: Context, category: Int): Boolean {
        val lPreference = AppPreference.getInstance(context)
        if (!lPreference.getBooleanFromStore(Constants.ENABLE_CALLS, true)) return false
        return when (category) {
            1 -> lPreference.getBooleanFromStore(Constants.ENABLE_SCAM, true)
            2 -> lPreference.getBooleanFromStore(Constants.ENABLE_SPAM, true)
            3 -> lPreference.getBooleanFromStore(Constants.ENABLE_UNVERIFIED, true)
            4 -> lPreference.getBooleanFromStore(Constants.ENABLE_VERIFIED, true)
            else -> true
        }
    }

    /**
     * The same for a WhatsApp (VoIP) caller, from the WhatsApp switches.
     */
    fun shouldShowOverlayForVoIPCategory(context: Context, category: Int): Boolean {
        val lPreference = AppPreference.getInstance(context)
        if (!lPreference.getBooleanFromStore(Constants.ENABLE_WHATS_APP_CALLS, true)) return false
        return when (category) {
            1 -> lPreference.getBooleanFromStore(Constants.ENABLE_WHATS_APP_SCAM, true)
            2 -> lPreference.getBooleanFromStore(Constants.ENABLE_WHATS_APP_SPAM, true)
            3 -> lPreference.getBooleanFromStore(Constants.ENABLE_WHATS_APP_UNVERIFIED, true)
            4 -> lPreference.getBooleanFromStore(Constants.ENABLE_WHATS_APP_VERIFIED, true)
            else -> true
        }
    }

    /**
     * True when the number is saved in the phone's contacts (the contacts helper finds a name for
     * it, delivered on the main thread). Without an app context or the contacts permission, false.
     */
    suspend fun isUserInContacts(phoneNumber: String): Boolean {
        if (phoneNumber.isEmpty()) return false
        val lContext = AntiSpamInitializer.getInstance().getAppContext() ?: return false
        val lResult = Ref.BooleanRef()
        val lCompleted = Ref.BooleanRef()
        ContactsHelper(lContext).getContactNameAsync(phoneNumber, ContactExistsCallback(lResult, phoneNumber, lCompleted))
        while (!lCompleted.element) delay(10)
        return lResult.element
    }

    /**
     * Records a scam (1) or spam (2) WhatsApp call found in the local data in the VoIP summary
     * table, off the caller's thread; contactName carries the call type ("video" or "voice").
     */
    fun insertScamSpamVOIPWithCache(
        context: Context,
        phoneNumber: String,
        category: Int,
        timestamp: String,
        contactName: String
    ) {
        coroutineScope.launch {
            ScamSpamVOIPInserter(context, category, contactName, timestamp, phoneNumber).invoke()
        }
    }

    /**
     * Stores the local directory's data of a cellular caller, off the caller's thread.
     */
    fun updateDatabaseWithSpamPhoneNumberData(
        context: Context,
        phoneNumber: String,
        cachedCallInfo: CachedCallInfo
    ) {
        coroutineScope.launch {
            com.selvifen.antispamlib.callmonitor.receivers.updateDatabaseWithSpamPhoneNumberData(
                context, phoneNumber, cachedCallInfo
            )
        }
    }

    /**
     * True when the tokens are valid or were renewed.
     */
    suspend fun ensureValidTokens(context: Context): Boolean =
        CallReceiverNewEnsureValidTokens(context, this).invoke()

    /**
     * Renews the access token with the refresh token; true once a new token is stored.
     */
    suspend fun refreshToken(): Boolean {
        val lContext = AntiSpamInitializer.getInstance().getAppContext() ?: return false
        val lApplication = lContext.applicationContext as? Application ?: return false
        return suspendCancellableCoroutine { aContinuation ->
            TokenViewModel(lApplication).getRefreshToken(
                lContext, Utils.getDeviceId(lContext), AntiSpamInitializer.getInstance().language,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                        if (aContinuation.isActive) aContinuation.resume(true)
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        logNegativeEvents("REFRESH_TOKEN_FAILED", aOnError.statusDesc)
                        if (aContinuation.isActive) aContinuation.resume(false)
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        if (aContinuation.isActive) aContinuation.resume(false)
                    }
                })
        }
    }

    companion object {
        private const val PREF_WAS_INCOMING_CALL_SHOWN = "was_incoming_call_shown"
        private const val PREF_ACTIVE_CALL_NUMBER = "active_call_number"
        private const val PREF_CALL_RINGING_TIME = "call_ringing_time"
        private const val PREF_SECOND_CALL_REJECTED = "second_call_rejected"
        private const val PREF_NO_POPUP_ZERO = "show_no_popup_zero_"
        private const val PREF_FIVE_MINUTE_CACHE = "five_minute_cache_"
        private const val PREF_NO_INTERNET_DATA_AVAILABLE = "no_internet_data_available_"
        private const val PREF_IS_VOIP_CALL = "is_voip_call"
        private const val PREF_CALL_ANSWERED_TIME = "call_answered_time"
        private const val PREF_CDR_CALL_ID = "network_cdr_call_id"
        private const val PREF_CDR_B_PARTY = "network_cdr_b_party"
        private const val PREF_CDR_LANDING_TS = "network_cdr_landing_ts"
        private const val PREF_CDR_START_TS = "network_cdr_start_ts"
        private const val PREF_CDR_END_TS = "network_cdr_end_ts"
        private const val PREF_CDR_PRE_CALL_POPUP = "network_cdr_pre_call_popup"
        private const val PREF_CDR_SIM_SLOT = "network_cdr_sim_slot"
        private const val FIVE_MINUTES_MS = 5 * 60 * 1000L
        private const val POST_CALL_API_DELAY_MS = 1000L
        private const val REASON_NO_DATA = 0
        private const val REASON_CACHE_EXPIRED = 1
    }
}
