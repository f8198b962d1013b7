package com.selvifen.modules.accountbinding.model

import com.google.gson.annotations.SerializedName

/**
 * One language's texts of the social-disconnect popup (read from popup.json).
 */
data class SocialDisconnectData(
    val title: String = "",
    val desc: String = "",
    @SerializedName("positivebuttontitle") val positiveButtonTitle: String = "",
    @SerializedName("negativebuttontitle") val negativeButtonTitle: String = ""
)
