package com.selvifen.modules.activepacks.model

/**
 * The "info" part of the active-pack status answer: the retry intervals (seconds) of the status
 * refresh and the message shown after a refresh; a missing key leaves its default.
 */
data class PackageInfo(
    var initialRetryInterval: Int = 120,
    var regularRetryInterval: Int = 120,
    var refreshMessage: String? = null
)
