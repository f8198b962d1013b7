package com.selvifen.modules.help.model

/**
 * One language's content of a help page of appconfig.json (refresh network, clear cache).
 */
class RefreshNetworkData
