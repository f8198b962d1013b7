/*
 * Plain holder for a network's type and whether it is available, defaulting to an unavailable
 * mobile network.
 */
package com.selvifen.utils.model

data class NetworkObject(
    var type: String = "mobile",
    var available: Boolean = false
)
