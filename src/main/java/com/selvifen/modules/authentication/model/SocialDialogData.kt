package com.selvifen.modules.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * One language's text of the social-login dialog.
 */
data class SocialDialogData(
    val icon: String? = null,
    val title: String? = null,
    val desc: String? = null,
    @SerializedName("positivebuttontitle") val positiveButtonTitle: String? = null,
    @SerializedName("negativebuttontitle") val negativeButtonTitle: String? = null
)
