package com.selvifen.modules.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * The session a validated OTP opens, under the backend's lower-case keys. newUser is the text
 * "true" or "false", as the token call sends it; clientId is true for a signed-in number.
 */
data class ValidateOTPData(
    @SerializedName("tokenid") val tokenId: String = "",
    @SerializedName("cid") val cid: String = "",
    @SerializedName("userclass") val userClass: String = "",
    @SerializedName("usertype") val userType: String? = null,
    @SerializedName("defaultpage") val defaultPage: String? = null,
    @SerializedName("newuser") val newUser: String? = null,
    @SerializedName("clientid") val clientId: Boolean = false,
    @SerializedName("heflag") val heFlag: Boolean = false,
    @SerializedName("pdp") val pdp: Boolean = false,
    @SerializedName("mob") val msisdn: String? = null
)
