/*
 * Carries a logout reply's message or error text; either may be null.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.model

data class LogoutObject(
    val message: String? = null,
    val error: String? = null,
)
