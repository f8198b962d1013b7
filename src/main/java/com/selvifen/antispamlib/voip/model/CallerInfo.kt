package com.selvifen.antispamlib.voip.model

import java.io.Serializable

/**
 * Data class to hold comprehensive caller information from VoIP apps
 *
 * @property phoneNumbers List of extracted phone numbers
 * @property contactName Resolved contact name if available
 * @property appName Name of the VoIP app that detected this call
 * @property callState Current state of the call
 * @property rawText Original text that was parsed for phone numbers
 * @property timestamp When this information was captured
 * @property metadata Additional metadata about the call
 */
data class CallerInfo(
    val phoneNumbers: List<String> = emptyList(),
    val contactName: String? = null,
    val appName: String,
    val callState: String = "unknown",
    var inOrOut: String = "unknown",
    val rawText: String = "",
    val video_call: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val metadata: Map<String, String> = emptyMap(),
    val isGroupCallExtra: Boolean = false,
    var voipChannel: String = ""
) : Serializable {

    /**
     * Get the primary phone number (first in the list)
     */
    val primaryPhoneNumber: String?
        get() = phoneNumbers.firstOrNull()

    /**
     * Get display name - contact name if available, otherwise phone number or "Unknown"
     */
    val displayName: String
        get() = contactName ?: primaryPhoneNumber ?: "Unknown Caller"

    /**
     * Check if this caller info is valid (has at least one phone number or contact name)
     */
    val isValid: Boolean
        get() = contactName != null || phoneNumbers.isNotEmpty()

    /**
     * Get call type from metadata
     */
    val callType: String
        get() = metadata["call_type"] ?: "unknown"

    /**
     * Check if this is a group call
     */
    val isGroupCall: Boolean
        get() = metadata["is_group_call"] == "true"

    override fun toString(): String {
        // The group flag printed is isGroupCallExtra, not the metadata-derived isGroupCall, so the
        // two can disagree. rawText and metadata are left out of the output.
        return "CallerInfo(name='$displayName' phone: $primaryPhoneNumber, isGroup='${isGroupCallExtra}',inOrOut=${inOrOut}, state='$callState', type='$callType', channelName='$voipChannel')"
    }

    /**
     * Create a copy with updated call state and a fresh timestamp
     */
    fun withCallState(newState: String): CallerInfo {
        // Only callState and timestamp change; the current values of the mutable inOrOut and
        // voipChannel carry into the copy.
        return copy(callState = newState, timestamp = System.currentTimeMillis())
    }

    /**
     * Create a copy with updated metadata
     */
    fun withMetadata(additionalMetadata: Map<String, String>): CallerInfo {
        // Keys in additionalMetadata replace existing ones: {"call_type":"audio"} plus
        // {"call_type":"video"} gives "video". The receiver itself is left unchanged.
        return copy(metadata = metadata + additionalMetadata)
    }
}
