package com.selvifen.modules.accountbinding.model

/**
 * One social account the number can be bound to: its type, whether it is connected and with
 * which e-mail.
 */
data class AccountBindingObject(
    val type: String? = null,
    var connected: Boolean = false,
    var email: String? = null,
)
