/*
 * Collects analytics events, stamps each with a time, a source and the current permission state,
 * and hands it to a registered UserEventCallback when the device has usable internet. Otherwise it
 * stores the event as a pending row through the app database. One lazily created instance holds
 * the database handle, the AnalyticsRepository, the callback and the createdAt counter.
 * Registering a callback starts a background replay of stored rows, each dispatched by its
 * eventType string. analyse_track request bodies are stored first and then posted through the
 * repository, and their rows are removed only when a success result returns their createdAt key.
 */
package com.selvifen.antispamlib.callmonitor.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PendingAnalyticsEventEntity
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.DialerUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * The constructor is private, so the instance comes from getAnalyticsInstance. init opens the
 * database before any log call can store rows. If no app context exists at that moment, database
 * stays null and every later insert, read and delete is skipped by the safe calls.
 */
class AppAnalyticsSdk private constructor() {
    private val gson = Gson()
    private var database: AppDatabase? = null
    
    /**
     * Null until setUserEventCallback is called. While it is null, every log method stores its
     * event instead of delivering it.
     */
    private var mEventCallback: UserEventCallback? = null
    private var mAnalyticsRepository: AnalyticsRepository? = null
    
    init {
        initializeDatabase()
        mAnalyticsRepository = AnalyticsRepository()
    }

    /**
     * The four methods correspond to the stored eventType strings "user", "analyze", "positive"
     * and "negative". Live calls run on the logging caller's thread and replay calls run on an IO
     * thread. An exception thrown here makes a live event get stored, or keeps a replayed row in
     * place.
     */
    interface UserEventCallback {
        fun onUserEventReceived(event: EventObject, aAny: Any? = null)
        @Throws(JSONException::class)
        fun onAnalyzeEventsReceived(event: EventObject)
        @Throws(JSONException::class)
        fun onPositiveEventsReceived(event: EventObject)
        @Throws(JSONException::class)
        fun onNegativeEventsReceived(event: EventObject)
    }

    companion object {
        private var instance: AppAnalyticsSdk? = null
        private const val MAX_STORED_EVENTS = 1000

        /**
         * Synchronized so that threads racing on the first call share one instance rather than
         * each building its own database handle and repository.
         */
        @Synchronized
        fun getAnalyticsInstance(): AppAnalyticsSdk {
            if (instance == null) {
                instance = AppAnalyticsSdk()
            }
            return instance!!
        }
    }

    /**
     * Any failure is logged and swallowed, which leaves database null for the life of the
     * singleton.
     */
    private fun initializeDatabase() {
        try {
            val context = AntiSpamInitializer.instance.getAppContext()
            context?.let {
                database = AppDatabase.getDatabase(it)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Returns true only for validated internet. On cellular during a ringing or off-hook call, it
     * also requires a fast data network. For example, Wi-Fi during a call passes, while cellular
     * during a call defers to isHighSpeedCellularAvailable.
     */
    private fun isInternetAvailable(context: Context?): Boolean {
        if (context == null) return false
        
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            
            // API 23 and later use NetworkCapabilities. Older releases fall back to the deprecated
            // NetworkInfo checks below.
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                
                // Summary: Only continue to send event if there is validated internet
                val hasInternet = capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                               capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                
                if (!hasInternet) {
                    TraceUtils.logE("AppAnalyticsSdk", "Network doesn't have internet capability or may not have internet")
                    return false
                }
                
                // Summary: If there is a call running on the mobile network then check the network type Only high-speed nets like 4G/5G.
                if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // With an idle call state this block is skipped, so ordinary cellular data
                    // without a call passes the check.
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val callState = telephonyManager.callState
                    
                    // Summary: Check if call is active (off hook or ringing)
                    if (callState != TelephonyManager.CALL_STATE_IDLE) {
                        TraceUtils.logE("AppAnalyticsSdk", "Call active - checking cellular network type")
                        return isHighSpeedCellularAvailable(telephonyManager)
                    }
                }
                
                TraceUtils.logE("AppAnalyticsSdk", "Enhanced network check passed - validated internet available")
                true
            } else {
                // Legacy fallback for older Android versions
                val activeNetwork = connectivityManager.activeNetworkInfo
                val hasInternet = activeNetwork != null && activeNetwork.isConnected
                
                if (!hasInternet) {
                    return false
                }
                
                // Summary: Mobile data counts only while its data connection is up
                when (activeNetwork?.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        telephonyManager.dataState == TelephonyManager.DATA_CONNECTED
                    }
                    ConnectivityManager.TYPE_WIFI -> true
                    else -> false
                }
            }
        } catch (e: Exception) {
            // Any exception, including a SecurityException from reading callState, yields false,
            // so the caller stores the event instead of sending it.
            TraceUtils.logE("AppAnalyticsSdk", "Error in enhanced network check: ${e.message}")
            false
        }
    }

    // Summary: This method checks for a high-speed cellular network (4G/5G) on mobile when there is an active call.
    @SuppressLint("MissingPermission")
    private fun isHighSpeedCellularAvailable(telephonyManager: TelephonyManager): Boolean {
        return try {
            // On R and later only LTE or NR pass, so a call over a 3G data network sends the event
            // to storage. Below R, any connected data passes regardless of speed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val networkType = telephonyManager.dataNetworkType
                when (networkType) {
                    TelephonyManager.NETWORK_TYPE_LTE,    // 4G
                    TelephonyManager.NETWORK_TYPE_NR -> true // 5G
                    else -> false
                }
            } else {
                // Summary: Fallback for older Android version
                telephonyManager.dataState == TelephonyManager.DATA_CONNECTED
            }
        } catch (e: Exception) {
            TraceUtils.logE("AppAnalyticsSdk", "Error checking cellular speed: ${e.message}")
            false // Default to safe behavior
        }
    }

    /**
     * Mutates the caller's params map in place, overwriting any existing timestamp, source and
     * permission keys. Live delivery runs synchronously on the calling thread, while storage is
     * asynchronous.
     */
    fun logAnalyzeEvents(aEventObject: EventObject) {
        try {
            aEventObject.params.put("timestamp", getFormattedTimestamp())
            aEventObject.params.put("source", "SDK")

            setPermissionParams(aEventObject)
            
            val context = AntiSpamInitializer.instance.getAppContext()
            
            // Both conditions are required. A missing callback alone sends the event to storage
            // even when online.
            if (isInternetAvailable(context) && mEventCallback != null) {
                try {
                    mEventCallback?.onAnalyzeEventsReceived(aEventObject)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    // A callback that throws part-way still gets the event stored, so anything it
                    // had already handled may be delivered again on replay.
                    storeEventInDatabase(aEventObject, "analyze", null)
                }
            } else {
                TraceUtils.logE("AppAnalyticsSdk", "No internet or callback not set - storing analyze event in DB")
                storeEventInDatabase(aEventObject, "analyze", null)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Same flow as logAnalyzeEvents, routed to onNegativeEventsReceived and stored with eventType
     * "negative".
     */
    fun logNegativeEvents(aEventObject: EventObject) {
        try {
            aEventObject.params.put("timestamp", getFormattedTimestamp())
            aEventObject.params.put("source", "SDK")

            setPermissionParams(aEventObject)
            
            val context = AntiSpamInitializer.instance.getAppContext()
            
            if (isInternetAvailable(context) && mEventCallback != null) {
                try {
                    mEventCallback?.onNegativeEventsReceived(aEventObject)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    storeEventInDatabase(aEventObject, "negative", null)
                }
            } else {
                TraceUtils.logE("AppAnalyticsSdk", "No internet or callback not set - storing negative event in DB")
                storeEventInDatabase(aEventObject, "negative", null)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Same flow as logAnalyzeEvents, routed to onPositiveEventsReceived and stored with eventType
     * "positive".
     */
    fun logPositiveEvents(aEventObject: EventObject) {
        try {
            aEventObject.params.put("timestamp", getFormattedTimestamp())
            aEventObject.params.put("source", "SDK")

            setPermissionParams(aEventObject)
            
            val context = AntiSpamInitializer.instance.getAppContext()
            
            if (isInternetAvailable(context) && mEventCallback != null) {
                try {
                    mEventCallback?.onPositiveEventsReceived(aEventObject)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    storeEventInDatabase(aEventObject, "positive", null)
                }
            } else {
                TraceUtils.logE("AppAnalyticsSdk", "No internet or callback not set - storing positive event in DB")
                storeEventInDatabase(aEventObject, "positive", null)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * aAny is passed unchanged when delivered live. When stored, it goes through JSON, and on
     * replay Gson returns generic maps, lists and Doubles instead of the original class.
     */
    fun logEvent(aEventObject: EventObject, aAny: Any? = null) {
        try {
            aEventObject.params.put("timestamp", getFormattedTimestamp())
            aEventObject.params.put("source", "SDK")

            setPermissionParams(aEventObject)
            
            val context = AntiSpamInitializer.instance.getAppContext()
            
            if (isInternetAvailable(context) && mEventCallback != null) {
                try {
                    mEventCallback?.onUserEventReceived(aEventObject,aAny)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    storeEventInDatabase(aEventObject, "user", aAny)
                }
            } else {
                TraceUtils.logE("AppAnalyticsSdk", "No internet or callback not set - storing user event in DB")
                storeEventInDatabase(aEventObject, "user", aAny)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Passing null only stops delivery. A non-null callback starts an asynchronous replay that can
     * run alongside new live events.
     */
    fun setUserEventCallback(aCallback: UserEventCallback?) {
        mEventCallback = aCallback
        if (aCallback != null) {
            deliverPendingEventsFromDatabase()
        }
    }

    /**
     * properties, params and the extra data are serialized to JSON on the caller's thread, so
     * later changes to the event do not reach the stored row. Only the insert is launched on IO,
     * and its failure is just logged.
     */
    private fun storeEventInDatabase(event: EventObject, eventType: String, additionalData: Any?) {
        try {
            val propertiesJson = gson.toJson(event.properties)
            val paramsJson = gson.toJson(event.params)
            val additionalDataJson = additionalData?.let { gson.toJson(it) }
            
            // nextCreatedAt keeps createdAt unique within this instance, which lets it act as the
            // key for deleteEventByCreatedAt.
            val pendingEvent = PendingAnalyticsEventEntity(
                eventType = eventType,
                state = event.state,
                category = event.category,
                subCategory = event.subCategory,
                eventName = event.eventName,
                propertiesJson = propertiesJson,
                paramsJson = paramsJson,
                additionalDataJson = additionalDataJson,
                createdAt = nextCreatedAt()
            )
            
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    database?.pendingAnalyticsEventDao()?.insertEvent(pendingEvent)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

     /**
      * Runs on an IO thread, so callbacks fire off the main thread. Except for sent analyse_track
      * rows, which the success response deletes, a row is deleted only after its branch returns
      * without throwing; if a callback throws, the row stays and is retried on the next call.
      */
     fun deliverPendingEventsFromDatabase() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val context = AntiSpamInitializer.instance.getAppContext()
                if (!isInternetAvailable(context)) {
                    TraceUtils.logE("AppAnalyticsSdk", "No internet available - skipping delivery of pending events")
                    return@launch
                }
                
                // Connectivity is checked once before the loop. At most 1000 rows are read per
                // call, and any rows beyond that wait for a later call.
                val pendingEvents = database?.pendingAnalyticsEventDao()?.getPendingEventsWithLimit(1000) ?: emptyList()
                
                for (event in pendingEvents) {
                    try {
                        val eventObject = convertEntityToEventObject(event)
                        // The extra data is decoded to a generic value and used only by the "user"
                        // branch.
                        val additionalData = event.additionalDataJson?.let {
                            gson.fromJson(it, Any::class.java)
                        }
                        
                        // An unrecognised eventType matches no branch and its row is deleted
                        // undelivered. With no callback set, the safe calls do nothing and the row
                        // is still deleted.
                        when (event.eventType) {
                            "analyze" -> mEventCallback?.onAnalyzeEventsReceived(eventObject)
                            "negative" -> mEventCallback?.onNegativeEventsReceived(eventObject)
                            "positive" -> mEventCallback?.onPositiveEventsReceived(eventObject)
                            "user" -> mEventCallback?.onUserEventReceived(eventObject, additionalData)
                            "analyse_track" -> {
                                // If context or the stored body is null, this branch skips the
                                // continue and the row falls through to the delete below.
                                if(context != null && event.additionalDataJson != null){
                                    logTanlaAnalyticDetailsFromDB(event.createdAt,event.eventType,event.additionalDataJson)
                                    // The row is deleted by the success response, keyed on createdAt.
                                    continue
                                }
                            }
                        }
                        
                        database?.pendingAnalyticsEventDao()?.deleteEvent(event)
                        
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Decoding failures are logged and replaced rather than thrown: properties becomes null and
     * params an empty map. A malformed row therefore still produces an EventObject and goes
     * through dispatch and deletion.
     */
    private fun convertEntityToEventObject(entity: PendingAnalyticsEventEntity): EventObject {
        val properties = try {
            gson.fromJson(entity.propertiesJson, EventProperties::class.java)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            null
        }
        
        val params = try {
            // The TypeToken keeps the generic map type for Gson. Numeric values come back as
            // Double, so a stored 5 is replayed as 5.0.
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            gson.fromJson<HashMap<String, Any>>(entity.paramsJson, type)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            hashMapOf()
        }
        
        return EventObject(
            state = entity.state,
            category = entity.category,
            subCategory = entity.subCategory,
            eventName = entity.eventName,
            properties = properties,
            params = params ?: hashMapOf()
        )
    }

    /**
     * The label is carried in the label property of the event.
     */
    fun logNegativeEvents(aState: String, aLabel: String) {
        try {
            val lProps = EventProperties(label = aLabel)
            // Builds an "Anti_Spam_SDK_Negative" event and runs it through the full stamping,
            // delivery and storage flow of the EventObject overload.
            logNegativeEvents(EventObject(aState, eventName = "Anti_Spam_SDK_Negative", properties = lProps))
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun logPositiveEvents(aState: String) {
        try {
            // Builds an "Anti_Spam_SDK_Positive" event with no properties and runs it through the
            // full positive-event flow.
            logPositiveEvents(EventObject(aState, eventName = "Anti_Spam_SDK_Positive"))
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun setPermissionParams(aEventObject: EventObject) {
        // The triple is mapped by position: third becomes Phone_logs, first becomes Call_logs, and
        // second becomes Contact_access. Read_and_view_sms is always recorded as true.
        val lPhonePermission = AntiSpamInitializer.instance.getAntiProtectionPermission()
        aEventObject.params.put("Phone_logs", lPhonePermission.third)
        aEventObject.params.put("Call_logs", lPhonePermission.first)
        aEventObject.params.put("Read_and_view_sms", true)
        aEventObject.params.put("voip", AntiSpamInitializer.instance.isNotificationAccessGranted())
        aEventObject.params.put("Contact_access", lPhonePermission.second)
        // The cast to a nullable-value map lets a null be stored when no app context exists.
        // Default_caller_id and Appear_on_top can therefore hold null instead of a Boolean.
        @Suppress("UNCHECKED_CAST") (aEventObject.params as HashMap<String, Any?>).put("Default_caller_id", AntiSpamInitializer.instance.getAppContext()?.applicationContext?.let {
            DialerUtils.isDefaultDialer(it)
        })
        @Suppress("UNCHECKED_CAST") (aEventObject.params as HashMap<String, Any?>).put("Appear_on_top", AntiSpamInitializer.instance.getAppContext()?.applicationContext?.let {
            AntiSpamInitializer.instance.isOverlayPermissionGrantedNew(it)
        })
    }

    /**
     * Stores the body as a pending row first, then tries to send it using that row's createdAt as
     * the key. If the send does not happen or fails, the row remains for replay.
     */
    fun logTanlaAnalyticDetails(aContext: Context, aAnalyticAPIType: String, aAnalyticAPIRequestBody: String) {
        val vUniqueID = saveTanlaAnalyticDetails(aAnalyticAPIType, aAnalyticAPIRequestBody)
        logTanlaAnalyticDetailsFromDB(vUniqueID, aAnalyticAPIType, aAnalyticAPIRequestBody)
    }

    /**
     * Only the "analyse_track" type, compared case-insensitively, leads to a request. Any other
     * type, a null context or no internet does nothing here, and the stored row is left alone.
     */
    private fun logTanlaAnalyticDetailsFromDB(aUniqueId: Long, aAnalyticAPIType: String, aAnalyticAPIRequestBody: String) {
        try {
            val context = AntiSpamInitializer.instance.getAppContext()
            if (context != null) {
                if (isInternetAvailable(context)) {
                    when {
                        aAnalyticAPIType.equals("analyse_track", true) -> {
                            // The request key is the configured "callAnalyze" value with the
                            // current language appended directly, with no separator.
                            val lAppApiCall = AppSettings.getInstance().getPropertyValue("callAnalyze") + AntiSpamInitializer.instance.language
                            callTanlaAnalyticDetailsAPI(context, aUniqueId, lAppApiCall, aAnalyticAPIRequestBody)
                        }
                    }
                } else {
                    TraceUtils.logE("AppAnalyticsSdk", "No internet or callback not set - storing positive event in DB")
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Returns the new row's createdAt, or -1 if building the entity throws. The descriptive
     * columns are empty strings because only eventType and the body are used on replay.
     */
    private fun saveTanlaAnalyticDetails( aAnalyticAPIType: String, aAnalyticAPIRequestBody: String): Long {
        var lReturnResult : Long = -1
        try {
            val event =   PendingAnalyticsEventEntity(
                eventType = aAnalyticAPIType,
                state = "",
                category = "",
                subCategory = "",
                eventName = "",
                propertiesJson = "",
                paramsJson = "",
                additionalDataJson = aAnalyticAPIRequestBody,
                createdAt = nextCreatedAt()
            )
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    database?.pendingAnalyticsEventDao()?.insertEvent(event)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
            // The key is returned as soon as the insert is launched, before the IO coroutine has
            // written the row.
            lReturnResult = event.createdAt
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return lReturnResult
    }

    /**
     * On success, the row is deleted only when the result is a Long, which is taken as the
     * createdAt key. onError and onSessionExpired do nothing, so the row stays for the next
     * replay.
     */
    private fun callTanlaAnalyticDetailsAPI(context: Context, aUniqueId: Long,aRequestKey: String, aRequestBody: String) {
        mAnalyticsRepository?.updatePermissionDetails(context, aUniqueId,aRequestKey, aRequestBody,object : IResponseHandler{
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        if(aResults != null){
                            if( aResults is Long){
                                database?.pendingAnalyticsEventDao()?.deleteEventByCreatedAt(aResults as Long)
                            }
                        }
                        
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            }

            override fun onError(aOnError: APIOnError) {
            }

            override fun onSessionExpired(aOnError: APIOnError) {
            }
        })

    }

    /**
     * Shared by every storing path. It is read and written only inside the synchronized
     * nextCreatedAt.
     */
    private var lastCreatedAt = 0L

    @Synchronized
    private fun nextCreatedAt(): Long {
        // Strictly increasing even within one millisecond or when the clock moves back. For
        // example, two calls at 1000 give 1000 and then 1001, and a following call at 990 gives
        // 1002.
        lastCreatedAt = maxOf(System.currentTimeMillis(), lastCreatedAt + 1)
        return lastCreatedAt
    }

    /**
     * Uses the device's default time zone and a 24-hour clock. A new SimpleDateFormat is built on
     * every call because instances of that class are not thread-safe.
     */
    private fun getFormattedTimestamp(): String {
        val date = Date(System.currentTimeMillis())
        // Summary: COnverting the date to our desired format (Hour:min:sec dd/mm/yy)
        val format = SimpleDateFormat("HH:mm:ss dd/MM/yy", Locale.getDefault())
        return format.format(date)
    }
}
