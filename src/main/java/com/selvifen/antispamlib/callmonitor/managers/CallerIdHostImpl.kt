/*
 * Implements CallerIdHost with RoleManager and ROLE_CALL_SCREENING, which exist from API 29 (Q)
 * onward. Every method checks the SDK level first. Below Q, the queries return false and the
 * request returns null. isCallerIdConfigured instead reports true there, because that platform
 * level has no role to hold.
 */
package com.selvifen.antispamlib.callmonitor.managers

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class CallerIdHostImpl(private val context: Context) : CallerIdHost {

    /**
     * Returns null below Q. Callers use safe calls, so a missing manager reads as false or null.
     */
    private fun getRoleManager(): RoleManager? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getSystemService(Context.ROLE_SERVICE) as RoleManager
        } else {
            null
        }
    }

    override fun canRequestCallScreeningRole(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val available = getRoleManager()?.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) ?: false
            TraceUtils.logE("CallerIdHostImpl", "Call screening role available: $available")
            available
        } else {
            false
        }
    }

    override fun isDefaultCallScreener(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val held = getRoleManager()?.isRoleHeld(RoleManager.ROLE_CALL_SCREENING) ?: false
            TraceUtils.logE("CallerIdHostImpl", "Call screening role held: $held")
            held
        } else {
            false
        }
    }

    override fun requestCallScreeningRole(): Intent? {
        // Returns null when the role is unavailable on the device. A non-null Intent still has to
        // be launched by the caller to show the system role prompt.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && canRequestCallScreeningRole()) {
            getRoleManager()?.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
        } else {
            null
        }
    }

    /**
     * Below Q this is true, so callers treat older devices as already set up.
     */
    override fun isCallerIdConfigured(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isDefaultCallScreener()
        } else {
            true
        }
    }
}
