/*
 * Implements OverlayPermissionHost using Settings.canDrawOverlays and the
 * ACTION_MANAGE_OVERLAY_PERMISSION settings screen. Grant and deny outcomes are passed to the two
 * callbacks given to the constructor. The permission is checked at runtime only from API 23 (M).
 * Below that it counts as granted and no request intent is built.
 */
package com.selvifen.antispamlib.callmonitor.managers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class OverlayPermissionHostImpl(
    private val context: Context,
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit
) : OverlayPermissionHost {

    override fun checkOverlayPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            Settings.canDrawOverlays(context)
        }
    }

    override fun requestOverlayPermission(): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The "package:" URI opens the settings entry for this app specifically.
            val uri = Uri.parse("package:${context.packageName}")
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
            TraceUtils.logE("OverlayPermissionHostImpl", "Requesting overlay permission")
            intent
        } else {
            null
        }
    }

    /**
     * Nothing here re-checks the permission. Whoever watches the settings screen's result must
     * decide which of the two notifications to call.
     */
    override fun onOverlayPermissionGranted() {
        TraceUtils.logE("OverlayPermissionHostImpl", "Overlay permission granted")
        onPermissionGranted()
    }

    override fun onOverlayPermissionDenied() {
        TraceUtils.logE("OverlayPermissionHostImpl", "Overlay permission denied")
        onPermissionDenied()
    }
}
