/*
 * Receives broadcasts for three VoIP audio events (detected, ended and ringing) and forwards their
 * data to the callback passed in at construction. onReceive routes each action to its own handler.
 * Each handler reads the call type, timestamp and audio-mode extras, fills defaults for any that
 * are missing, and builds an extras map tagged with an event_type string. It then calls the
 * callback synchronously inside onReceive.
 */
package com.selvifen.antispamlib.voip.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * BroadcastReceiver for handling VoIP audio state change detections
 */
class VoIPAudioReceiver(
    @JvmField val callback: (String?, Long, Map<String, Any>) -> Unit
) : BroadcastReceiver() {

    companion object {
        const val TAG = "VoIPAudioReceiver "
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        
        // The try also wraps the callback calls, so an exception thrown by the callback is
        // silently swallowed here and never crashes the receiver.
        try {
            TraceUtils.logE(TAG, "${TAG}`Received intent action: ${intent.action}")
            
            when (intent.action) {
                "com.selvifen.antispamlib.VOIP_DETECTED" -> {
                    handleVoIPDetected(intent)
                }
                "com.selvifen.antispamlib.VOIP_ENDED" -> {
                    handleVoIPEnded(intent)
                }
                "com.selvifen.antispamlib.CALL_RINGING" -> {
                    handleCallRinging(intent)
                }
                else -> {
                    // Unknown audio actions are ignored
                }
            }
        } catch (e: Exception) {
            // Errors while handling a broadcast are ignored
        }
    }

    private fun handleVoIPDetected(intent: Intent) {
        // Missing extras fall back to defaults: "unknown" for the call type, 0 for the timestamp
        // and -1 for both modes. So in practice the callback always receives a non-null callType.
        val callType = intent.getStringExtra("call_type") ?: "unknown"
        val timestamp = intent.getLongExtra("timestamp", 0)
        val audioMode = intent.getIntExtra("audio_mode", -1)
        val previousMode = intent.getIntExtra("previous_mode", -1)
        
        // The map repeats callType and adds event_type, so one callback can tell the three events
        // apart. Every key is always present.
        val extras = mapOf(
            "call_type" to callType,
            "audio_mode" to audioMode,
            "previous_mode" to previousMode,
            "event_type" to "voip_detected"
        )
        
        TraceUtils.logE(TAG, "VoIP detected: MNGR handleVoIPDetected $callType, mode: $audioMode, timestamp: $timestamp, extras: $extras")
        callback(callType, timestamp, extras)
    }

    private fun handleVoIPEnded(intent: Intent) {
        val callType = intent.getStringExtra("call_type") ?: "unknown"
        val timestamp = intent.getLongExtra("timestamp", 0)
        // Duration is read only for the ended event. It defaults to 0 when absent and is treated
        // as milliseconds in the log line.
        val duration = intent.getLongExtra("duration", 0)
        val audioMode = intent.getIntExtra("audio_mode", -1)
        val previousMode = intent.getIntExtra("previous_mode", -1)
        
        val extras = mapOf(
            "call_type" to callType,
            "duration" to duration,
            "audio_mode" to audioMode,
            "previous_mode" to previousMode,
            "event_type" to "voip_ended"
        )
        
        TraceUtils.logE(TAG, "VoIP ended: $callType, duration: ${duration}ms, timestamp: $timestamp")
        TraceUtils.logE(TAG, "${TAG}` handleVoIPEnded(): extras:  $extras")
        callback(callType, timestamp, extras)
    }

    private fun handleCallRinging(intent: Intent) {
        val callType = intent.getStringExtra("call_type") ?: "unknown"
        val timestamp = intent.getLongExtra("timestamp", 0)
        val audioMode = intent.getIntExtra("audio_mode", -1)
        val previousMode = intent.getIntExtra("previous_mode", -1)
        
        // The ringing map has no duration key, so consumers must not expect one unless event_type
        // is "voip_ended".
        val extras = mapOf(
            "call_type" to callType,
            "audio_mode" to audioMode,
            "previous_mode" to previousMode,
            "event_type" to "call_ringing"
        )
        
        TraceUtils.logE(TAG, "${TAG}` MNGR handleCallRinging(): Call ringing: $callType, mode: $audioMode, timestamp: $timestamp, extras:  $extras")
        callback(callType, timestamp, extras)
    }
}
