package com.selvifen.antispamlib.callmonitor

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.localrepo.UpdateWorkScheduler
import com.selvifen.antispamlib.callmonitor.managers.CallerIdHostImpl
import com.selvifen.antispamlib.callmonitor.managers.CallerIdManager
import com.selvifen.antispamlib.callmonitor.model.FeedbackNegativeOption
import com.selvifen.antispamlib.callmonitor.model.ReportOption
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeRequest
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.LocationInfo
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.NetworkInfo
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.viewmodel.CallAnalyzeViewModel
import com.selvifen.antispamlib.callmonitor.modules.token.viewmodel.ConfigurationViewModel
import com.selvifen.antispamlib.callmonitor.modules.token.viewmodel.TokenViewModel
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.voip.manager.VoIPHostManager
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val SUCCESS_RESPONSE="Success response"
const val SESSION_EXPIRED="Session Expired"
/**
 * Names of MIUI's security center package, permissions editor activity and intent action.
 */
const val COM_MIUI_SECURITYCENTER="com.miui.securitycenter"
const val COM_MIUI_PERMCENTER_PERMISSIONS_PERMISSIONS_EDITOR_ACTIVITY= "com.miui.permcenter.permissions.PermissionsEditorActivity"
const val MIUI_APP_PERM="miui.intent.action.APP_PERM_EDITOR"

/**
 * Entry point of the anti-spam library: the host app hands it its context; library components
 * read it back, with the report and feedback option lists from the configuration.
 */
class AntiSpamInitializer private constructor() {

    /**
     * The application context handed over by the host app (null until setContext).
     */
    var context: Context? = null
        private set

    /**
     * Report and feedback options from the configuration; the report dialog takes either list.
     */
    var reportData: List<Any>? = null
        private set

    var feedbackData: List<Any>? = null
        private set

    /**
     * The user's own number (the A party of calls), set by the host app; empty until then.
     */
    @JvmField
    var mobileNumber: String = ""

    /**
     * The client the library runs for, as stored under "clientId" ("" when none).
     */
    val clientId: String
        get() = context?.let { AppPreference.getInstance(it).getFromStore("clientId", "") } ?: ""

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The language stored by the app ("en" when none).
     */
    val language: String
        get() = context?.let { AppPreference.getInstance(it).getFromStore("language", "en") } ?: "en"

    fun setContext(aContext: Context) {
        context = aContext.applicationContext
        // The caller-ID checks (isDefaultCallerIdConfigured, the spam list's update) ask the device through this host.
        CallerIdManager.getInstance().host = CallerIdHostImpl(aContext.applicationContext)
    }

    fun getAppContext(): Context? = context

    /**
     * Sets the context only when none is held yet, e.g. when a service starts before the app.
     */
    fun updateContextIfAvailable(aContext: Context?) {
        if (context == null && aContext != null) {
            context = aContext.applicationContext
        }
    }

    fun setReportData(aReportOptions: List<ReportOption>) {
        reportData = aReportOptions
    }

    fun setFeedbackData(aFeedbackOptions: List<FeedbackNegativeOption>) {
        feedbackData = aFeedbackOptions
    }

    /**
     * Joins the line to the library at the app's start: signs it in (its token) unless it already is,
     * then takes the configuration (reporting and its reasons, the spam list's intervals) and schedules
     * the spam list's update worker, whose first run fetches the list.
     */
    fun initialize(aContext: Context, aMobileNumber: String) {
        setContext(aContext)
        val lContext = context ?: return
        val lApplication = lContext as? Application ?: return
        val lPreference = AppPreference.getInstance(lContext)
        if (lPreference.getBooleanFromStore("skdintialised", false) && mobileNumber == aMobileNumber) {
            configure(lApplication)
            return
        }
        // an application whose package is gone (a process that is ending) has no line to join
        val lVersionName = runCatching { Utils.applicationVName(lContext) }.getOrNull() ?: return
        mobileNumber = aMobileNumber
        TokenViewModel(lApplication).getToken(
            lContext, language, aMobileNumber, Utils.getDeviceId(lContext), Utils.getDeviceModel(lContext),
            lVersionName, Utils.getRegionCode(), UUID.randomUUID().toString(),
            object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                    configure(lApplication)
                }

                override fun onDataError(aOnError: APIOnError) {
                    TraceUtils.logE("AntiSpamInitializer", "Sign-in failed: ${aOnError.statusDesc}")
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                    TraceUtils.logE("AntiSpamInitializer", "Sign-in expired: ${aOnError.statusDesc}")
                }
            })
    }

    /** The configuration, then the update worker (scheduled also when the configuration fails). */
    private fun configure(aApplication: Application) {
        ConfigurationViewModel(aApplication).getConfiguration(aApplication, language, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                UpdateWorkScheduler(aApplication).schedulePeriodicUpdateWork()
            }

            override fun onDataError(aOnError: APIOnError) {
                UpdateWorkScheduler(aApplication).schedulePeriodicUpdateWork()
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                UpdateWorkScheduler(aApplication).schedulePeriodicUpdateWork()
            }
        })
    }

    fun cancelUpdateWorkScheduler(aContext: Context) {
        UpdateWorkScheduler(aContext.applicationContext).cancelPeriodicUpdateWork()
    }

    fun getMobileNumber(): String = mobileNumber

    /**
     * Prefixes "+" to a number that has none; blank numbers come back as they are.
     */
    fun addPlusToPhoneNumber(aPhoneNumber: String): String {
        val lNumber = aPhoneNumber.trim()
        if (lNumber.isEmpty() || lNumber.startsWith("+")) {
            return lNumber
        }
        return "+$lNumber"
    }

    /**
     * This week from Monday to today, e.g. "01 Dec - 04 Dec 2025": the span the weekly counts of
     * the database cover.
     */
    fun getWeeklyDateRange(): String {
        val lToday = Calendar.getInstance()
        val lMonday = Calendar.getInstance()
        val lDaysSinceMonday = (lToday.get(Calendar.DAY_OF_WEEK) + 5) % 7
        lMonday.add(Calendar.DAY_OF_YEAR, -lDaysSinceMonday)
        val lStart = SimpleDateFormat("dd MMM", Locale.getDefault()).format(lMonday.time)
        val lEnd = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(lToday.time)
        return "$lStart - $lEnd"
    }

    /**
     * Reads of call log, contacts and phone state permissions, in that order.
     */
    fun getAntiProtectionPermission(): Triple<Boolean, Boolean, Boolean> {
        val lContext = context ?: return Triple(false, false, false)
        return Triple(
            isPermissionGranted(lContext, Manifest.permission.READ_CALL_LOG),
            isPermissionGranted(lContext, Manifest.permission.READ_CONTACTS),
            isPermissionGranted(lContext, Manifest.permission.READ_PHONE_STATE)
        )
    }

    /**
     * True when both the call log and the phone state may be read.
     */
    fun getAntiProtectionPermission(aContext: Context): Boolean {
        return isPermissionGranted(aContext, Manifest.permission.READ_CALL_LOG) &&
            isPermissionGranted(aContext, Manifest.permission.READ_PHONE_STATE)
    }

    private fun isPermissionGranted(aContext: Context, aPermission: String): Boolean {
        return ContextCompat.checkSelfPermission(aContext, aPermission) == PackageManager.PERMISSION_GRANTED
    }

    fun isOverlayPermissionGrantedNew(aContext: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(aContext)
    }

    fun isNotificationAccessGranted(): Boolean {
        return VoIPHostManager.getInstance().isNotificationAccessGranted()
    }

    fun isDefaultCallerIdConfigured(): Boolean {
        return CallerIdManager.getInstance().isCallerIdConfigured()
    }

    /**
     * Sends a negative analytics event; the message goes in the label property. Never throws.
     */
    fun logNegativeEvents(aState: String, aCategory: String, aSubCategory: String, aErrorMsg: String) {
        try {
            val lEventObject = EventObject(
                aState, aCategory, aSubCategory,
                eventName = "Anti_Spam_SDK_Negative",
                properties = EventProperties(label = aErrorMsg)
            )
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(lEventObject)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Reports a number to the analyze API after the library acted on it; the flags (0/1) tell how
     * it was handled: blocked, in contacts, from cache, offline, from the local call directory, a
     * VoIP (WhatsApp) call. The answer is only logged.
     */
    fun callAnalyzeAPI(
        aPhoneNumber: String,
        isBlocked: Int = 0,
        isContact: Int = 0,
        isCache: Int = 0,
        isOffline: Int = 0,
        isCallDirectory: Int = 0,
        isVoipCall: Int = 0,
        aCallId: String? = null
    ) {
        val lContext = context ?: return
        val lApplication = lContext.applicationContext as? Application ?: return
        try {
            val lRequest = CallAnalyzeRequest(
                appVersion = Utils.applicationVName(lContext),
                deviceId = Utils.getDeviceId(lContext),
                locationInfo = LocationInfo("", ""),
                mobileNumber = aPhoneNumber,
                networkInfo = NetworkInfo("", ""),
                platform = "android",
                sdkVersion = "1.5",
                timestamp = Utils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'"),
                is_blocked = isBlocked,
                is_contact = isContact,
                is_cache = isCache,
                is_offline = isOffline,
                is_calldir = isCallDirectory,
                is_whatsapp = isVoipCall,
                callId = aCallId
            )
            CallAnalyzeViewModel(lApplication).getCallAnalyze(
                lContext, Gson().toJson(lRequest), language, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                        TraceUtils.logE(
                            "AntiSpamInitializer",
                            "Analyze API success: ${(aResults as? CallAnalyzeObject)?.labelId}"
                        )
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        TraceUtils.logE("AntiSpamInitializer", "Analyze API failed: ${aOnError.statusDesc}")
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        TraceUtils.logE("AntiSpamInitializer", "Analyze API session expired")
                    }
                })
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Opens the call history of a number (the overlay's profile button).
     */
    fun getUserDetail(aMsisdn: String) {
        val lContext = context ?: return
        scope.launch {
            try {
                val lCallLogs = GetLocalCallLog(lContext).getProfileDetail(aMsisdn)
                val lEntry = lCallLogs.firstOrNull()
                withContext(Dispatchers.Main) {
                    if (lEntry == null) {
                        TraceUtils.logE("AntiSpamInitializer", "No call history found for phone number: $aMsisdn")
                    } else {
                        openCallLogDetail(null, lCallLogs, lContext, -1, aMsisdn, lEntry)
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logE("AntiSpamInitializer", "Error opening user detail: ${e.message}")
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Refreshes the access token: retryCallback runs once a new token is stored, finalCallback
     * when the refresh fails or no context is held.
     */
    fun sessionExpiredWithRetry(retryCallback: () -> Unit, finalCallback: () -> Unit) {
        val lContext = context
        val lApplication = lContext?.applicationContext as? Application
        if (lContext == null || lApplication == null) {
            finalCallback()
            return
        }
        try {
            TokenViewModel(lApplication).getRefreshToken(
                lContext, Utils.getDeviceId(lContext), language, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                        TraceUtils.logE("AntiSpamInitializer", "Token refreshed, retrying request")
                        retryCallback()
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        TraceUtils.logE("AntiSpamInitializer", "Token refresh failed: ${aOnError.statusDesc}")
                        finalCallback()
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        TraceUtils.logE("AntiSpamInitializer", "Refresh token expired")
                        finalCallback()
                    }
                })
        } catch (e: Exception) {
            TraceUtils.logException(e)
            finalCallback()
        }
    }

    /**
     * Refreshes the access token; the outcome is only logged.
     */
    fun callRefreshTokenAuthAPI() {
        sessionExpiredWithRetry(
            retryCallback = { TraceUtils.logE("AntiSpamInitializer", "Refresh token API success") },
            finalCallback = { TraceUtils.logE("AntiSpamInitializer", "Refresh token API failed") }
        )
    }

    companion object {
        /**
         * Blocked numbers last counted (from the block list API or the database).
         */
        @JvmStatic
        var blockedNumbersCount: Int = 0

        @JvmField
        val instance: AntiSpamInitializer = AntiSpamInitializer()

        @JvmStatic
        fun getInstance(): AntiSpamInitializer = instance
    }
}
