/*
 * Polls the system audio mode once per second on an IO coroutine and turns each change of that
 * mode into a call event that is broadcast as an Intent. Start and stop commands arrive through
 * onStartCommand. The polling loop compares the current mode with the last one it saw, and on a
 * change it switches to the main thread to update the VoIP and regular-call flags and send the
 * matching broadcast. Stopping cancels the loop and resets all call state, so the next start
 * compares against MODE_NORMAL.
 */
package com.selvifen.antispamlib.voip.service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs as a LifecycleService so the polling coroutine can use lifecycleScope, which is cancelled
 * when the service is destroyed.
 */
class VoIPAudioDetectionService : LifecycleService() {

    companion object {
        const val TAG = "VOIPCallDetection S "
        /**
         * Delay between polls in milliseconds, so a mode change is noticed up to about one second
         * late. A change that reverts within one interval is never seen.
         */
        const val AUDIO_CHECK_INTERVAL = 1000L // 1 second
        const val ACTION_START_MONITORING = "START_MONITORING"
        const val ACTION_STOP_MONITORING = "STOP_MONITORING"

        /**
         * Every broadcast carries EXTRA_CALL_TYPE, EXTRA_TIMESTAMP, EXTRA_AUDIO_MODE and
         * EXTRA_PREVIOUS_MODE, and the two ended actions also carry a "duration" long.
         */
        const val ACTION_VOIP_DETECTED = "com.selvifen.antispamlib.VOIP_DETECTED"
        const val ACTION_VOIP_ENDED = "com.selvifen.antispamlib.VOIP_ENDED"
        const val ACTION_REGULAR_CALL_DETECTED = "com.selvifen.antispamlib.REGULAR_CALL_DETECTED"
        const val ACTION_REGULAR_CALL_ENDED = "com.selvifen.antispamlib.REGULAR_CALL_ENDED"
        const val ACTION_CALL_RINGING = "com.selvifen.antispamlib.CALL_RINGING"

        const val EXTRA_CALL_TYPE = "call_type"

        const val EXTRA_AUDIO_MODE = "audio_mode"
        const val EXTRA_PREVIOUS_MODE = "previous_mode"
        const val EXTRA_TIMESTAMP = "timestamp"
    }

    private lateinit var audioManager: AudioManager

    private var monitoringJob: Job? = null

    /**
     * Written from start and stop commands and read by the loop on an IO thread. It lets the loop
     * exit and stops a second loop from starting.
     */
    private val isMonitoring = AtomicBoolean(false)

    private var currentAudioMode = AudioManager.MODE_NORMAL
    private var previousAudioMode = AudioManager.MODE_NORMAL
    private var isVoIPActive = false
    private var isRegularCallActive = false
    /**
     * Shared by both call kinds, so a later start of either kind overwrites it. For example,
     * IN_CALL at t=1000, then IN_COMMUNICATION at t=5000, then NORMAL at t=9000 reports 4000 ms
     * for both ended events.
     */
    private var callStartTime = 0L

    override fun onCreate() {
        super.onCreate()
        initializeAudioManager()
        TraceUtils.logE(TAG, "VoIP Audio Detection Service Created")
    }

    private fun initializeAudioManager() {
        // Seeds the baseline with the real mode, so a call already in progress at creation does
        // not fire a start event on the first poll.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentAudioMode = audioManager.mode
        previousAudioMode = currentAudioMode

        TraceUtils.logE(TAG, "Initial audio mode: $currentAudioMode")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // LifecycleService needs this super call to dispatch its own start lifecycle event.
        super.onStartCommand(intent, flags, startId)

        TraceUtils.logE(TAG, "GET EXTRAS: ${intent?.extras}")
        when (intent?.action) {
            ACTION_START_MONITORING -> {
                TraceUtils.logE(TAG, "Received START_MONITORING command")
                startAudioMonitoring()
            }

            ACTION_STOP_MONITORING -> {
                TraceUtils.logE(TAG, "Received STOP_MONITORING command")
                stopAudioMonitoring()
            }

            else -> TraceUtils.logE(TAG, "Unknown action: ${intent?.action}")
        }

        // If the system recreates a sticky service, it may deliver a null intent. That intent
        // falls into the else branch, so polling stays off until a new START_MONITORING arrives.
        return START_STICKY
    }

    private fun startAudioMonitoring() {
        if (isMonitoring.get()) {
            TraceUtils.logE(TAG, "Audio monitoring already active")
            return
        }

        TraceUtils.logE(
            TAG,
            "Starting VoIP audio monitoring (interval: ${AUDIO_CHECK_INTERVAL}ms)"
        )
        // The flag is set before the launch, so a repeated START_MONITORING that arrives before
        // the loop's first check is still rejected.
        isMonitoring.set(true)

        monitoringJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                while (isMonitoring.get()) {
                    try {
                        checkAudioState()
                        delay(AUDIO_CHECK_INTERVAL)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
                TraceUtils.logE(TAG, "Audio monitoring loop ended")
            } catch (e: CancellationException) {
                TraceUtils.logE(TAG, "Audio monitoring cancelled")
                TraceUtils.logE(TAG, "Audio monitoring loop ended")
            }
        }
    }

    private fun stopAudioMonitoring() {
        if (!isMonitoring.get()) {
            TraceUtils.logE(TAG, "Audio monitoring not active")
            return
        }

        TraceUtils.logE(TAG, "Stopping VoIP audio monitoring")
        isMonitoring.set(false)

        // Cancelling interrupts the pending delay, so the loop ends at once instead of after up to
        // one more interval.
        monitoringJob?.cancel()
        monitoringJob = null

        // No ended broadcast is sent for a call that is still active here; its flags are simply
        // cleared.
        resetCallStates()
    }

    /**
     * Acts only when the mode differs from the last poll. withContext suspends the loop until the
     * handler returns, so events are handled one at a time and in order.
     */
    private suspend fun checkAudioState() {
        val newAudioMode = audioManager.mode
        if (newAudioMode != currentAudioMode) {
            TraceUtils.logE(TAG, "Audio mode changed: $currentAudioMode \u2192 $newAudioMode")

            previousAudioMode = currentAudioMode
            currentAudioMode = newAudioMode
            withContext(Dispatchers.Main) {
                handleAudioModeChange(previousAudioMode, currentAudioMode)
            }
        }
    }

    /**
     * Each modes' start branch is guarded by its flag, so repeating a mode sends no duplicate
     * start. Modes not listed still update currentAudioMode but send nothing. For example,
     * IN_COMMUNICATION followed by IN_CALL sets both flags.
     */
    private fun handleAudioModeChange(oldMode: Int, newMode: Int) {
        val currentTime = System.currentTimeMillis()

        when (newMode) {
            AudioManager.MODE_IN_COMMUNICATION -> {

                if (!isVoIPActive) {
                    TraceUtils.logE(TAG, "\ud83d\udd0a VoIP call detected!")
                    isVoIPActive = true
                    callStartTime = currentTime
                    onVoIPCallStarted(currentTime, oldMode, newMode)
                }
            }

            AudioManager.MODE_NORMAL -> {
                // VoIP is checked first. If both flags are set (IN_CALL then IN_COMMUNICATION with
                // no NORMAL between), the VoIP end fires and then the regular end.
                if (isVoIPActive) {
                    val duration = currentTime - callStartTime
                    TraceUtils.logE(TAG, "\ud83d\udd0a VoIP call ended! Duration: ${duration}ms")
                    isVoIPActive = false
                    onVoIPCallEnded(currentTime, oldMode, newMode, duration)
                }
                if (isRegularCallActive) {

                    val duration = currentTime - callStartTime
                    TraceUtils.logE(
                        TAG,
                        "\ud83d\udcde Regular call ended! Duration: ${duration}ms"
                    )
                    isRegularCallActive = false
                    onRegularCallEnded(currentTime, oldMode, newMode, duration)
                }
            }

            AudioManager.MODE_IN_CALL -> {
                if (!isRegularCallActive) {
                    TraceUtils.logE(TAG, "\ud83d\udcde Regular call detected!")
                    isRegularCallActive = true
                    callStartTime = currentTime
                    onRegularCallStarted(currentTime, oldMode, newMode)
                }
            }

            // Ringing has no flag, so each entry into MODE_RINGTONE broadcasts again. For example,
            // RINGTONE, NORMAL, RINGTONE yields two ringing events.
            AudioManager.MODE_RINGTONE -> {
                TraceUtils.logE(TAG, "\ud83d\udcf3 Call ringing detected")
                onCallRinging(currentTime, oldMode, newMode)
            }
        }
    }

    /**
     * Builds the VOIP_DETECTED broadcast from the mode pair that was passed in, then logs it with
     * a formatted time.
     */
    private fun onVoIPCallStarted(timestamp: Long, oldMode: Int, newMode: Int) {
        val intent = Intent(ACTION_VOIP_DETECTED).apply {
            putExtra(EXTRA_CALL_TYPE, "voip_started")
            putExtra(EXTRA_TIMESTAMP, timestamp)
            putExtra(EXTRA_AUDIO_MODE, newMode)
            putExtra(EXTRA_PREVIOUS_MODE, oldMode)
        }
        sendBroadcast(intent)

        logCallEvent("VoIP Call Started", timestamp)
        TraceUtils.logE(
            TAG,
            "${TAG}VoIP Call Started: $timestamp, Old Mode: $oldMode, New Mode: $newMode"
        )
    }

    private fun onVoIPCallEnded(timestamp: Long, oldMode: Int, newMode: Int, duration: Long) {
        val intent = Intent(ACTION_VOIP_ENDED).apply {
            putExtra(EXTRA_CALL_TYPE, "voip_ended")
            putExtra(EXTRA_TIMESTAMP, timestamp)
            putExtra(EXTRA_AUDIO_MODE, newMode)
            putExtra(EXTRA_PREVIOUS_MODE, oldMode)
            // Receivers must read this exact literal key, because it has no constant in the
            // companion object.
            putExtra("duration", duration)
        }
        sendBroadcast(intent)

        logCallEvent("VoIP Call Ended", timestamp, duration)
        TraceUtils.logE(
            TAG,
            "${TAG}VoIP Call Ended: $timestamp, Old Mode: $oldMode, New Mode: $newMode, duration: $duration"
        )
    }

    /**
     * Unlike the other handlers, this one logs only through logCallEvent and writes no detailed
     * mode line.
     */
    private fun onRegularCallStarted(timestamp: Long, oldMode: Int, newMode: Int) {
        val intent = Intent(ACTION_REGULAR_CALL_DETECTED).apply {
            putExtra(EXTRA_CALL_TYPE, "regular_started")
            putExtra(EXTRA_TIMESTAMP, timestamp)
            putExtra(EXTRA_AUDIO_MODE, newMode)
            putExtra(EXTRA_PREVIOUS_MODE, oldMode)
        }
        sendBroadcast(intent)

        logCallEvent("Regular Call Started", timestamp)
    }

    private fun onRegularCallEnded(timestamp: Long, oldMode: Int, newMode: Int, duration: Long) {
        val intent = Intent(ACTION_REGULAR_CALL_ENDED).apply {
            putExtra(EXTRA_CALL_TYPE, "regular_ended")
            putExtra(EXTRA_TIMESTAMP, timestamp)
            putExtra(EXTRA_AUDIO_MODE, newMode)
            putExtra(EXTRA_PREVIOUS_MODE, oldMode)
            putExtra("duration", duration)
        }
        sendBroadcast(intent)

        logCallEvent("Regular Call Ended", timestamp, duration)
        TraceUtils.logE(TAG, "${TAG}Regular Call Ended: $timestamp, Old Mode: $oldMode, New Mode: $newMode, duration: $duration")
    }

    /**
     * Reports the ringing state and logs the current isVoIPActive value without changing any flag.
     */
    private fun onCallRinging(timestamp: Long, oldMode: Int, newMode: Int) {
        val intent = Intent(ACTION_CALL_RINGING).apply {
            putExtra(EXTRA_CALL_TYPE, "ringing")
            putExtra(EXTRA_TIMESTAMP, timestamp)
            putExtra(EXTRA_AUDIO_MODE, newMode)
            putExtra(EXTRA_PREVIOUS_MODE, oldMode)
        }
        sendBroadcast(intent)
        TraceUtils.logE(TAG, "${TAG}MNGR Call ringing - checking for VoIP app activity isVoipActive: $isVoIPActive $timestamp, Old Mode: $oldMode, New Mode: $newMode")
    }

    /**
     * Formats the wall-clock timestamp in the device's default locale and time zone. A duration is
     * printed only when it is positive. For example, 2500 ms is shown as "2.5s", while 0 ms prints
     * as a plain event.
     */
    private fun logCallEvent(event: String, timestamp: Long, duration: Long = 0L) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe to
        // share.
        val dateFormat =
            SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        val timeString = dateFormat.format(Date(timestamp))

        if (duration > 0) {
            TraceUtils.logE(
                TAG,
                "${TAG}$event at $timeString (Duration: ${duration / 1000.0}s)"
            )
        } else {
            TraceUtils.logE(TAG, "${TAG}$event at $timeString")
        }
    }

    private fun resetCallStates() {

        isVoIPActive = false
        isRegularCallActive = false
        callStartTime = 0L
        // The mode is reset to MODE_NORMAL rather than read from AudioManager. If a call is in
        // progress when monitoring restarts, the first poll therefore sees a change and broadcasts
        // a start event.
        currentAudioMode = AudioManager.MODE_NORMAL
        previousAudioMode = AudioManager.MODE_NORMAL
    }

    override fun onDestroy() {
        super.onDestroy()

        // By this point super.onDestroy has already cancelled lifecycleScope and the job with it.
        // This call clears the flag and call state, and it returns early if monitoring was never
        // started.
        stopAudioMonitoring()

        TraceUtils.logE(TAG, "VoIP Audio Detection Service Destroyed")
    }
}
