/*
 * Maps the snake_case JSON keys of a token refresh reply onto Kotlin fields through Gson
 * annotations.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.model

import com.google.gson.annotations.SerializedName

/**
 * Both expiry fields count seconds, as their JSON keys say; they default to 0 and may be null.
 */
data class RefreshTokenObject(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("expires_in_seconds")
    val expiresIn: Int? = 0,
    @SerializedName("refresh_expires_in_seconds")
    val refreshExpiresIn: Int? = 0,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("user_info")
    val userInfo: UserInfo? = null
)
