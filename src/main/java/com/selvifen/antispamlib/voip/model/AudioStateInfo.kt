/*
 * Holds a snapshot of audio state that classifies the mode as a VoIP or regular call and derives
 * route and volume summaries.
 */
package com.selvifen.antispamlib.voip.model

import android.media.AudioManager
import java.io.Serializable

data class AudioStateInfo(
    val mode: Int,
    val previousMode: Int,
    val timestamp: Long = System.currentTimeMillis(),
    val isSpeakerOn: Boolean = false,
    val isMicMuted: Boolean = false,
    val volume: Int = 0,
    val maxVolume: Int = 0,
    val isBluetoothConnected: Boolean = false,
    val isWiredHeadsetConnected: Boolean = false
) : Serializable {

    fun isVoIPCall(): Boolean = mode == AudioManager.MODE_IN_COMMUNICATION

    fun isRegularCall(): Boolean = mode == AudioManager.MODE_IN_CALL

    /**
     * Route priority is Bluetooth, then wired headset, then speaker, and otherwise earpiece.
     */
    fun getAudioRoute(): String = when {
        isBluetoothConnected -> "bluetooth"
        isWiredHeadsetConnected -> "wired_headset"
        isSpeakerOn -> "speaker"
        else -> "earpiece"
    }

    fun getVolumePercentage(): Int {
        // Integer division truncates, so volume 7 of max 15 gives 46, and a zero max gives 0.
        return if (maxVolume > 0) (volume * 100) / maxVolume else 0
    }
}
