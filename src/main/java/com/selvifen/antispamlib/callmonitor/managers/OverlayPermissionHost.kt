/*
 * Contract for checking, requesting and reporting the outcome of the draw-over-apps permission.
 */
package com.selvifen.antispamlib.callmonitor.managers

import android.content.Intent

interface OverlayPermissionHost {
    fun checkOverlayPermissionGranted(): Boolean
    fun requestOverlayPermission(): Intent?
    fun onOverlayPermissionGranted()
    fun onOverlayPermissionDenied()
}
