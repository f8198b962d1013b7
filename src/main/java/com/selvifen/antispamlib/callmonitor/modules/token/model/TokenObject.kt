/*
 * Maps a token reply's JSON keys, including a status string, onto nullable Kotlin fields through
 * Gson annotations.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.model

import com.google.gson.annotations.SerializedName

/**
 * Has the same token fields as RefreshTokenObject plus status; both lifetimes are seconds and
 * default to 0.
 */
data class TokenObject(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("expires_in_seconds")
    val expiresIn: Int? = 0,
    @SerializedName("user_info")
    val userInfo: UserInfo? = null,
    @SerializedName("refresh_expires_in_seconds")
    val refreshExpiresIn: Int? = 0,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
