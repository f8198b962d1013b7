package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

/**
 * The session a token call opens, under the backend's lower-case keys. newUser is the text
 * "true" or "false"; clientId is true for a signed-in number; a missing heflag leaves heFlag null.
 */
data class TokenData(
    @SerializedName("tokenid") val tokenId: String = "",
    @SerializedName("cid") val cid: String = "",
    @SerializedName("userclass") val userClass: String = "",
    @SerializedName("usertype") val userType: String? = null,
    @SerializedName("defaultpage") val defaultPage: String? = null,
    @SerializedName("newuser") val newUser: String? = null,
    @SerializedName("clientid") val clientId: Boolean = false,
    @SerializedName("heflag") val heFlag: Boolean? = null,
    @SerializedName("pdp") val pdp: Boolean = false,
    @SerializedName("appversion") val appVersion: AppVersion? = null,
    @SerializedName("info") val info: Info? = null
)
