/*
 * Pairs an optional message with an optional error string, both null by default.
 */
package com.selvifen.antispamlib.callmonitor.model

data class CommonObject(
    val message: String? = null,
    val error: String? = null
)
