package com.selvifen.antispamlib.callmonitor.services

import android.content.Context
import android.os.Build
import android.telecom.Call
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.CallBlocker
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ============================================================================
 * CallScreeningService - OS-Level Call Blocking (Android 24+)
 * ============================================================================
 * 
 * PURPOSE:
 * Uses Android's CallScreeningService API (available since API 24 / Android 7.0)
 * to BLOCK incoming calls at the OS level.
 * 
 * HOW IT WORKS:
 * 1. Android OS binds to this service to screen calls
 * 2. Service checks if the number is blocked
 * 3. If blocked: Call is REJECTED at OS level
 * 4. If not blocked: the number is stored and the SIM slot in use is detected
 * 
 * ============================================================================
 */
@RequiresApi(Build.VERSION_CODES.N)  // API 24
class CallScreeningService : android.telecom.CallScreeningService() {

    val TAG: String = "CallScreeningService"

    /**
     * Executor for TelephonyCallback (required for Android 12+)
     */
    private val callbackExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * ========================================================================
     * onScreenCall() - DECIDES WHETHER TO BLOCK THE CALL
     * ========================================================================
     * 
     * @param callDetails Contains phone number, call direction, state, etc.
     */
    override fun onScreenCall(callDetails: Call.Details) {
        try {
            // Check SDK initialization status
            val initializedCtx = AntiSpamInitializer.getInstance().getAppContext()
            // Screening stops here only when an app context exists and the "skdintialised" flag is
            // false. With no context at all the check is passed and screening continues. Returning
            // here allows the call unscreened.
            if (initializedCtx != null && !AppPreference.getInstance(initializedCtx).getBooleanFromStore(
                    "skdintialised", false
                )
            ) {
                respondToCall(callDetails, CallResponse.Builder().build())
                return
            }

            // Extract phone number from call handle
            val incomingNumber = callDetails.handle?.schemeSpecificPart

            if (incomingNumber != null) {
                // An empty number is only logged, not rejected. It still goes through the
                // blocked-number lookup and is stored like any other number.
                if (incomingNumber.isEmpty()) {
                    logNegativeEvents("Call_Screening_Empty_Number", "", "", "Empty phone number in call screening")
                }

                // Blocking applies only when "showpopuplocalrepo" holds 1. It defaults to 1, so an
                // unset value still blocks listed numbers. Any other stored value lets a listed
                // number through to the storing path below.
                val showPopUp = AppPreference.getInstance(applicationContext).getIntegerFromStore(
                    "showpopuplocalrepo", 1
                )

                // Check if number is blocked
                if (CallBlocker.isNumberBlocked(incomingNumber) && showPopUp == 1) {
                    TraceUtils.logE(TAG, "Number $incomingNumber is blocked - rejecting call at OS level")
                    
                    // Look up the blocked number's category and log the blocked call
                    val context = AntiSpamInitializer.getInstance().getAppContext()
                    if (context != null) {
                        // The category lookup runs on a separate IO coroutine, so the rejection
                        // below does not wait for the database.
                        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val db = com.selvifen.antispamlib.callmonitor.database.AppDatabase.getDatabase(context)
                                val blockedNumberDao = db.blockedNumberDao()
                                
                                // Get number info if available
                                val blockedNumber = blockedNumberDao.getBlockedNumber(incomingNumber)
                                // A blocked number with no stored row is given category 0.
                                val category = blockedNumber?.category ?: 0
                                
                                val call = com.selvifen.antispamlib.callmonitor.database.entity.BlockedCallEntity(
                                    phoneNumber = incomingNumber,
                                    category = category,
                                    blockedAt = System.currentTimeMillis(),
                                    timestamp = com.selvifen.antispamlib.callmonitor.utils.Utils.formatTimestampForDB()
                                )
                                db.blockedCallDao().insertBlockedCall(call)
                                TraceUtils.logE(TAG, "✓ Logged blocked call: $incomingNumber, category: $category")
                            } catch (e: Exception) {
                                TraceUtils.logE(TAG, "✗ Error logging blocked call: ${e.message}")
                                TraceUtils.logException(e)
                            }
                        }
                    }
                    
                    // Log blocked call analytics
                    logNegativeEvents("Call_Blocked_By_User", "", "", "Call blocked by user: ${incomingNumber}")
                    
                    // BLOCK the call at OS level
                    val response = CallResponse.Builder()
                        .setDisallowCall(true)                    // Reject the call
                        .setRejectCall(true)                      // Actively reject (not just silence)
                        .setSkipCallLog(false)                    // Show in call log
                        .setSkipNotification(false)               // Don't suppress notifications
                        .build()
                    
                    // The call is rejected first. callAnalyzeAPI with 1 is then made for a call
                    // that has already been answered.
                    respondToCall(callDetails, response)
                    AntiSpamInitializer.getInstance().callAnalyzeAPI(incomingNumber, 1)
                    // Returning here skips storing "incoming_mobile" and SIM slot detection. Those
                    // keys keep the values from the last call that was let through.
                    return // Call blocked
                }

                // Store the incoming number
                val ctx = AntiSpamInitializer.getInstance().getAppContext()
                if (ctx != null) {
                    // This overwrites the number stored for the previous unblocked call.
                    AppPreference.getInstance(ctx).addToStore("incoming_mobile", incomingNumber)

                    // Start listening for SIM slot information
                    startListeningToSIMSlots(ctx)
                }
            }

            // A null handle reaches this point with no number stored and no SIM listener
            // registered. Only the analytics event is sent before the call is allowed.
            if (callDetails.handle == null) {
                logNegativeEvents("Call_Screening_Null_Handle", "", "", "Call handle is null")
            }

            // A call that is not blocked is allowed (the default response).
            respondToCall(callDetails, CallResponse.Builder().build())

        } catch (e: SecurityException) {
            // Missing permissions
            logNegativeEvents("Call_Screening_Security_Exception", "", "", e.message ?: "Permission denied for call screening")
            TraceUtils.logException(e)
            respondToCall(callDetails, CallResponse.Builder().build())

        } catch (e: Exception) {
            // Call failed
            logNegativeEvents("Call_Screening_Processing_Error", "", "", e.message ?: "Failed to process call")
            TraceUtils.logException(e)
            respondToCall(callDetails, CallResponse.Builder().build())
        }
    }

    /**
     * ========================================================================
     * startListeningToSIMSlots() - DETECT WHICH SIM IS BEING USED
     * ========================================================================
     * 
     * Registers a call state listener for every active SIM; the slot that
     * rings is stored under "sim_slot".
     * 
     * @param context Application context
     */
    private fun startListeningToSIMSlots(context: Context) {
        try {
            // Get subscription info for all active SIMs
            val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val subscriptionInfoList = subscriptionManager?.activeSubscriptionInfoList

            // One listener is registered per active subscription, and each one that sees RINGING
            // writes "sim_slot", so the last to fire wins. With a null list nothing is registered
            // and "sim_slot" keeps its earlier value.
            subscriptionInfoList?.forEach {
                val slotIndex = it.simSlotIndex
                val subscriptionId = it.subscriptionId
                val apiLevel = Build.VERSION.SDK_INT

                when {
                    // TelephonyCallback needs API 31. Below that, the deprecated
                    // PhoneStateListener is the only option. The else branch cannot be reached
                    // while the class requires API 24.
                    apiLevel >= Build.VERSION_CODES.S -> {
                        // Android 12+ (API 31+): Use TelephonyCallback
                        registerTelephonyCallback(telephonyManager, subscriptionId, slotIndex)
                    }
                    apiLevel >= Build.VERSION_CODES.N -> {
                        // Android 7.0+ (API 24+): Use PhoneStateListener (deprecated but required)
                        @Suppress("DEPRECATION")
                        registerPhoneStateListener(telephonyManager, subscriptionId, slotIndex)
                    }
                    else -> {
                        TraceUtils.logE(TAG, "Unexpected API level: $apiLevel")
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // Fallback: set default SIM slot
            val ctx = AntiSpamInitializer.getInstance().getAppContext()
            if (ctx != null) {
                // -1 marks a failed slot detection. It is written only when an exception escapes
                // to this catch, such as a missing subscription permission or a PhoneStateListener
                // registration error. Errors caught inside registerTelephonyCallback never reach
                // this point.
                AppPreference.getInstance(ctx).addIntegerToStore("sim_slot", -1)
            }
        }
    }

    /**
     * Register TelephonyCallback for Android 12+ (API 31+)
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun registerTelephonyCallback(
        telephonyManager: TelephonyManager,
        subscriptionId: Int,
        slotIndex: Int
    ) {
        // The callback removes itself on the first RINGING it sees. Every screened call that is
        // let through registers a fresh callback per SIM, so a callback that never sees RINGING
        // stays registered.
        val callStateListener = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
            override fun onCallStateChanged(callState: Int) {
                if (callState == TelephonyManager.CALL_STATE_RINGING) {
                    // Store detected SIM slot
                    TraceUtils.logE("SimSlotDetector Calling service", "Sim slot id is $slotIndex")
                    val ctx = AntiSpamInitializer.getInstance().getAppContext()
                    if (ctx != null) {
                        AppPreference.getInstance(ctx).addIntegerToStore("sim_slot", slotIndex)
                    }
                    // Unregister listener after detection (one-time detection)
                    try {
                        telephonyManager.createForSubscriptionId(subscriptionId)
                            .unregisterTelephonyCallback(this)
                    } catch (e: Exception) {
                        TraceUtils.logE(TAG, "Error unregistering TelephonyCallback: ${e.message}")
                    }
                }
            }
        }

        // A registration failure is only logged, and "sim_slot" is left unchanged for this
        // subscription.
        try {
            telephonyManager.createForSubscriptionId(subscriptionId)
                .registerTelephonyCallback(callbackExecutor, callStateListener)
            TraceUtils.logE(TAG, "Registered TelephonyCallback for subscription $subscriptionId, slot $slotIndex")
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error registering TelephonyCallback: ${e.message}")
        }
    }

    /**
     * Register PhoneStateListener for Android 7.0-11 (API 24-30)
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @Suppress("DEPRECATION")
    private fun registerPhoneStateListener(
        telephonyManager: TelephonyManager,
        subscriptionId: Int,
        slotIndex: Int
    ) {
        // This listener also removes itself on the first RINGING, this time by listening with
        // LISTEN_NONE on the same subscription-bound manager it was registered on.
        val phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                super.onCallStateChanged(state, phoneNumber)
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    // Store detected SIM slot
                    TraceUtils.logE("SimSlotDetector Calling service", "Sim slot id is $slotIndex")
                    val ctx = AntiSpamInitializer.getInstance().getAppContext()
                    if (ctx != null) {
                        AppPreference.getInstance(ctx).addIntegerToStore("sim_slot", slotIndex)
                    }
                    // Unregister listener after detection (one-time detection)
                    telephonyManager.createForSubscriptionId(subscriptionId)
                        .listen(this, LISTEN_NONE)
                }
            }
        }
        // There is no try here, so a registration error propagates to startListeningToSIMSlots.
        // There it stops the remaining subscriptions and writes -1.
        telephonyManager.createForSubscriptionId(subscriptionId)
            .listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        TraceUtils.logE(TAG, "Registered PhoneStateListener for subscription $subscriptionId, slot $slotIndex")
    }

    /**
     * Clean up resources when service is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        // Shutdown executor if we created one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                (callbackExecutor as? java.util.concurrent.ExecutorService)?.shutdown()
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error shutting down executor: ${e.message}")
            }
        }
    }

    /**
     * All analytics failures are swallowed here, because this is called from onScreenCall's own
     * catch blocks and must not throw out of them.
     */
    private fun logNegativeEvents(aState: String, aCategory: String, aSubCategory: String, aAPIErrorMsg: String) {
        try {
            val event = EventObject(
                aState,
                aCategory,
                aSubCategory,
                properties = EventProperties(
                    label = aAPIErrorMsg
                )
            )
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(event)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

}
