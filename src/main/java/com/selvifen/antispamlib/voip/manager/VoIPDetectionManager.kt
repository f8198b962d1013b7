package com.selvifen.antispamlib.voip.manager

import android.content.Context
import android.content.Intent
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.voip.service.VoIPAudioDetectionService

/**
 * Starts the VoIP call detection (the audio-mode monitoring service) once per process and opens
 * the notification-access settings through the host app.
 */
class VoIPDetectionManager private constructor(private val context: Context) {

    @Volatile
    private var running = false

    companion object {
        @Volatile
        private var INSTANCE: VoIPDetectionManager? = null

        fun getInstance(context: Context): VoIPDetectionManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VoIPDetectionManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    fun isRunning(): Boolean = running

    /**
     * Asks the audio detection service to start monitoring; a second call while running does
     * nothing. A refused service start is logged and leaves detection stopped.
     */
    fun startDetection() {
        if (running) return
        try {
            val lIntent = Intent(context, VoIPAudioDetectionService::class.java).apply {
                action = VoIPAudioDetectionService.ACTION_START_MONITORING
            }
            context.startService(lIntent)
            running = true
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun requestNotificationAccess() {
        VoIPHostManager.getInstance().requestNotificationAccess()
    }
}
