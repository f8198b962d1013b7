/*
 * Holds one call detail record, with each property mapped through Gson @SerializedName to a
 * snake_case JSON key such as "a_party" or "call_end_ts". Timestamps are Longs, while
 * callAnswered, isContact and both popup fields are Ints. Only postCallPopup has a default of 0,
 * so every other field must be given when constructing.
 */
package com.selvifen.antispamlib.callmonitor.modules.cdr.model

import com.google.gson.annotations.SerializedName

data class CdrData(
    @SerializedName("a_party")
    val aParty: String,
    @SerializedName("b_party")
    val bParty: String,
    @SerializedName("call_picked_ts")
    val callPickedTs: Long,
    @SerializedName("call_end_ts")
    val callEndTs: Long,
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("participant_type")
    val participantType: String,
    @SerializedName("a_party_account_type")
    val aPartyAccountType: String,
    @SerializedName("call_landing_ts")
    val callLandingTs: Long,
    @SerializedName("call_answered")
    val callAnswered: Int,
    @SerializedName("is_contact")
    val isContact: Int,
    @SerializedName("call_id")
    val callId: String,
    @SerializedName("pre_call_popup")
    val preCallPopup: Int,
    @SerializedName("post_call_popup")
    val postCallPopup: Int = 0
)
