package com.selvifen.modules.help.model

/**
 * The English and Indonesian texts of one help page of appconfig.json (refresh network, clear cache).
 */
data class RefreshNetwork(
    val en: RefreshNetworkData? = null,
    val id: RefreshNetworkData? = null,
)
