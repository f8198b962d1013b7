package com.selvifen.antispamlib.voip.manager

import com.selvifen.antispamlib.voip.model.VoIPCallSession

/**
 * Every method has an empty default, so implementers override only the events they need.
 */
interface VoIPDetectionCallback {
    /**
     * Called when a VoIP call is ringing (incoming)
     */
    fun onCallRinging(session: VoIPCallSession) {}

    /**
     * Called when a call session is updated
     */
    fun onCallUpdated(session: VoIPCallSession) {}

    /**
     * Called when a call ends
     */
    fun onCallEnded(session: VoIPCallSession) {}

    /**
     * Called when the VoIP detection system starts
     */
    fun onSystemStarted() {}

    /**
     * Called when the VoIP detection system stops
     */
    fun onSystemStopped() {}
}
