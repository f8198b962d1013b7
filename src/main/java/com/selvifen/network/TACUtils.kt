/*
 * Telephony helpers: taking the first eight digits of an IMEI string, reading the IMEI by SIM slot
 * for the running API level, checking the telephony feature and the phone-state permission, and
 * reporting eSIM availability. getTACId does not read the IMEI. On API 28 and above it returns
 * "true" only when an EuiccManager exists and is enabled. It returns "false" in every other case,
 * including when an exception is caught.
 */
package com.selvifen.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.euicc.EuiccManager
import androidx.core.content.ContextCompat
import com.selvifen.utils.TraceUtils

object TACUtils {


    /**
     * Returns null for null, empty or non-digit input and for fewer than eight digits. For
     * example, "123456789" gives "12345678".
     */
    fun extractTACFromIMEI(imei: String?): String? {
        if (imei.isNullOrEmpty()) {
            return null
        }

        // Validate that IMEI is numeric
        if (!imei.matches(Regex("\\d+"))) {
            return null
        }

        return if (imei.length >= 8) {
            imei.substring(0, 8) // First 8 digits as TAC
        } else {
            TraceUtils.logE("TAC ID", "IMEI too short for TAC extraction: ${imei.length} digits")
            null
        }
    }

    /**
     * A null slot reads the default identifier. Below API 26 the slot is ignored and deviceId is
     * used.
     */
    private fun getIMEI(telephonyManager: TelephonyManager, slotIndex: Int? = null): String? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (slotIndex != null) {
                    telephonyManager.getImei(slotIndex)
                } else {
                    telephonyManager.imei
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                if (slotIndex != null) {
                    telephonyManager.getImei(slotIndex)
                } else {
                    telephonyManager.imei
                }
            }

            else -> {
                @Suppress("DEPRECATION") telephonyManager.deviceId
            }
        }
    }

    fun hasTelephonyCapability(aContext: Context): Boolean {
        return aContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    /**
     * True only when READ_PHONE_STATE is currently granted.
     */
    fun hasPhoneStatePermission(aContext: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            aContext, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The result is the text "true" or "false", not a Boolean.
     */
    fun getTACId(aContext: Context): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val euiccManager =
                    aContext.getSystemService(Context.EUICC_SERVICE) as? EuiccManager
                if (euiccManager != null && euiccManager.isEnabled) {
                    "true"
                } else {
                    "false"
                }
            } else {
                "false"
            }
        } catch (e: SecurityException) {
            // Exceptions are logged and turned into "false" rather than propagated.
            TraceUtils.logException(e)
            "false"
        } catch (e: Exception) {
            TraceUtils.logException(e)
            "false"
        }
    }
}
