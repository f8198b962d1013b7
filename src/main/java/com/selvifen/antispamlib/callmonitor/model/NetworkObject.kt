/*
 * Mutable network status whose defaults describe an unavailable mobile connection.
 */
package com.selvifen.antispamlib.callmonitor.model

data class NetworkObject(
    var type: String = "mobile",
    var available: Boolean = false
)
