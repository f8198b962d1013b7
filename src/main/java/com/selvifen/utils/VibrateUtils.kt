/*
 * Gives one 50 ms vibration at the default amplitude. It returns quietly on a device with no
 * vibrator.
 */
package com.selvifen.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A short vibration, the touch feedback of pinning a module.
 */
object VibrateUtils {

    private const val DURATION_MS = 50L

    @JvmStatic
    fun vibrate(aContext: Context) {
        // The safe cast returns when the service is missing or has another type.
        val vibrator = aContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // From API 26 the call takes a VibrationEffect, and older versions take only a duration in
        // milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(DURATION_MS)
        }
    }
}
