package com.selvifen.antispamlib.voip.manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.selvifen.antispamlib.callmonitor.receivers.VoIPCallEndUpdater
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.voip.receiver.VoIPAudioReceiver
import com.selvifen.antispamlib.voip.receiver.VoIPNotificationReceiver
import com.selvifen.antispamlib.voip.service.VoIPAudioDetectionService
import com.selvifen.antispamlib.voip.service.VoIPNotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the VoIP call detection (the audio-mode monitoring service) when a call's notification
 * comes, records the end of a talked call that the monitoring reports, ends it when that
 * notification is removed, and opens the notification-access settings through the host app.
 */
class VoIPDetectionManager private constructor(private val context: Context) {

    @Volatile
    private var running = false

    /**
     * The notification listener's broadcasts. A call's posted notification runs through
     * CallReceiverNew; the removal of a call's notification ends the call, and with it the
     * detection.
     */
    private val notificationReceiver = VoIPNotificationReceiver { _, _, _, extras ->
        if (extras["event_type"] == "notification_removed") stopDetection()
    }

    /**
     * The audio monitoring's broadcasts. A call that was talked on ends as the audio leaves
     * communication mode: the call's WhatsApp row (voip_current_call_id) is recorded as answered
     * with the call's duration in seconds.
     */
    private val audioReceiver = VoIPAudioReceiver { _, _, extras ->
        if (extras["event_type"] != "voip_ended") return@VoIPAudioReceiver
        val lCallId = AppPreference.getInstance(context).getLongFromStore("voip_current_call_id", 0L)
        val lSeconds = ((extras["duration"] as? Long ?: 0L) / 1000).toInt()
        CoroutineScope(Dispatchers.IO).launch { VoIPCallEndUpdater(context, lCallId, 1, lSeconds).invoke() }
    }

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
     * Asks the audio detection service to start monitoring and listens for the listener's
     * broadcasts; a second call while running does nothing. A refused service start is logged and
     * leaves detection stopped.
     */
    fun startDetection() {
        if (running) return
        try {
            val lIntent = Intent(context, VoIPAudioDetectionService::class.java).apply {
                action = VoIPAudioDetectionService.ACTION_START_MONITORING
            }
            context.startService(lIntent)
            // Only the app's own listener and audio service send these, so the receivers are not
            // exported.
            val lFilter = IntentFilter(VoIPNotificationListener.ACTION_VOIP_NOTIFICATION).apply {
                addAction(VoIPNotificationListener.ACTION_VOIP_NOTIFICATION_REMOVED)
            }
            val lAudioFilter = IntentFilter(VoIPAudioDetectionService.ACTION_VOIP_DETECTED).apply {
                addAction(VoIPAudioDetectionService.ACTION_VOIP_ENDED)
                addAction(VoIPAudioDetectionService.ACTION_CALL_RINGING)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(notificationReceiver, lFilter, Context.RECEIVER_NOT_EXPORTED)
                context.registerReceiver(audioReceiver, lAudioFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(notificationReceiver, lFilter)
                context.registerReceiver(audioReceiver, lAudioFilter)
            }
            running = true
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Asks the audio detection service to stop monitoring and stops listening; the next call's
     * notification starts both again.
     */
    fun stopDetection() {
        if (!running) return
        running = false
        try {
            context.unregisterReceiver(notificationReceiver)
            context.unregisterReceiver(audioReceiver)
            val lIntent = Intent(context, VoIPAudioDetectionService::class.java).apply {
                action = VoIPAudioDetectionService.ACTION_STOP_MONITORING
            }
            context.startService(lIntent)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun requestNotificationAccess() {
        VoIPHostManager.getInstance().requestNotificationAccess()
    }
}
