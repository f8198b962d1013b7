package com.selvifen.antispamlib.callmonitor.modules.cdr.model

import com.google.gson.annotations.SerializedName

/**
 * Payload sent with a CDR submission.
 * Field names are driven by @SerializedName for the wire shape; Kotlin
 * sources use normal camelCase accessors.
 */
data class NetworkCdrPayload(
    @SerializedName("a_party") val aParty: String,
    @SerializedName("b_party") val bParty: String,
    @SerializedName("call_id") val callId: String,
    @SerializedName("pre_call_popup") val preCallPopup: Int,
    @SerializedName("post_call_popup") val postCallPopup: Int,
    @SerializedName("call_landing_ts") val callLandingTs: Long,
    @SerializedName("call_start_ts") val callStartTs: Long,
    @SerializedName("call_end_ts") val callEndTs: Long,
    @SerializedName("call_answered") val callAnswered: Int,
    @SerializedName("sim_slots_in_device") val simSlotsInDevice: Int,
    @SerializedName("sim_slot_of_b_party") val simSlotOfBParty: Int
)
