package com.selvifen.dataclass

/**
 * The help and terms links of the app configuration ("weblinks"); a link the configuration lacks
 * is null and its icon opens nothing.
 */
data class WebLinks(
    val tnc: String? = null,
    val kiosNewHelp: String? = null,
    val fupUrl: String? = null,
    val platinumreferraltnc: String? = null,
    val platinumreferralhelp: String? = null
)
