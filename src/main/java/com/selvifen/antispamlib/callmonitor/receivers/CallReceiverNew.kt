package com.selvifen.antispamlib.callmonitor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.app.Application
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.modules.token.viewmodel.TokenViewModel
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.OverlayManager
import com.selvifen.antispamlib.callmonitor.utils.Constants
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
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

    override fun onReceive(context: Context, intent: Intent) {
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
     * True when the number is saved in the phone's contacts. Without an app context or the
     * contacts permission, false.
     */
    fun isUserInContacts(phoneNumber: String): Boolean {
        if (phoneNumber.isEmpty()) return false
        val lContext = AntiSpamInitializer.getInstance().getAppContext() ?: return false
        return try {
            val lUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)
            )
            lContext.contentResolver.query(
                lUri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null
            )?.use { it.count > 0 } ?: false
        } catch (e: Exception) {
            TraceUtils.logException(e)
            false
        }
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
     * Stores the local directory's data of a cellular caller.
     */
    suspend fun updateDatabaseWithSpamPhoneNumberData(
        context: Context,
        phoneNumber: String,
        cachedCallInfo: CachedCallInfo
    ) {
        com.selvifen.antispamlib.callmonitor.receivers.updateDatabaseWithSpamPhoneNumberData(
            context, phoneNumber, cachedCallInfo
        )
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
    }
}
