/*
 * Holds an API failure; -1 and empty defaults mark fields left unset.
 */
package com.selvifen.antispamlib.callmonitor.network.response

data class APIOnError(
    var aRequestId: Int = -1,
    val statusDesc: String = "",
    val statusCode: Int = -1,
    val data: Any? = null
)
