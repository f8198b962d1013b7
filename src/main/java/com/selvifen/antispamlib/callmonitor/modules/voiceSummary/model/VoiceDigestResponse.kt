/*
 * Wrapper for a digest response; data stays null when it is absent.
 */
package com.selvifen.antispamlib.callmonitor.modules.voiceSummary.model

data class VoiceDigestResponse(
    val data: VoiceDigestData? = null
)
