package com.selvifen.modules.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * The social-login dialog text from popup.json, one variant per language.
 */
data class SocialDialogObject(
    @SerializedName("sociallogin") val socialLogin: SocialDialogLangObject? = null
)

data class SocialDialogLangObject(
    val en: SocialDialogData? = null,
    val id: SocialDialogData? = null
)
