package com.selvifen.modules.accountbinding.model

/**
 * Read from popup.json: the English and Indonesian texts of the social-disconnect popup.
 */
data class SocialDisconnectObject(
    val socialDisconnect: SocialDisconnectLangObject? = null,
)

/** The English and Indonesian texts of the social-disconnect popup. */
data class SocialDisconnectLangObject(
    val en: SocialDisconnectData? = null,
    val id: SocialDisconnectData? = null,
)
