/*
 * Finds which SIM slot an incoming intent belongs to, picks a default SIM slot and reads a slot's
 * mobile network code; the three lookups first check READ_PHONE_STATE. detectSimSlot tries five
 * strategies in a fixed order: named extras, the phone count, keyword-matched extras,
 * SubscriptionManager defaults, then manufacturer-specific extras. It returns the first result
 * other than -1, or -1. Subscription IDs from extras or defaults become slots through
 * getActiveSubscriptionInfo, and on API 22 and 23 hidden SubscriptionManager getters are reached
 * by reflection. getDefaultSim falls back to 0 rather than -1, and getCarrierCode falls back
 * mostly to the empty string. Failures are logged through TraceUtils, and carrier-code failures
 * also go to analytics.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties

/*Slot Intents*/
const val VIVO_INTENT_EXTRA_SLOT_ID = "vivo.intent.extra.SLOT_ID"
const val OPPO_INTENT_EXTRA_SLOT_ID = "oppo.intent.extra.SLOT_ID"

class SimSlotDetector(@JvmField val context: Context) {

    companion object {
        /**
         * Labels every log line this class writes.
         */
        const val TAG = "SimSlotDetector"

        // API level constants
        const val MIN_API_SUBSCRIPTION_MANAGER = 22
        const val MIN_API_PHONE_COUNT = 23
        const val MIN_API_DEFAULT_SUBSCRIPTIONS = 24
    }


    /**
     * Only READ_PHONE_STATE is listed, and every entry in the array must be granted. Below API 23
     * there are no runtime permissions, so it reports true.
     */
    private fun hasRequiredPermissions(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.all { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            // Below API 23, permissions are granted at install time
            true
        }
    }

    // Tries each detection method in turn and returns the first slot found, or -1
    fun detectSimSlot(intent: Intent): Int {
        // Without the permission no strategy runs and -1 is returned at once.
        if (!hasRequiredPermissions()) {
            TraceUtils.logE(TAG, "Required permissions not granted for SIM slot detection")
            return -1
        }

        // The strategies for standard keys and OEM keys have no try of their own. An exception
        // thrown in either one lands in the catch below, skips every later strategy and ends in
        // -1.
        try {
            // Method 1: Enhanced standard extras with comprehensive keys
            val slot1 = detectStandardKeysEnhanced(intent)
            if (slot1 != -1) {
                TraceUtils.logE(TAG, "✓ Detected via standard keys: slot $slot1")
                return slot1
            }

            // On API 23+ this gives 0 for a single-SIM phone and -1 for any other count. Below API
            // 23 it gives 0 when the SIM is ready. So the later strategies mostly decide on
            // multi-SIM devices.
            val slot2 = detectViaTelephonyManager()
            if (slot2 != -1) {
                TraceUtils.logE(TAG, "✓ Detected via TelephonyManager: slot $slot2")
                return slot2
            }

            val slot3 = detectViaReflectionEnhanced(intent)
            if (slot3 != -1) {
                TraceUtils.logE(TAG, "✓ Detected via reflection: slot $slot3")
                return slot3
            }

            // SubscriptionManager exists only from API 22 (LOLLIPOP_MR1).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val slot4 = detectViaSubscriptionManagerEnhanced()
                if (slot4 != -1) {
                    TraceUtils.logE(TAG, "✓ Detected via SubscriptionManager: slot $slot4")
                    return slot4
                }
            }

            // Last resort. It reads only the extras known for the detected manufacturer, and only
            // as strings.
            val slot5 = detectViaOEMSpecificMethods(intent)
            if (slot5 != -1) {
                TraceUtils.logE(TAG, "✓ Detected via OEM methods: slot $slot5")
                return slot5
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        // -1 means no strategy produced a slot, or an exception cut the search short.
        TraceUtils.logE(TAG, "⚠️ All detection methods failed, returning -1")
        return -1
    }

    // Method 1: Enhanced Standard Keys (comprehensive key coverage)
    private fun detectStandardKeysEnhanced(intent: Intent): Int {
        // An intent without extras can't name a slot.
        val extras = intent.extras ?: return -1

        // List order is priority. The first key present whose value resolves wins, so a generic
        // key like "slot" beats an OEM key carrying a different value. The second element of each
        // pair only feeds the log message.
        val possibleKeys = listOf(
            // Core standard keys
            "subscription" to "Subscription ID",
            "slot" to "Slot ID",
            "slotId" to "Slot ID Alt",
            "slotIndex" to "Slot Index",
            "phoneId" to "Phone ID",
            "simId" to "SIM ID",
            "subscriptionId" to "Subscription ID Alt",
            "subId" to "Sub ID",
            "sim_id" to "SIM ID (Underscore)",
            "phone_id" to "Phone ID (Underscore)",
            "slot_id" to "Slot ID (Underscore)",

            // AOSP keys
            "android.telephony.extra.SLOT_INDEX" to "AOSP Slot Index",
            "android.telephony.extra.SUBSCRIPTION_INDEX" to "AOSP Subscription Index",
            "android.telephony.extra.SLOT_ID" to "Android Slot ID",

            // Samsung keys
            "simSlot" to "Samsung Sim Slot",
            "dualSimSlot" to "Samsung Dual SIM Slot",
            "samsung.telephony.extra.SLOT_INDEX" to "Samsung Slot Index",
            "com.samsung.android.app.telephony.extra.SLOT" to "Samsung App Slot",

            // Xiaomi/MIUI keys
            "simSlotIndex" to "Xiaomi Slot Index",
            "miui.intent.extra.SLOT_ID" to "MIUI Slot ID",

            // Huawei keys
            "huawei.intent.extra.SLOT_ID" to "Huawei Slot ID",
            "slot_key" to "Huawei Slot Key",

            // OnePlus/Oppo/Vivo keys
            "oneplus.intent.extra.SLOT_ID" to "OnePlus Slot ID",
            "com.oneplus.telephony.extra.SLOT_ID" to "OnePlus Telephony Slot ID",
            "oppo.intent.extra.SLOT_ID" to "Oppo Slot ID",
            "vivo.intent.extra.SLOT_ID" to "Vivo Slot ID",

            // Additional variations
            "slotNumber" to "Slot Number",
            "cardIndex" to "Card Index",
            "simIndex" to "SIM Index",
            "phoneIndex" to "Phone Index",
            "dual_sim_slot" to "Dual SIM Slot",
            "multi_sim_slot" to "Multi SIM Slot",

            // Phone state and phone app keys
            "android.intent.extra.PHONE_STATE_SLOT" to "AOSP Phone State Slot",
            "com.android.phone.extra.slot" to "Android Phone Slot",
            "com.android.phone.extra.subscription" to "Android Phone Subscription"
        )

        for ((key, description) in possibleKeys) {
            if (extras.containsKey(key)) {
                // extras.get returns the raw object, so values of any type reach the parsing
                // below. The later strategies read only strings.
                val value = extras.get(key)
                // Keys containing "sub" in any case, such as subscription, subId or
                // SUBSCRIPTION_INDEX, are first treated as subscription IDs when they hold an Int.
                // For example, subscription=3 asks SubscriptionManager for ID 3 and returns its
                // simSlotIndex, say 1. The value is parsed as a slot only if that lookup gives -1.
                if (key.contains("sub", ignoreCase = true) && value is Int) {
                    val mappedSlot = mapSubscriptionIdToSlot(value)
                    if (mappedSlot != -1) {
                        TraceUtils.logE(TAG, "✅ Subscription ID $value mapped to slot: $mappedSlot")
                        return mappedSlot
                    }
                }
                // Only 0, 1 or a Boolean resolve here: slot=1 returns 1, while slot=2 gives -1 and
                // moves on.
                val detectedSlot = parseSlotValue(value)

                if (detectedSlot != -1) {
                    TraceUtils.logE(TAG, "Found slot via $description ($key): $detectedSlot")
                    return detectedSlot
                }

                // Handle subscription ID to slot mapping for API 22+
                if (value is Int && value > 1 && value < 10000) { // Likely subscription ID
                    // Reached for Int values from 2 to 9999 under any key. For example, slotId=5
                    // fails parsing and is then looked up as subscription ID 5.
                    val slot = mapSubscriptionIdToSlot(value)
                    if (slot != -1) {
                        TraceUtils.logE(TAG, "✅ Subscription ID $value mapped to slot: $slot")
                        return slot
                    }
                }
            }
        }

        // No key in the list resolved to a slot.
        return -1
    }

    // Helper method to parse slot values with enhanced value type support
    private fun parseSlotValue(value: Any?): Int {
        // Int, Long and numeric String must be exactly 0 or 1: 1L gives 1 and "0" gives 0. " 1"
        // gives -1 because toIntOrNull rejects whitespace, and 2 gives -1. A Boolean always maps,
        // false to 0 and true to 1. Null and every other type give -1.
        return when (value) {
            is Int -> {
                when {
                    value in 0..1 -> value
                    else -> -1
                }
            }
            is Long -> {
                when {
                    value in 0L..1L -> value.toInt()
                    else -> -1
                }
            }
            is String -> {
                val intValue = value.toIntOrNull()
                if (intValue != null) {
                    when {
                        intValue in 0..1 -> intValue
                        else -> -1
                    }
                } else -1
            }
            is Boolean -> {
                // Boolean: false = slot 0, true = slot 1
                if (value) 1 else 0
            }
            else -> -1
        }
    }

    // Enhanced subscription ID to slot mapping
    private fun mapSubscriptionIdToSlot(subscriptionId: Int): Int {
        // getActiveSubscriptionInfo needs API 22, so earlier devices can't map an ID to a slot.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return -1

        return try {
            val subscriptionManager = getSubscriptionManager()
            // A null result (no active subscription with that ID) becomes -1. A found subscription
            // returns its simSlotIndex as is, not limited to 0..1.
            val activeSubscriptions = subscriptionManager?.getActiveSubscriptionInfo(subscriptionId)
            activeSubscriptions?.simSlotIndex ?: -1
        } catch (e: SecurityException) {
            TraceUtils.logE(
                TAG,
                "SecurityException mapping subscription ID to slot: ${e.message}"
            )
            -1
        } catch (e: Exception) {
            TraceUtils.logE(
                TAG,
                "Error mapping subscription ID to slot: ${e.message}"
            )
            -1
        }
    }

    // Method 2: Enhanced TelephonyManager
    private fun detectViaTelephonyManager(): Int {
        // This can't tell slots apart on a multi-SIM phone; it answers 0 only when the device
        // leaves a single choice. A missing or wrong service makes the cast throw, and the generic
        // catch turns that into -1.
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val phoneCount = telephonyManager.phoneCount
                TraceUtils.logE(TAG, "Phone count from TelephonyManager: $phoneCount")

                // phoneCount 1 gives slot 0; any other count gives -1 so the caller moves on.
                when {
                    phoneCount == 1 -> {
                        TraceUtils.logE(TAG, "Single SIM device detected, using slot 0")
                        0
                    }
                    else -> -1
                }
            } else {
                // Legacy API < 23
                val state = telephonyManager.simState
                // Below API 23 there is no phone count, so a ready SIM is taken to be in slot 0.
                if (state == TelephonyManager.SIM_STATE_READY) {
                    TraceUtils.logE(TAG, "Legacy: SIM ready, using slot 0")
                    0 // Default to slot 0 for older APIs
                } else -1
            }
        } catch (e: SecurityException) {
            TraceUtils.logE(TAG, "SecurityException accessing TelephonyManager: ${e.message}")
            -1
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error accessing TelephonyManager: ${e.message}")
            -1
        }
    }

    // Method 3: Enhanced reflection (expanded scope)
    private fun detectViaReflectionEnhanced(intent: Intent): Int {
        // Scans every extra key rather than a fixed list. A key qualifies if its lowercase form
        // contains slot, sim, phone or sub. Values are read with getString, which gives null for
        // non-String extras, so only strings such as "1" can resolve.
        return try {
            val extras = intent.extras ?: return -1
            // Every match is collected, but only the first in keySet iteration order is used.
            val detectedSlots = mutableListOf<Pair<String, Int>>()

            extras.keySet().forEach { key ->
                val value = extras.getString(key)
                val lowerKey = key.lowercase()

                // Enhanced keyword detection
                if (lowerKey.contains("slot") ||
                    lowerKey.contains("sim") ||
                    lowerKey.contains("phone") ||
                    lowerKey.contains("sub")
                ) {

                    val slot = parseSlotValue(value)
                    if (slot != -1) {
                        detectedSlots.add(key to slot)
                        TraceUtils.logE(TAG, "🎯 Potential slot via keyword: $key = $slot")
                    }
                }
            }

            // Return first valid slot found
            detectedSlots.firstOrNull()?.second ?: -1

        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error in enhanced reflection detection: ${e.message}")
            -1
        }
    }

    // Method 4: Enhanced SubscriptionManager with better default detection
    private fun detectViaSubscriptionManagerEnhanced(): Int {
        // Same API 22 floor as the other SubscriptionManager calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            TraceUtils.logE(TAG, "SubscriptionManager not available below API 22")
            return -1
        }

        return try {
            val subscriptionManager = getSubscriptionManager()
            // activeSubscriptionInfoList can be null. Every check below uses ?., so a null list
            // falls through to -1.
            val activeSubscriptions = subscriptionManager?.activeSubscriptionInfoList
            TraceUtils.logE(TAG, "Active subscriptions: ${activeSubscriptions?.size ?: 0}")

            // Log all active subscriptions for debugging
            activeSubscriptions?.forEach { subscription ->
                TraceUtils.logE(TAG, "Subscription: ID=${subscription.subscriptionId}, Slot=${subscription.simSlotIndex}, Carrier=${subscription.carrierName}")
            }

            // Enhanced default subscription detection
            val defaultVoiceSubId = getDefaultVoiceSubscriptionId()
            TraceUtils.logE(TAG, "Default voice subscription ID: $defaultVoiceSubId")

            // First choice is the slot of the default voice subscription, provided that ID is
            // among the active ones. A default ID that is not active falls through to the next
            // check.
            if (defaultVoiceSubId != -1) {
                activeSubscriptions?.find { it.subscriptionId == defaultVoiceSubId }?.let {
                    TraceUtils.logE(TAG, "Using default voice subscription slot: ${it.simSlotIndex}")
                    return it.simSlotIndex
                }
            }

            // If only one subscription is active, use that slot
            if (activeSubscriptions?.size == 1) {
                // With exactly one active subscription, its slot is the answer even when no voice
                // default is set.
                val singleSlot = activeSubscriptions[0].simSlotIndex
                TraceUtils.logE(TAG, "Single active subscription in slot: $singleSlot")
                return singleSlot
            }

            // Try to get default data subscription as fallback
            if (activeSubscriptions?.size == 2) {
                // Tried only with exactly two active subscriptions; with three or more the method
                // returns -1. Example: subscriptions ID 1 in slot 0 and ID 2 in slot 1, no voice
                // default, data default 2, giving slot 1.
                val defaultDataSubId = getDefaultDataSubscriptionId()
                if (defaultDataSubId != -1) {
                    activeSubscriptions.find { it.subscriptionId == defaultDataSubId }?.let {
                        TraceUtils.logE(TAG, "Using default data subscription slot as fallback: ${it.simSlotIndex}")
                        return it.simSlotIndex
                    }
                }
            }

            -1

        } catch (e: SecurityException) {
            TraceUtils.logE(TAG, "SecurityException with SubscriptionManager: ${e.message}")
            -1
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error with SubscriptionManager: ${e.message}")
            -1
        }
    }

    // Enhanced default voice subscription ID detection
    private fun getDefaultVoiceSubscriptionId(): Int {
        // Returns a subscription ID, not a slot. API 24+ uses the public static getter. API 22–23
        // invoke the static getDefaultVoiceSubId by reflection, with invoke(null) because no
        // instance is needed. If that method is missing, throws or returns a non-Int,
        // findBestVoiceSubscriptionFallback is used instead. Below 22 the result is -1.
        return try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    SubscriptionManager.getDefaultVoiceSubscriptionId()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                    try {
                        val method = SubscriptionManager::class.java.getMethod("getDefaultVoiceSubId")
                        method.invoke(null) as? Int ?: findBestVoiceSubscriptionFallback()
                    } catch (e: Exception) {
                        findBestVoiceSubscriptionFallback()
                    }
                }
                else -> -1
            }
        } catch (e: SecurityException) {
            TraceUtils.logE(TAG, "SecurityException getting default voice subscription: ${e.message}")
            -1
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error getting default voice subscription: ${e.message}")
            -1
        }
    }

    // Smart fallback for voice subscription
    private fun findBestVoiceSubscriptionFallback(): Int {
        // Picks a subscription ID in this order: the only active one; else the first whose number
        // is neither empty nor the text "Unknown"; else the first in the list. The result is -1
        // when there are none or on error.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return -1

        return try {
            val subscriptionManager = getSubscriptionManager()
            val activeSubscriptions = subscriptionManager?.activeSubscriptionInfoList

            // isNullOrEmpty also smart-casts the list to non-null for the indexing below.
            if (activeSubscriptions.isNullOrEmpty()) return -1

            // If only one active subscription, use it
            if (activeSubscriptions.size == 1) {
                return activeSubscriptions[0].subscriptionId
            }

            // Try to find the one with a known phone number
            val bestCandidate = activeSubscriptions.find { subscription ->
                subscription.number?.isNotEmpty() == true &&
                        subscription.number != "Unknown"
            }

            bestCandidate?.subscriptionId ?: activeSubscriptions[0].subscriptionId

        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error in voice subscription fallback: ${e.message}")
            -1
        }
    }

    // Enhanced default data subscription ID detection
    private fun getDefaultDataSubscriptionId(): Int {
        // Mirrors getDefaultVoiceSubscriptionId for the data default, reflecting on
        // getDefaultDataSubId on API 22–23 and falling back to findBestDataSubscriptionFallback.
        return try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    SubscriptionManager.getDefaultDataSubscriptionId()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                    try {
                        val method = SubscriptionManager::class.java.getMethod("getDefaultDataSubId")
                        method.invoke(null) as? Int ?: findBestDataSubscriptionFallback()
                    } catch (e: Exception) {
                        findBestDataSubscriptionFallback()
                    }
                }
                else -> -1
            }
        } catch (e: SecurityException) {
            TraceUtils.logE(TAG, "SecurityException getting default data subscription: ${e.message}")
            -1
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error getting default data subscription: ${e.message}")
            -1
        }
    }

    // Smart fallback for data subscription
    private fun findBestDataSubscriptionFallback(): Int {
        // Returns the only active subscription's ID, else the one in slot 0, else the first
        // listed; -1 with none. For example, ID 4 in slot 1 and ID 7 in slot 0 gives 7.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return -1

        return try {
            val subscriptionManager = getSubscriptionManager()
            val activeSubscriptions = subscriptionManager?.activeSubscriptionInfoList

            if (activeSubscriptions.isNullOrEmpty()) return -1

            // If only one active subscription, use it
            if (activeSubscriptions.size == 1) {
                return activeSubscriptions[0].subscriptionId
            }

            // Prefer the subscription in slot 0
            val slot0Subscription = activeSubscriptions.find { it.simSlotIndex == 0 }

            slot0Subscription?.subscriptionId ?: activeSubscriptions[0].subscriptionId

        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error in data subscription fallback: ${e.message}")
            -1
        }
    }

    // Method 5: Enhanced OEM-specific detection
    private fun detectViaOEMSpecificMethods(intent: Intent): Int {
        // Manufacturer is lowercased and matched by substring. Branches are tested in order and
        // the first hit decides, so an unlisted manufacturer returns -1 without reading the
        // intent.
        val manufacturer = Build.MANUFACTURER.lowercase()
        TraceUtils.logE(TAG, "Checking OEM-specific methods for: $manufacturer")

        return when {
            manufacturer.contains("samsung") -> detectSamsungSpecific(intent)
            manufacturer.contains("xiaomi") || manufacturer.contains("redmi") -> detectXiaomiSpecific(intent)
            manufacturer.contains("huawei") || manufacturer.contains("honor") -> detectHuaweiSpecific(intent)
            manufacturer.contains("oneplus") -> detectOnePlusSpecific(intent)
            manufacturer.contains("oppo") -> detectOppoSpecific(intent)
            manufacturer.contains("vivo") -> detectVivoSpecific(intent)
            else -> -1
        }
    }

    // Enhanced Samsung SIM detection
    private fun detectSamsungSpecific(intent: Intent): Int {
        // Checks only four Samsung keys, each read as a String. Non-string values come back null
        // and parse to -1.
        val extras = intent.extras ?: return -1

        // Samsung-specific key variations
        val samsungKeys = listOf(
            "simSlot",
            "dualSimSlot",
            "com.samsung.android.app.telephony.extra.SLOT",
            "samsung.telephony.extra.SLOT_INDEX"
        )

        for (key in samsungKeys) {
            if (extras.containsKey(key)) {
                val value = extras.getString(key)
                val slot = parseSlotValue(value)
                if (slot != -1) {
                    TraceUtils.logE(TAG, "Samsung slot detected: $slot")
                    return slot
                }
            }
        }

        return -1
    }

    // Enhanced Xiaomi/MIUI SIM detection
    private fun detectXiaomiSpecific(intent: Intent): Int {
        // Xiaomi and Redmi share this list; the first key whose string value is "0" or "1" wins.
        val extras = intent.extras ?: return -1
        val xiaomiKeys = listOf("simSlotIndex", "miui.intent.extra.SLOT_ID", "android.telephony.extra.SLOT_ID")

        for (key in xiaomiKeys) {
            if (extras.containsKey(key)) {
                val value = extras.getString(key)
                val slot = parseSlotValue(value)
                if (slot != -1) {
                    TraceUtils.logE(TAG, "Xiaomi slot detected: $slot")
                    return slot
                }
            }
        }
        return -1
    }

    // Enhanced Huawei/Honor SIM detection
    private fun detectHuaweiSpecific(intent: Intent): Int {
        // Huawei and Honor share these two keys, read as strings.
        val extras = intent.extras ?: return -1
        val huaweiKeys = listOf("huawei.intent.extra.SLOT_ID", "slot_key")

        for (key in huaweiKeys) {
            if (extras.containsKey(key)) {
                val value = extras.getString(key)
                val slot = parseSlotValue(value)
                if (slot != -1) {
                    TraceUtils.logE(TAG, "Huawei slot detected: $slot")
                    return slot
                }
            }
        }
        return -1
    }

    /**
     * Runs two passes: first a fixed list of OnePlus keys, then any key whose lowercase name
     * contains oneplus together with slot or sim.
     */
    private fun detectOnePlusSpecific(intent: Intent): Int {
        val extras = intent.extras ?: return -1

        // Known OnePlus-specific keys
        val onePlusKeys = listOf(
            "oneplus.intent.extra.SLOT_ID",
            "com.oneplus.telephony.extra.SLOT_ID",
            "oneplus.telephony.extra.SLOT_INDEX",
            "com.oneplus.phone.extra.SLOT",
            "oneplus.sim.slot",
            "com.oneplus.dual.sim.slot",
            "oneplus.dual.sim.slot",
            "com.oneplus.telephony.extra.SUBSCRIPTION_ID",
            "oneplus.telephony.extra.SUBSCRIPTION_ID"
        )

        // Try known keys first
        for (key in onePlusKeys) {
            if (extras.containsKey(key)) {
                val value = extras.getString(key)
                val slot = parseSlotValue(value)
                if (slot != -1) {
                    TraceUtils.logE(TAG, "OnePlus slot detected via key '$key': $slot")
                    return slot
                }
            }
        }

        // Scan all keys for slot-related patterns
        extras.keySet().forEach { key ->
            val lowerKey = key.lowercase()
            if (lowerKey.contains("oneplus") &&
                (lowerKey.contains("slot") || lowerKey.contains("sim"))
            ) {

                val value = extras.getString(key)
                val slot = parseSlotValue(value)
                if (slot != -1) {
                    TraceUtils.logE(TAG, "OnePlus slot detected via dynamic key '$key': $slot")
                    // forEach is inline, so this return ends detectOnePlusSpecific itself with the
                    // slot, not just the lambda.
                    return slot
                }
            }
        }

        return -1
    }

    /**
     * A single key read as a String; only "0" or "1" yield a slot.
     */
    private fun detectOppoSpecific(intent: Intent): Int {
        val extras = intent.extras ?: return -1
        val oppoKeys = listOf("oppo.intent.extra.SLOT_ID")
        for (key in oppoKeys) {
            if (extras.containsKey(key)) {
                val value = extras.getString(key)
                val slot = parseSlotValue(value)
                if (slot != -1) {
                    TraceUtils.logE(TAG, "Oppo slot detected: $slot")
                    return slot
                }
            }
        }

        return -1
    }

    /**
     * A single key read as a String; only "0" or "1" yield a slot.
     */
    private fun detectVivoSpecific(intent: Intent): Int {
        val extras = intent.extras ?: return -1
        val vivoKeys = listOf("vivo.intent.extra.SLOT_ID")
        for (key in vivoKeys) {
            if (extras.containsKey(key)) {
                val value = extras.getString(key)
                val slot = parseSlotValue(value)
                if (slot != -1) {
                    TraceUtils.logE(TAG, "Vivo slot detected: $slot")
                    return slot
                }
            }
        }
        return -1
    }


    /**
     * Unlike detectSimSlot, the fallback here is slot 0 rather than -1. That covers a missing
     * permission, API below 22, no default subscription, and any exception.
     */
    fun getDefaultSim(): Int {
        if (!hasRequiredPermissions()) {
            TraceUtils.logE(TAG, "Required permissions not granted for default SIM detection")
            return 0 // Fallback
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            TraceUtils.logE(TAG, "SubscriptionManager not available, using fallback slot 0")
            return 0
        }

        return try {
            val subscriptionManager = getSubscriptionManager()
            // For OnePlus devices, try additional methods
            val manufacturer = Build.MANUFACTURER.lowercase()
            // OnePlus devices try two extra sources before the standard path: the slot of a single
            // active subscription, then the slot of the default voice subscription.
            if (manufacturer.contains("oneplus")) {
                val activeSubscriptions = subscriptionManager?.activeSubscriptionInfoList
                TraceUtils.logE(TAG, "OnePlus device detected, active subscriptions: ${activeSubscriptions?.size ?: 0}")

                // If only one active subscription, use it
                if (activeSubscriptions?.size == 1) {
                    val slot = activeSubscriptions[0].simSlotIndex
                    TraceUtils.logE(TAG, "OnePlus single SIM detected, using slot: $slot")
                    return slot
                }

                // Try to get default voice subscription
                val defaultSubId = getDefaultVoiceSubscriptionId()
                if (defaultSubId != -1) {
                    // If the default voice ID has no active subscription, slot 0 is returned and
                    // the standard path is not tried.
                    val subscriptionInfo = subscriptionManager?.getActiveSubscriptionInfo(defaultSubId)
                    val slot = subscriptionInfo?.simSlotIndex ?: 0
                    TraceUtils.logE(TAG, "OnePlus using default voice subscription slot: $slot")
                    return slot
                }
            }
            // Standard method
            val defaultSubscriptionId = getDefaultSubscriptionId()
            TraceUtils.logE(TAG, "Default subscription ID: $defaultSubscriptionId")
            if (defaultSubscriptionId != -1) {
                val subscriptionInfo = subscriptionManager?.getActiveSubscriptionInfo(defaultSubscriptionId)
                val slot = subscriptionInfo?.simSlotIndex ?: 0
                TraceUtils.logE(TAG, "Using default SIM slot: $slot")
                return slot
            }

            0 // Fallback
        } catch (e: SecurityException) {
            TraceUtils.logE(TAG, "SecurityException for default SIM detection: ${e.message}")
            0
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error getting default SIM: ${e.message}")
            0
        }.also {
            TraceUtils.logE(TAG, "Using fallback SIM slot: $it")
        }
    }

    /**
     * API 24+ uses the public static getter. API 22–23 reflect on getDefaultSubId and otherwise
     * fall back to the first active subscription's ID. Below 22 the result is -1.
     */
    private fun getDefaultSubscriptionId(): Int {
        return try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    // API 24+: Use official method
                    SubscriptionManager.getDefaultSubscriptionId()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                    // API 22-23: Use hidden API via reflection
                    try {
                        val method = SubscriptionManager::class.java.getMethod("getDefaultSubId")
                        method.invoke(null) as? Int ?: findDefaultSubscriptionFallback()
                    } catch (e: Exception) {
                        findDefaultSubscriptionFallback()
                    }
                }
                else -> -1
            }
        } catch (e: SecurityException) {
            TraceUtils.logE(TAG, "SecurityException getting default subscription: ${e.message}")
            -1
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error getting default subscription: ${e.message}")
            -1
        }
    }

    // Smart fallback finder
    private fun findDefaultSubscriptionFallback(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return -1

        return try {
            val subscriptionManager = getSubscriptionManager()
            val activeSubscriptions = subscriptionManager?.activeSubscriptionInfoList

            // The first entry is used as is, whichever slot it occupies.
            if (!activeSubscriptions.isNullOrEmpty()) {
                // Return first active subscription as fallback
                activeSubscriptions[0].subscriptionId
            } else -1
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error in default subscription fallback: ${e.message}")
            -1
        }
    }

    /**
     * Returns the MNC part of the carrier code for a slot. The result is "" when the permission is
     * missing (also sent to analytics), when no active subscription is in that slot, or on any
     * exception. It is null only when activeSubscriptionInfoList is null on API 22+. System
     * services come from the context argument, while the permission check uses the field.
     */
    fun getCarrierCode(context: Context, simSlotIndex: Int): String? {
        if (!hasRequiredPermissions()) {
            TraceUtils.logE(TAG, "Required permissions not granted for carrier code")
            logNegativeEvents("GET_CARRIER_CODE_PERMISSION_NOT_GRANTED", "")
            return ""
        }

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val subscriptionManager = context.getSystemService(
                    Context.TELEPHONY_SUBSCRIPTION_SERVICE
                ) as SubscriptionManager
                // ?: return null leaves the whole function with null.
                val activeSubscriptions =
                    subscriptionManager.activeSubscriptionInfoList ?: return null
                // Matches by simSlotIndex, so slot 1 finds the subscription in the second slot
                // whatever its ID.
                val targetSubscription =
                    activeSubscriptions.find { it.simSlotIndex == simSlotIndex }
                targetSubscription?.let { subscription ->
                    getMncFromSubscriptionInfo(subscription)
                } ?: ""
            } else {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Below API 22 only slot 0 is answered, from simOperator; any other slot gives "".
                if (simSlotIndex == 0) {
                    // simOperator is MCC followed by MNC. !! throws on null, and the generic catch
                    // turns that into "" plus an analytics event.
                    val mccMnc = telephonyManager.simOperator!!
                    if (mccMnc.isNotEmpty() && mccMnc != "000000") {
                        // The MCC is three digits, so from five characters on the rest is the MNC:
                        // "40445" gives "45" and "310260" gives "260". Shorter strings are
                        // returned whole.
                        val mnc = if (mccMnc.length >= 5) {
                            mccMnc.substring(3)
                        } else mccMnc
                        mnc
                    } else ""
                } else ""
            }
        } catch (e: SecurityException) {
            // Both catches report to analytics with their own label prefix before returning "".
            logNegativeEvents("EXCEPTION_IN_GET_CARRIER_CODE", "SecurityException: ${e.message}")
            TraceUtils.logE(TAG, "SecurityException getting carrier code for slot $simSlotIndex: ${e.message}")
            ""
        } catch (e: Exception) {
            logNegativeEvents("EXCEPTION_IN_GET_CARRIER_CODE", "Exception : ${e.message}")
            TraceUtils.logE(TAG, "Error getting carrier code for slot $simSlotIndex: ${e.message}")
            ""
        }
    }

    /**
     * API 29+ reads mncString as the platform gives it. Older APIs have only the int mnc, padded
     * to two digits: 5 gives "05", 45 gives "45" and 260 gives "260". Negative values give "".
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private fun getMncFromSubscriptionInfo(subscriptionInfo: SubscriptionInfo): String {
        return try {
            // Use modern API if available (API 29+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                subscriptionInfo.mncString ?: ""
            } else {
                // Older APIs: format the numeric MNC with a leading zero when below 10
                val mncInt = subscriptionInfo.mnc
                if (mncInt >= 0) {
                    if (mncInt < 10) "0$mncInt" else mncInt.toString()
                } else ""
            }
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error accessing MNC: ${e.message}")
            ""
        }
    }

    /**
     * Null below API 22, or when the safe cast finds no SubscriptionManager. Callers reach it
     * through ?. throughout.
     */
    private fun getSubscriptionManager(): SubscriptionManager? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
        } else null
    }


    /**
     * Sends a negative analytics event with aState as its state and aAPIErrorMsg as its label. Any
     * failure from the analytics SDK is logged and swallowed, so callers such as getCarrierCode
     * still return their value.
     */
    fun logNegativeEvents(aState: String, aAPIErrorMsg: String) {
        try {
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(
                EventObject(state = aState,
                    properties = EventProperties(
                        label = aAPIErrorMsg
                    )
                )
            )
        } catch (e: Exception) {
            TraceUtils.logException(
                e
            )
        }
    }

}
