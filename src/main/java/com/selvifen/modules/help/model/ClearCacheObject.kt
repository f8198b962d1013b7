package com.selvifen.modules.help.model

/**
 * Read from appconfig.json: the clear-cache help page.
 */
data class ClearCacheObject(
    val clearCache: RefreshNetwork
)
