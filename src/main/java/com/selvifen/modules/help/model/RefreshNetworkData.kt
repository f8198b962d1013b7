package com.selvifen.modules.help.model

/**
 * One language's content of a help page of appconfig.json (refresh network, clear cache): its title and its
 * steps, one row (ItemRefreshNetworkSteps) each.
 */
data class RefreshNetworkData(
    val title: String? = null,
    val steps: List<String>? = null
)
