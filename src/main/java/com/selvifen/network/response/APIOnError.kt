/*
 * Holds error details; -1 defaults mark an unset request id or status, and aRequestId stays
 * reassignable.
 */
package com.selvifen.network.response

data class APIOnError(
        var aRequestId: Int = -1,
        val statusDesc: String = "",
        val statusCode: Int = -1,
        val data: Any? = null
)
